/*
 * Supplies the base post list with a database query that reads the last 100 children under the
 * posts node.
 */
package com.gk.hindi.general.knowledge.current_affairs_gk_gk.fragment;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;

public class RecentPostsFragment extends PostListFragment {

    public RecentPostsFragment() {}

    @Override
    public Query getQuery(DatabaseReference databaseReference) {
        // Last 100 posts
        return databaseReference.child("posts")
                .limitToLast(100);
    }
}
