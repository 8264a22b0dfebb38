/*
 * Holds one list row's three text views and fills them from a Categories object, hiding any view
 * whose field is null. The constructor looks the views up once, and bindToCategory runs each time
 * the row is bound.
 */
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
     * Caches the lookups so that binding a recycled row never searches the view tree again.
     */
    public CategoriesViewHolder(View itemView) {
        super(itemView);
        topic = itemView.findViewById(R.id.topic);
        month = itemView.findViewById(R.id.month);
        quesno = itemView.findViewById(R.id.quesno);


    }

    /**
     * Visible is set back explicitly on each non-null field because a recycled holder may still be
     * hidden from an earlier row.
     */
    public void bindToCategory(Categories category) {
        topic.setText(category.topic);
        month.setText(category.month);
        quesno.setText(category.quesno);

        if(category.topic==null){
            topic.setVisibility(View.GONE);
        }else {
            topic.setVisibility(View.VISIBLE);

        }

        if(category.month==null){
            month.setVisibility(View.GONE);
        }else {
            month.setVisibility(View.VISIBLE);

        }


        if(category.quesno==null){

        quesno.setVisibility(View.GONE);
    }else {
            quesno.setVisibility(View.VISIBLE);

        }



    }

    }
