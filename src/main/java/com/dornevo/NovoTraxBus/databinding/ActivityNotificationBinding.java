/*
 * Binds the activity_notification layout: a RelativeLayout root holding a frame, two LinearLayouts
 * and a RecyclerView. inflate creates the layout and hands its root to bind. bind resolves the
 * four children by id in a fixed order and throws with the resource name of the first one not
 * found. The binding itself only holds references and changes no visibility, adapter or content.
 */
package com.dornevo.NovoTraxBus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dornevo.NovoTraxBus.R;

public final class ActivityNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final LinearLayout nodata;

  /**
   * Read as a RecyclerView; the binding sets neither an adapter nor a layout manager on it.
   */
  @NonNull
  public final RecyclerView notifiRecycler;

  private ActivityNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout banner, @NonNull LinearLayout loading, @NonNull LinearLayout nodata,
      @NonNull RecyclerView notifiRecycler) {
    this.rootView = rootView;
    this.banner = banner;
    this.loading = loading;
    this.nodata = nodata;
    this.notifiRecycler = notifiRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than the parent, so bind searches the
    // right view.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // banner is searched first and notifiRecycler last, which fixes which id the error names
      // when several views are absent.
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

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityNotificationBinding((RelativeLayout) rootView, banner, loading, nodata,
          notifiRecycler);
    }
    // With loading absent but banner present, id was last set to R.id.loading, so the message
    // names loading even if nodata is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
