/*
 * Wraps R.layout.activity_add_requests under a LinearLayout root, exposing a banner FrameLayout,
 * two LinearLayouts named loading and nodata, and a RecyclerView named notifiRecycler.
 * Construction flows from inflate to bind to the private constructor. bind refuses to build a
 * binding unless all four children are found beneath the given root.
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

public final class ActivityAddRequestsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout banner;

  /**
   * loading and nodata are both LinearLayout, so the type system cannot tell them apart; only the
   * argument order in the constructor call keeps each view on its own field.
   */
  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final LinearLayout nodata;

  @NonNull
  public final RecyclerView notifiRecycler;

  private ActivityAddRequestsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout banner,
      @NonNull LinearLayout loading, @NonNull LinearLayout nodata,
      @NonNull RecyclerView notifiRecycler) {
    this.rootView = rootView;
    this.banner = banner;
    this.loading = loading;
    this.nodata = nodata;
    this.notifiRecycler = notifiRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached and
    // carries no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_requests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddRequestsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned just before each lookup, so after a break it still names the failed lookup.
    // For example, a layout lacking both nodata and notifiRecycler reports R.id.nodata, the
    // earlier of the two.
    missingId: {
      id = R.id.banner;
      FrameLayout banner = rootView.findViewById(id);
      if (banner == null) {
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

      id = R.id.notifiRecycler;
      RecyclerView notifiRecycler = rootView.findViewById(id);
      if (notifiRecycler == null) {
        break missingId;
      }

      return new ActivityAddRequestsBinding((LinearLayout) rootView, banner, loading, nodata,
          notifiRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
