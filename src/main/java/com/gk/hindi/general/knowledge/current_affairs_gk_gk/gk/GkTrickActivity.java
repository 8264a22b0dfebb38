/*
 * Shows the GK tricks live from the hindigk/GkTrick node. Each child maps onto Categories and is
 * bound into a CategoriesViewHolder by bindToCategory. The adapter's listener is removed when the
 * activity is destroyed.
 */
package com.gk.hindi.general.knowledge.current_affairs_gk_gk.gk;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.gk.hindi.general.knowledge.current_affairs_gk_gk.R;
import com.gk.hindi.general.knowledge.current_affairs_gk_gk.models.Categories;
import com.gk.hindi.general.knowledge.current_affairs_gk_gk.viewholder.CategoriesViewHolder;
import com.google.firebase.database.FirebaseDatabase;

/**
 * Lists the GK tricks under hindigk/GkTrick, one row each.
 */
public class GkTrickActivity extends AppCompatActivity {
    private FirebaseRecyclerAdapter<Categories, CategoriesViewHolder> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recycler_list);
        RecyclerView recycler = findViewById(R.id.messages_list);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // Reuses the category model and row layout. Rows follow the children's key order, since no
        // ordering is set on the reference.
        mAdapter = new FirebaseRecyclerAdapter<Categories, CategoriesViewHolder>(Categories.class,
                R.layout.horizontal_item_view, CategoriesViewHolder.class,
                FirebaseDatabase.getInstance().getReference().child("hindigk").child("GkTrick")) {
            @Override
            protected void populateViewHolder(CategoriesViewHolder viewHolder, Categories model, int position) {
                viewHolder.bindToCategory(model);
            }
        };
        recycler.setAdapter(mAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the database listener so it stops firing after the screen is gone.
        mAdapter.cleanup();
    }
}
