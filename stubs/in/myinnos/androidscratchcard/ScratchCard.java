/*
 * Stand-in for in.myinnos.androidscratchcard.ScratchCard (not served): a view that draws its
 * scratch drawable as a cover over a grid of cells. Each touch scratches the cells under the finger
 * and reports the scratched fraction of the cover (0 to 1) to its OnScratchListener, while the
 * card is shown.
 */
package in.myinnos.androidscratchcard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ScratchCard extends View {
    private static final int CELLS = 10;
    private final boolean[][] scratched = new boolean[CELLS][CELLS];
    private Drawable scratchDrawable;
    private OnScratchListener onScratchListener;

    public interface OnScratchListener {
        void onScratch(ScratchCard scratchCard, float visiblePercent);
    }

    public ScratchCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScratchDrawable(Drawable scratchDrawable) {
        this.scratchDrawable = scratchDrawable;
        invalidate();
    }

    public void setOnScratchListener(OnScratchListener onScratchListener) {
        this.onScratchListener = onScratchListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // A hidden card has no cover left to scratch.
        if ((action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) && isShown() && getWidth() > 0 && getHeight() > 0) {
            int column = (int) (event.getX() * CELLS / getWidth());
            int row = (int) (event.getY() * CELLS / getHeight());
            // A finger covers the cell under it and the ones around it.
            for (int r = Math.max(0, row - 1); r <= Math.min(CELLS - 1, row + 1); r++) {
                for (int c = Math.max(0, column - 1); c <= Math.min(CELLS - 1, column + 1); c++) {
                    scratched[r][c] = true;
                }
            }
            invalidate();
            if (onScratchListener != null) {
                onScratchListener.onScratch(this, scratchedFraction());
            }
        }
        return true;
    }

    private float scratchedFraction() {
        int count = 0;
        for (boolean[] row : scratched) {
            for (boolean cell : row) {
                count += cell ? 1 : 0;
            }
        }
        return count / (float) (CELLS * CELLS);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (scratchDrawable == null) {
            return;
        }
        scratchDrawable.setBounds(0, 0, getWidth(), getHeight());
        for (int r = 0; r < CELLS; r++) {
            for (int c = 0; c < CELLS; c++) {
                if (!scratched[r][c]) {
                    canvas.save();
                    canvas.clipRect(c * getWidth() / CELLS, r * getHeight() / CELLS,
                            (c + 1) * getWidth() / CELLS, (r + 1) * getHeight() / CELLS);
                    scratchDrawable.draw(canvas);
                    canvas.restore();
                }
            }
        }
    }
}
