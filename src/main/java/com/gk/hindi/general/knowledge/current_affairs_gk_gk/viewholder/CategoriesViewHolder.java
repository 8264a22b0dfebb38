package com.gk.hindi.general.knowledge.current_affairs_gk_gk.viewholder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.gk.hindi.general.knowledge.current_affairs_gk_gk.R;
import com.gk.hindi.general.knowledge.current_affairs_gk_gk.models.Categories;

public class CategoriesViewHolder extends RecyclerView.ViewHolder {
    public TextView topic;
    public TextView month;
    public TextView quesno;


    /**
     * Views are looked up once per holder, not on every bind.
     */
    public CategoriesViewHolder(View itemView) {
        super(itemView);
        topic = itemView.findViewById(R.id.topic);
        month = itemView.findViewById(R.id.month);
        quesno = itemView.findViewById(R.id.quesno);


    }

    public void bindToCategory(Categories post) {
        topic.setText(post.topic);
        month.setText(post.month);
        quesno.setText(post.quesno);

        // A null field hides its view, so the row leaves no blank line for it.
        if(post.topic==null){
            topic.setVisibility(View.GONE);
        }else {
            // Holders are recycled, so a view hidden for an earlier item must be made visible
            // again here or it stays GONE.
            topic.setVisibility(View.VISIBLE);

        }

        if(post.month==null){
            month.setVisibility(View.GONE);
        }else {
            month.setVisibility(View.VISIBLE);

        }


        if(post.quesno==null){

        quesno.setVisibility(View.GONE);
    }else {
            quesno.setVisibility(View.VISIBLE);

        }



    }

    }
