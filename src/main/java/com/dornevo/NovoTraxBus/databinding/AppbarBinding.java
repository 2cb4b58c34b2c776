/*
 * Binds a layout whose only element is an AppBarLayout, so the root and the single exposed field
 * refer to the same view. inflate loads the resource and bind wraps the result without any id
 * lookups.
 */
package com.dornevo.NovoTraxBus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.dornevo.NovoTraxBus.R;

public final class AppbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  private AppbarBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appbarLayout) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.appbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppbarBinding bind(@NonNull View rootView) {
    // With no child lookups there is no id to report, so a null root is rejected here with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The bound field is the root itself, not a child found by id; a root of any other type fails
    // this cast.
    AppBarLayout appbarLayout = (AppBarLayout) rootView;

    return new AppbarBinding((AppBarLayout) rootView, appbarLayout);
  }
}
