/*
 * Lists the signed-in user's scratch cards live from the database. A FirebaseRecyclerAdapter
 * listens on the user's cards node and binds each child into a CardViewHolder, showing its key as
 * the name, a locked or unlocked label and its value.
 */
package com.gk.hindi.general.knowledge.current_affairs_gk_gk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.gk.hindi.general.knowledge.current_affairs_gk_gk.R;
import com.gk.hindi.general.knowledge.current_affairs_gk_gk.models.ScratchCard;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

/**
 * The signed-in user's scratch cards under cards/<uid>, one row a card.
 */
public class MyCardsFragment extends Fragment {
    /**
     * Built in onCreateView and released in onDestroyView, so the database listener lasts only as
     * long as the view.
     */
    private FirebaseRecyclerAdapter<ScratchCard, CardViewHolder> mAdapter;

    /**
     * Stays public and static with a View constructor, since the adapter creates its holders from
     * this class.
     */
    public static class CardViewHolder extends RecyclerView.ViewHolder {
        final TextView cardName;
        final TextView cardText;
        final TextView cardValue;

        public CardViewHolder(View itemView) {
            super(itemView);
            cardName = itemView.findViewById(R.id.cardName);
            cardText = itemView.findViewById(R.id.cardText);
            cardValue = itemView.findViewById(R.id.cardValue);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.recycler_list, container, false);
        RecyclerView recycler = rootView.findViewById(R.id.messages_list);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The uid is read once here and needs a signed-in user. With no ordering set, rows follow
        // the children's key order.
        mAdapter = new FirebaseRecyclerAdapter<ScratchCard, CardViewHolder>(ScratchCard.class, R.layout.item_card,
                CardViewHolder.class, FirebaseDatabase.getInstance().getReference().child("cards")
                .child(FirebaseAuth.getInstance().getCurrentUser().getUid())) {
            @Override
            protected void populateViewHolder(CardViewHolder viewHolder, ScratchCard model, int position) {
                // The card's name is its database key, not a stored field.
                viewHolder.cardName.setText(getRef(position).getKey());
                // Only the exact string true counts as unlocked; null or any other text shows the
                // locked label.
                viewHolder.cardText.setText("true".equals(model.cardText) ? R.string.card_unlocked : R.string.card_locked);
                viewHolder.cardValue.setText(model.cardValue);
            }
        };
        recycler.setAdapter(mAdapter);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the adapter's database listener, so no more updates arrive for a destroyed view.
        mAdapter.cleanup();
    }
}
