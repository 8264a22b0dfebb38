/*
 * Shows the favourites table in a plain two-line ListView, binding each row's question and answer
 * columns, and closes the helper when the screen is destroyed.
 */
package com.gk.hindi.general.knowledge.current_affairs_gk_gk.gk;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.gk.hindi.general.knowledge.current_affairs_gk_gk.DBhelper.GkFunctionFlow;

/**
 * Lists the saved favourites, each question with its answer under it.
 */
public class FavoriteActivity extends AppCompatActivity {
    private GkFunctionFlow gkFunctionFlow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView favoriteList = new ListView(this);
        setContentView(favoriteList);
        gkFunctionFlow = new GkFunctionFlow(this);
        // The adapter reads the cursor directly, which works because the table has an _id column.
        // With flags 0 it does not requery, so favourites added while this screen is open do not
        // appear.
        favoriteList.setAdapter(new SimpleCursorAdapter(this, android.R.layout.simple_list_item_2,
                gkFunctionFlow.getAllDetails(),
                new String[]{GkFunctionFlow.KEY_QUESTION, GkFunctionFlow.KEY_ANSWER},
                new int[]{android.R.id.text1, android.R.id.text2}, 0));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        gkFunctionFlow.close();
    }
}
