/*
 * Holds typed references for the activity_maps layout under a RelativeLayout root: two text views,
 * a frame, a bottom LinearLayout, a FontTextView and a plain View. inflate creates the layout, and
 * bind fetches the six children by id in order. bind builds the binding only if each child is
 * present; otherwise it throws with the resource name of the first missing id.
 */
package com.dornevo.NovoTraxBus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dornevo.NovoTraxBus.R;

import info.androidhive.fontawesome.FontTextView;

public final class ActivityMapsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView SubTitleTv;

  @NonNull
  public final TextView TitleTv;

  @NonNull
  public final FrameLayout banner;

  /**
   * Typed as a plain View, so a widget of any class with id block satisfies bind.
   */
  @NonNull
  public final View block;

  @NonNull
  public final LinearLayout bottombar;

  /**
   * FontTextView from the fontawesome library; bind throws ClassCastException if the view with id
   * icon is of another class.
   */
  @NonNull
  public final FontTextView icon;

  private ActivityMapsBinding(@NonNull RelativeLayout rootView, @NonNull TextView SubTitleTv,
      @NonNull TextView TitleTv, @NonNull FrameLayout banner, @NonNull View block,
      @NonNull LinearLayout bottombar, @NonNull FontTextView icon) {
    this.rootView = rootView;
    this.SubTitleTv = SubTitleTv;
    this.TitleTv = TitleTv;
    this.banner = banner;
    this.block = block;
    this.bottombar = bottombar;
    this.icon = icon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned View as the layout root, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.activity_maps, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups start with SubTitleTv, so it is the one reported when several views are absent.
      id = R.id.SubTitleTv;
      TextView SubTitleTv = rootView.findViewById(id);
      if (SubTitleTv == null) {
        break missingId;
      }

      id = R.id.TitleTv;
      TextView TitleTv = rootView.findViewById(id);
      if (TitleTv == null) {
        break missingId;
      }

      id = R.id.banner;
      FrameLayout banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.block;
      View block = rootView.findViewById(id);
      if (block == null) {
        break missingId;
      }

      id = R.id.bottombar;
      LinearLayout bottombar = rootView.findViewById(id);
      if (bottombar == null) {
        break missingId;
      }

      id = R.id.icon;
      FontTextView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires a RelativeLayout root.
      return new ActivityMapsBinding((RelativeLayout) rootView, SubTitleTv, TitleTv, banner, block,
          bottombar, icon);
    }
    // For example, if bottombar and icon are both absent, id was last set to R.id.bottombar, so
    // only bottombar is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
