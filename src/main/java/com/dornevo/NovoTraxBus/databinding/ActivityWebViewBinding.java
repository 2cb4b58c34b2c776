/*
 * Binds the web-view layout to references for its root, a FrameLayout, a WebView and a
 * ProgressBar. The inflate overloads load the layout resource and pass the root to bind. bind
 * requires all three children and throws, naming the first absent id, if any is missing.
 */
package com.dornevo.NovoTraxBus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dornevo.NovoTraxBus.R;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final WebView desc;

  @NonNull
  public final ProgressBar pbar;

  private ActivityWebViewBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout banner,
      @NonNull WebView desc, @NonNull ProgressBar pbar) {
    this.rootView = rootView;
    this.banner = banner;
    this.desc = desc;
    this.pbar = pbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; with attachToParent true it is added to
    // the parent by hand, so the parent must not be null then.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run banner, desc, pbar, and the id is updated before each one. If both desc and pbar
    // are absent, the error reports desc because it is checked first.
    missingId: {
      id = R.id.banner;
      FrameLayout banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.desc;
      WebView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.pbar;
      ProgressBar pbar = rootView.findViewById(id);
      if (pbar == null) {
        break missingId;
      }

      // The cast to RelativeLayout assumes the layout's top-level element is that type.
      return new ActivityWebViewBinding((RelativeLayout) rootView, banner, desc, pbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
