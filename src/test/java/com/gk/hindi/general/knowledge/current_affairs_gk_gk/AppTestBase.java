/*
 * Base for Robolectric tests. Database writes and reads go through helpers that run the main
 * looper until it is idle, so listeners and adapters have reacted before a test asserts. Other
 * helpers bind list rows by hand, check which activity started next and build quiz sets in the
 * category format.
 */
package com.gk.hindi.general.knowledge.current_affairs_gk_gk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Each test starts from an empty database stand-in and sets the data it needs.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void emptyDatabase() {
        // Runs before each test, so data from an earlier test never reaches the next.
        FirebaseDatabase.reset();
    }

    protected static String uid() {
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    protected static void put(String path, Object value) {
        FirebaseDatabase.getInstance().getReference().child(path).setValue(value);
        // Running the looper after the write lets listening adapters and screens see the change
        // before the caller asserts.
        idle();
    }

    protected static Object read(String path) {
        // A one-element array, because the anonymous listener can only capture effectively final
        // locals. It stays null if the callback never runs or the path holds nothing.
        final Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference().child(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                value[0] = dataSnapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        idle();
        return value[0];
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row at position as the list's adapter makes and binds it. */
    protected static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Unlike findViewHolderForAdapterPosition, this works for rows that the RecyclerView has
        // not laid out.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static Intent nextStarted(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Fails the test when the next started activity is of another class. If nothing was
        // started, the intent is null and the call fails.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Question q's options are "q{q}a0" to "q{q}a3"; correct[q] is the right one. */
    protected static String categorySet(int... correct) throws JSONException {
        JSONArray set = new JSONArray();
        for (int q = 0; q < correct.length; q++) {
            JSONArray answers = new JSONArray();
            for (int a = 0; a < 4; a++) {
                answers.put(new JSONObject().put("Answer", "q" + q + "a" + a));
            }
            // Example: categorySet(2, 0) gives two questions. The first has options q0a0 to q0a3
            // and CorrectAnswer "2", the second has CorrectAnswer "0", and neither has an
            // Explanation key.
            set.put(new JSONObject().put("Question", "Question " + q).put("Answers", answers)
                    .put("CorrectAnswer", String.valueOf(correct[q])));
        }
        return set.toString();
    }
}
