/*
 * Supplies String items to the generic SpinnerArrayAdapter by overriding its two binding hooks,
 * each of which writes the item text into a view that must be a TextView.
 */
package com.dornevo.NovoTraxBus.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import java.util.List;

public class StringSpinnerAdapter extends SpinnerArrayAdapter<String> {

  public StringSpinnerAdapter(@NonNull Context context, @LayoutRes int mainViewLayout, @NonNull List<String> objects) {
    super(context, mainViewLayout, objects);
  }

  public StringSpinnerAdapter(@NonNull Context context, @LayoutRes int mainViewLayout, @LayoutRes int dropDownViewLayout, @NonNull List<String> objects) {
    super(context, mainViewLayout, dropDownViewLayout, objects);
  }

  @Override
  public void bindView(View view, Context context, String item, int position) {
    TextView textView = (TextView) view;
    // Only the main view has its padding cleared to zero before the text is set; the drop-down
    // binding keeps the layout's own padding.
    textView.setPadding(0, 0, 0, 0);
    textView.setText(item);
  }

  @Override
  public void bindDropdownView(View view, Context context, String item, int position) {
    // The cast throws ClassCastException if the drop-down layout's root is not a TextView, as it
    // does in bindView for the main layout.
    TextView textView = (TextView) view;
    textView.setText(item);
  }

}
