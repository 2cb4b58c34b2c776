/*
 * Binds a player layout with a ConstraintLayout root that contains a banner FrameLayout and a
 * PlayerView. inflate creates the root and calls bind, which finds the two children by id. The
 * root itself is exposed as container. If either child is missing, bind throws and names the
 * missing id.
 */
package com.dornevo.NovoTraxBus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.dornevo.NovoTraxBus.R;

public final class FragmentPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final PlayerView simplePlayer;

  private FragmentPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout banner,
      @NonNull ConstraintLayout container, @NonNull PlayerView simplePlayer) {
    this.rootView = rootView;
    this.banner = banner;
    this.container = container;
    this.simplePlayer = simplePlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner;
      FrameLayout banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      // container is taken from the root itself with no lookup. That is why id is not updated here
      // and a miss cannot happen at this step.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.simple_player;
      // The explicit cast to PlayerView means a view with this id of another type fails with a
      // ClassCastException before the null check.
      PlayerView simplePlayer = (PlayerView) rootView.findViewById(id);
      if (simplePlayer == null) {
        break missingId;
      }

      // The same ConstraintLayout is passed twice, as rootView and as container, so getRoot() and
      // container return the same view.
      return new FragmentPlayerBinding((ConstraintLayout) rootView, banner, container, simplePlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
