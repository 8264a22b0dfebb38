/*
 * Stand-in for FirebaseUI's FirebaseRecyclerAdapter (com.firebaseui:firebase-ui-database, not
 * served), in the old form the app calls: a RecyclerView adapter over the children of a query of the
 * database stand-in, one row a child, inflated from the row layout, its holder made through the
 * holder class's (View) constructor, its model read from the child.
 */
package com.firebase.ui.database;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Redraws every row through notifyDataSetChanged whenever anything under the query changes,
 * because it follows whole values; FirebaseUI instead follows child events and notifies single
 * inserts, changes, moves and removals.
 */
public abstract class FirebaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final Class<T> modelClass;
    private final int modelLayout;
    private final Class<VH> viewHolderClass;
    private final Query query;
    private final List<DataSnapshot> snapshots = new ArrayList<>();
    private final ValueEventListener listener = new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            snapshots.clear();
            for (DataSnapshot child : dataSnapshot.getChildren()) {
                snapshots.add(child);
            }
            notifyDataSetChanged();
        }

        @Override
        public void onCancelled(DatabaseError databaseError) {
        }
    };

    public FirebaseRecyclerAdapter(Class<T> modelClass, int modelLayout, Class<VH> viewHolderClass, Query ref) {
        this.modelClass = modelClass;
        this.modelLayout = modelLayout;
        this.viewHolderClass = viewHolderClass;
        this.query = ref;
        ref.addValueEventListener(listener);
    }

    public void cleanup() {
        query.removeEventListener(listener);
    }

    @Override
    public int getItemCount() {
        return snapshots.size();
    }

    public DatabaseReference getRef(int position) {
        return snapshots.get(position).getRef();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(modelLayout, parent, false);
        try {
            return viewHolderClass.getConstructor(View.class).newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(viewHolderClass.getName() + " needs a public (View) constructor", e);
        }
    }

    @Override
    public void onBindViewHolder(VH viewHolder, int position) {
        populateViewHolder(viewHolder, snapshots.get(position).getValue(modelClass), position);
    }

    protected abstract void populateViewHolder(VH viewHolder, T model, int position);
}
