/*
 * Binds the views of one student-list row, whose root is a RelativeLayout, into typed fields so
 * callers skip repeated lookups. Callers get an instance through inflate, which builds the view
 * tree from its layout and hands the root to bind, or they call bind directly on a row that is
 * already inflated. bind checks every required child in a fixed order and stops at the first
 * absent one, throwing with that view's resource name.
 */
package com.dornevo.NovoTraxBus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dornevo.NovoTraxBus.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class StudenlistRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView campusName;

  @NonNull
  public final CircleImageView imageview;

  @NonNull
  public final ImageView locIcon;

  @NonNull
  public final Button manage;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout profileLayout;

  @NonNull
  public final TextView trackingLast;

  /**
   * Private, so every instance comes through bind, which has already checked each child it passes
   * in for null.
   */
  private StudenlistRecyclerviewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView campusName, @NonNull CircleImageView imageview,
      @NonNull ImageView locIcon, @NonNull Button manage, @NonNull TextView name,
      @NonNull RelativeLayout profileLayout, @NonNull TextView trackingLast) {
    this.rootView = rootView;
    this.campusName = campusName;
    this.imageview = imageview;
    this.locIcon = locIcon;
    this.manage = manage;
    this.name = name;
    this.profileLayout = profileLayout;
    this.trackingLast = trackingLast;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudenlistRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudenlistRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params, and attaching by
    // hand afterwards means bind always receives the row root rather than the parent; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.studenlist_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudenlistRecyclerviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.campusName;
      TextView campusName = rootView.findViewById(id);
      if (campusName == null) {
        break missingId;
      }

      id = R.id.imageview;
      CircleImageView imageview = rootView.findViewById(id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.locIcon;
      ImageView locIcon = rootView.findViewById(id);
      if (locIcon == null) {
        break missingId;
      }

      id = R.id.manage;
      Button manage = rootView.findViewById(id);
      if (manage == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // No lookup here: profileLayout is the root itself, so profileLayout and getRoot() return
      // the same object, and the cast throws ClassCastException if the layout root is not a
      // RelativeLayout.
      RelativeLayout profileLayout = (RelativeLayout) rootView;

      id = R.id.trackingLast;
      TextView trackingLast = rootView.findViewById(id);
      if (trackingLast == null) {
        break missingId;
      }

      return new StudenlistRecyclerviewBinding((RelativeLayout) rootView, campusName, imageview,
          locIcon, manage, name, profileLayout, trackingLast);
    }
    // getResourceName turns the numeric id into its package:type/entry name; for example, if
    // campusName is found but imageview is not, id still holds R.id.imageview and the message
    // names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
