/*
 * Gives ArrayAdapter a create-then-bind row pattern. Every constructor records the row layout id
 * and builds a LayoutInflater from the same context. getView then either reuses the recycled
 * convertView or gets a fresh view from the subclass's newView, and passes it to bindView with the
 * item at that position. Subclasses supply only those two methods and can inflate getLayoutResId()
 * through getLayoutInflater().
 */
package com.dornevo.NovoTraxBus.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

public abstract class BaseArrayAdapter<T> extends ArrayAdapter<T> {
    /**
     * Copied from the constructor argument so subclasses can inflate the same row layout through
     * getLayoutResId().
     */
    protected int layoutResId = 0;
    protected LayoutInflater mLayoutInflater;

    public BaseArrayAdapter(Context context, int layoutResId, int textViewResId) {
        super(context, layoutResId, textViewResId);
        this.layoutResId = layoutResId; mLayoutInflater = LayoutInflater.from(context);
    }

    protected BaseArrayAdapter(Context context, int layoutResId, T[] objects) {
        super(context, layoutResId, objects);
        this.layoutResId = layoutResId; mLayoutInflater = LayoutInflater.from(context);
    }

    protected BaseArrayAdapter(Context context, int layoutResId, int textViewResId, T[] objects) {
        super(context, layoutResId, textViewResId, objects);
        this.layoutResId = layoutResId; mLayoutInflater = LayoutInflater.from(context);
    }

    protected BaseArrayAdapter(Context context, int layoutResId, List<T> objects) {
        super(context, layoutResId, objects);
        this.layoutResId = layoutResId; mLayoutInflater = LayoutInflater.from(context);
    }

    protected BaseArrayAdapter(Context context, int layoutResId, int textViewResId, List<T> objects) {
        super(context, layoutResId, textViewResId, objects);
        this.layoutResId = layoutResId; mLayoutInflater = LayoutInflater.from(context);
    }

    protected BaseArrayAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
        this.layoutResId = layoutResId; mLayoutInflater = LayoutInflater.from(context);
    }

    public int getLayoutResId() { return layoutResId; }

    /**
     * A recycled convertView skips newView, so bindView must reset every part of the row it
     * changes. When the adapter holds no items, binding is skipped and the fresh or recycled view
     * is returned as it is.
     */
    @Override public View getView(int pos, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) { view = newView(getContext(), pos, parent); }
        if (getCount() != 0) { bindView(view, getContext(), getItem(pos), pos); }
        return view;
    }

    public LayoutInflater getLayoutInflater() { return mLayoutInflater; }

    /**
     * Called only when there is no convertView to reuse, and the returned view is bound right
     * after.
     */
    public abstract View newView(Context context, int pos, ViewGroup parent);
    public abstract void bindView(View view, Context context, T object, int pos);
}
