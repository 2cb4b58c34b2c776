/*
 * Binds a layout that is just one FrameLayout, exposed both as the root and as container, which
 * are the same object. inflate loads the resource and bind wraps the result without searching for
 * children.
 */
package com.dornevo.NovoTraxBus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dornevo.NovoTraxBus.R;

public final class ExoExoActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  private ExoExoActivityBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoExoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExoExoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exo_exo_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExoExoActivityBinding bind(@NonNull View rootView) {
    // A null root is rejected up front because there is no child id to report, unlike the bind
    // methods that look up views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // container is the root view cast to FrameLayout, not a child found by id, so both fields
    // point to one view.
    FrameLayout container = (FrameLayout) rootView;

    return new ExoExoActivityBinding((FrameLayout) rootView, container);
  }
}
