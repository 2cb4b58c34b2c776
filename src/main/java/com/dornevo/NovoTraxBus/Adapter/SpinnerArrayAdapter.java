/*
 * Splits a spinner's two views. The closed selection uses the layout id given to the constructor,
 * and the open list uses the platform simple_spinner_dropdown_item row. Each path reuses
 * convertView when present and creates a view only otherwise, so subclasses just implement
 * bindView and bindDropdownView.
 */
package com.dornevo.NovoTraxBus.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class SpinnerArrayAdapter<T> extends BaseArrayAdapter<T> {
    public SpinnerArrayAdapter(Context context, int spinnerResId, T[] objects) {
        super(context, spinnerResId, objects); }

    public SpinnerArrayAdapter(Context context, int spinnerResId, int textViewResId, T[] objects) {
        super(context, spinnerResId, textViewResId, objects); }

    public SpinnerArrayAdapter(Context context, int spinnerResId, List<T> objects) {
        super(context, spinnerResId, objects); }

    public SpinnerArrayAdapter(Context context, int spinnerResId, int textViewResId, List<T> objects) {
        super(context, spinnerResId, textViewResId, objects); }

    /**
     * Binding here runs with no getCount check, so pos must name an existing item.
     */
    @Override public View getDropDownView(int pos, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) { view = newDropdownView(getContext(), pos, parent); }
        bindDropdownView(view, getContext(), getItem(pos), pos);
        return view;
    }

    @Override public View newView(Context context, int pos, ViewGroup parent) {
        return getLayoutInflater().inflate(getLayoutResId(), parent, false); }

    public View newDropdownView(Context context, int pos, ViewGroup parent) {
        // Inflated against the parent for its layout params but not attached; the spinner attaches
        // the returned view itself.
        return getLayoutInflater().inflate(android.R.layout.simple_spinner_dropdown_item, parent, false); }

    public abstract void bindDropdownView(View view, Context context, T object, int pos);
}
