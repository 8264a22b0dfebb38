/*
 * Stand-in for com.github.lzyzsd.circleprogress.ArcProgress (not served): a view that draws an
 * arc filled to its progress (0 to 100) and its bottom text at its size.
 */
package com.github.lzyzsd.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Uses fixed colours, a 270-degree arc and a maximum of 100, and ignores the XML attributes; the
 * library's ArcProgress reads its arc_ attributes and has setters such as setMax.
 */
public class ArcProgress extends View {
    private static final float START_ANGLE = 135;
    private static final float SWEEP_ANGLE = 270;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;
    private String bottomText;
    private float bottomTextSize = 30;

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public String getBottomText() {
        return bottomText;
    }

    public void setBottomText(String bottomText) {
        this.bottomText = bottomText;
        invalidate();
    }

    public void setBottomTextSize(float bottomTextSize) {
        this.bottomTextSize = bottomTextSize;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE, false, paint);
        paint.setColor(Color.rgb(0x14, 0xA3, 0x01));
        canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE * progress / 100f, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(bottomTextSize * 1.5f);
        canvas.drawText(progress + "%", getWidth() / 2f, getHeight() / 2f, paint);
        if (bottomText != null) {
            paint.setTextSize(bottomTextSize);
            canvas.drawText(bottomText, getWidth() / 2f, getHeight() - stroke, paint);
        }
    }
}
