/*
 * Holds typed references to the four views of the activity_help layout under a LinearLayout root:
 * a FrameLayout banner, a RecyclerView and two LinearLayouts. inflate builds the view tree and
 * passes it to bind. bind checks all four ids before constructing the holder and throws for the
 * first one that is missing.
 */
package com.dornevo.NovoTraxBus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dornevo.NovoTraxBus.R;

public final class ActivityHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final RecyclerView helprecycler;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final LinearLayout nodata;

  private ActivityHelpBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout banner,
      @NonNull RecyclerView helprecycler, @NonNull LinearLayout loading,
      @NonNull LinearLayout nodata) {
    this.rootView = rootView;
    this.banner = banner;
    this.helprecycler = helprecycler;
    this.loading = loading;
    this.nodata = nodata;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached. addView below does the attaching, and it throws NullPointerException if
    // asked to attach to a null parent.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // The checks run in the order banner, helprecycler, loading, nodata; if both loading and
    // nodata are missing, the message names loading.
    missingId: {
      id = R.id.banner;
      FrameLayout banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.helprecycler;
      RecyclerView helprecycler = rootView.findViewById(id);
      if (helprecycler == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearLayout loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.nodata;
      LinearLayout nodata = rootView.findViewById(id);
      if (nodata == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityHelpBinding((LinearLayout) rootView, banner, helprecycler, loading, nodata);
    }
    // Only reached via break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
