/*
 * Holds typed references to the two views of the activity_exo_player layout, a Button and a
 * SurfaceView, under a RelativeLayout root. The inflate methods inflate the layout and pass it to
 * bind, which looks up both ids and throws an exception naming the first one that is absent.
 */
package com.dornevo.NovoTraxBus.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dornevo.NovoTraxBus.R;

public final class ActivityExoPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button bStartStop;

  @NonNull
  public final SurfaceView surfaceView;

  private ActivityExoPlayerBinding(@NonNull RelativeLayout rootView, @NonNull Button bStartStop,
      @NonNull SurfaceView surfaceView) {
    this.rootView = rootView;
    this.bStartStop = bStartStop;
    this.surfaceView = surfaceView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Attaching happens only through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_exo_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExoPlayerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.b_start_stop;
      Button bStartStop = rootView.findViewById(id);
      if (bStartStop == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new ActivityExoPlayerBinding((RelativeLayout) rootView, bStartStop, surfaceView);
    }
    // Reached only via break, so id holds the lookup that failed, for example surfaceView when
    // only the button exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
