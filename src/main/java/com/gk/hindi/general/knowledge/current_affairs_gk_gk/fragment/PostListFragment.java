/*
 * Template for post lists. A subclass supplies the database query through getQuery, and
 * onCreateView builds a live FirebaseRecyclerAdapter on it that fills each PostViewHolder through
 * bindToPost. cleanup detaches it when the view goes.
 */
package com.gk.hindi.general.knowledge.current_affairs_gk_gk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.gk.hindi.general.knowledge.current_affairs_gk_gk.R;
import com.gk.hindi.general.knowledge.current_affairs_gk_gk.models.Post;
import com.gk.hindi.general.knowledge.current_affairs_gk_gk.viewholder.PostViewHolder;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;

/**
 * A list of posts, one row a post; each subclass gives the query in getQuery.
 */
public abstract class PostListFragment extends Fragment {
    private FirebaseRecyclerAdapter<Post, PostViewHolder> mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.recycler_list, container, false);
        RecyclerView recycler = rootView.findViewById(R.id.messages_list);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // getQuery is called once per view creation with the database root, so a subclass builds
        // its path from there. Each child the query yields is mapped onto a Post.
        mAdapter = new FirebaseRecyclerAdapter<Post, PostViewHolder>(Post.class, R.layout.item_post_horizontal,
                PostViewHolder.class, getQuery(FirebaseDatabase.getInstance().getReference())) {
            @Override
            protected void populateViewHolder(PostViewHolder viewHolder, Post model, int position) {
                viewHolder.bindToPost(model);
            }
        };
        recycler.setAdapter(mAdapter);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the live listener, so a destroyed view no longer receives changes.
        mAdapter.cleanup();
    }

    /**
     * Receives the root reference. The returned query decides both which posts show and their
     * order.
     */
    public abstract Query getQuery(DatabaseReference databaseReference);
}
