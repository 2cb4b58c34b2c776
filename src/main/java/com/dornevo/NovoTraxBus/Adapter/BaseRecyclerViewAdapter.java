/*
 * Holds a RecyclerView adapter's item list, context and optional row-click listener, so subclasses
 * only build and bind holders. Arrays are wrapped with Arrays.asList, and a null list counts as
 * zero items. setItems swaps the list, resets the entrance-animation mark and refreshes all rows.
 * setAnimation slides in each position the first time it is bound after a reset.
 */
package com.dornevo.NovoTraxBus.Adapter;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.dornevo.NovoTraxBus.R;

import java.util.Arrays;
import java.util.List;

public abstract class BaseRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {
    protected Context mContext;
    protected OnItemClickListener mItemClickListener;
    private List<T> mObjects;
    /**
     * Highest position already animated. The start value of -1 means none has been, so position 0
     * is animated first.
     */
    protected int lastPosition = -1;

    public BaseRecyclerViewAdapter(Context context, List<T> objects, OnItemClickListener listener) {
        mContext = context;
        mObjects = objects;
        mItemClickListener = listener;
    }

    public BaseRecyclerViewAdapter(Context context, List<T> objects) {
        this(context, objects, null);
    }

    public BaseRecyclerViewAdapter(Context context, T[] objects, OnItemClickListener listener) {
        this(context, Arrays.asList(objects), listener);
    }

    public BaseRecyclerViewAdapter(Context context, T[] objects) {
        this(context, objects, null);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemInfoButtonClickListener {
        void onInfoButtonClick(View view, int position);
    }

    @Override public int getItemCount() { return (mObjects == null) ? 0 : mObjects.size(); }

    public T getItem(int position) { return mObjects.get(position); }

    public Context getContext() { return mContext; }

    public List<T> getItems() { return mObjects; }

    /**
     * lastPosition is reset before the refresh so that rows of the new list animate again as they
     * are bound.
     */
    public void setItems(List<T> objects) { this.lastPosition = -1; mObjects = objects; notifyDataSetChanged(); }

    public void setItems(T[] objects) { setItems(Arrays.asList(objects)); }

    public OnItemClickListener getItemClickListener() { return mItemClickListener; }

    /**
     * Example: binding positions 0 to 4 raises lastPosition to 4. Scrolling back to 2 plays
     * nothing, while binding 5 animates and moves the mark to 5.
     */
    public void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.abc_slide_in_bottom);
            viewToAnimate.startAnimation(animation);
            lastPosition = position; } }
}
