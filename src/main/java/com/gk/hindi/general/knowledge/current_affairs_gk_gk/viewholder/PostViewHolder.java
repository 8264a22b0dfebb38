/*
 * Binds a Post into a row by showing its title. It keeps a public View constructor because the
 * list adapters build it from its class.
 */
package com.gk.hindi.general.knowledge.current_affairs_gk_gk.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gk.hindi.general.knowledge.current_affairs_gk_gk.R;
import com.gk.hindi.general.knowledge.current_affairs_gk_gk.models.Post;

public class PostViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;

    public PostViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.post_title);
    }

    public void bindToPost(Post post) {
        titleView.setText(post.title);
    }
}
