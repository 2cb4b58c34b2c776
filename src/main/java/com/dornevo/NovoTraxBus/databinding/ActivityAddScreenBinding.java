/*
 * Binds R.layout.activity_add_screen to an ImageView, a ProgressBar and a ViewPager inside a
 * RelativeLayout root. An inflate call builds the hierarchy, and bind resolves the three children
 * by ID, constructing the binding only when none are missing.
 */
package com.dornevo.NovoTraxBus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dornevo.NovoTraxBus.R;

public final class ActivityAddScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field name ivAdd is the camel-cased form of the layout ID iv_add; a missing-view error
   * names the ID form, iv_add, not the field.
   */
  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final ViewPager viewPagerMain;

  private ActivityAddScreenBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ProgressBar progressbar, @NonNull ViewPager viewPagerMain) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.progressbar = progressbar;
    this.viewPagerMain = viewPagerMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding manually below gives the same attachment as
    // letting the inflater attach, but returns the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_add_screen, parent, false);
    if (attachToParent) {
      // parent must be non-null here; a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.viewPagerMain;
      ViewPager viewPagerMain = rootView.findViewById(id);
      if (viewPagerMain == null) {
        break missingId;
      }

      // The cast to RelativeLayout assumes the layout's root element type; any other root type
      // makes bind throw ClassCastException.
      return new ActivityAddScreenBinding((RelativeLayout) rootView, ivAdd, progressbar,
          viewPagerMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
