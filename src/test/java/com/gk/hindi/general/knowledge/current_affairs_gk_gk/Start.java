/*
 * Runs as a single Robolectric test that prints the home screen instead of asserting anything. It
 * sets the data-file property first, builds `MainActivity`, and drains the main looper so the
 * loaded data reaches the three adapters. It then prints each list in on-screen order by binding
 * every position into a new view holder and collecting the visible texts depth-first.
 */
package com.gk.hindi.general.knowledge.current_affairs_gk_gk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's start, as Robolectric hosts it: loads the database stand-in from stubs/database.json,
 * or from the file given as -Ddatabase=..., starts MainActivity as Android does and prints the home
 * screen's three lists in the order they show. Left out of the default test run (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        // The property is set before `MainActivity` is built, so it is in place when the screen
        // first asks for data.
        System.setProperty(FirebaseDatabase.FILE_PROPERTY, System.getProperty("database", "stubs/database.json"));
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the main-thread work the activity queued, so the adapters are filled before they
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        print("Months", home.findViewById(R.id.messages_list));
        print("Categories", home.findViewById(R.id.horizontal_recycler_view));
        print("Papers", home.findViewById(R.id.paper_recycler_view));
    }

    private static void print(String title, RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // With a reversed layout the last adapter item is drawn first.
        boolean reversed = ((LinearLayoutManager) list.getLayoutManager()).getReverseLayout();
        System.out.println(title + ":");
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Turns the on-screen index into an adapter position. For example, with 5 items and a
            // reversed layout, i = 0 gives position 4.
            int position = reversed ? adapter.getItemCount() - 1 - i : i;
            // A fresh holder is created and bound for every item, so the output does not depend on
            // which rows the list has laid out.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
            adapter.bindViewHolder(holder, position);
            List<String> texts = new ArrayList<>();
            collectTexts(holder.itemView, texts);
            System.out.println("  " + String.join(" | ", texts));
        }
    }

    /**
     * Hidden or gone views are skipped along with all their children. A `TextView`, including
     * subclasses such as buttons, adds its text and is not searched further.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
