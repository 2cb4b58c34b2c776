/*
 * Exposes the activity_manage_access layout through fourteen typed child references plus its
 * LinearLayout root. The children mix platform widgets with a RecyclerView, a CircleImageView and
 * a FontTextView from libraries. inflate creates the layout and passes the root to bind. bind
 * looks up each child by id in a fixed order and stops at the first one that is absent, throwing
 * with that id's resource name. When bind succeeds, every field is non-null and final, so callers
 * can use them without null checks.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dornevo.NovoTraxBus.R;

import de.hdodenhof.circleimageview.CircleImageView;

import info.androidhive.fontawesome.FontTextView;

public final class ActivityManageAccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accessHeadingTv;

  @NonNull
  public final FrameLayout banner;

  /**
   * Typed as FontTextView, so the view with id checkee must be of that class or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final FontTextView checkee;

  @NonNull
  public final RelativeLayout checkee3;

  @NonNull
  public final CircleImageView imageview;

  @NonNull
  public final TextView immunisation;

  @NonNull
  public final TextView infectedTv;

  @NonNull
  public final LinearLayout lastseenLl;

  @NonNull
  public final TextView lastseenTv;

  /**
   * Distinct from lastseenTv: the ids differ in case and suffix, R.id.lastseenTv versus
   * R.id.lastseentv1.
   */
  @NonNull
  public final TextView lastseentv1;

  /**
   * Bound to the id linear_layout_infected; the field name drops the underscores.
   */
  @NonNull
  public final LinearLayout linearLayoutInfected;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout nodata;

  /**
   * Looked up as a RecyclerView; the binding only holds the reference and sets no adapter or
   * layout manager.
   */
  @NonNull
  public final RecyclerView studentid;

  /**
   * Called only from bind once every lookup has succeeded, so no argument is null here.
   */
  private ActivityManageAccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accessHeadingTv, @NonNull FrameLayout banner, @NonNull FontTextView checkee,
      @NonNull RelativeLayout checkee3, @NonNull CircleImageView imageview,
      @NonNull TextView immunisation, @NonNull TextView infectedTv,
      @NonNull LinearLayout lastseenLl, @NonNull TextView lastseenTv,
      @NonNull TextView lastseentv1, @NonNull LinearLayout linearLayoutInfected,
      @NonNull TextView name, @NonNull LinearLayout nodata, @NonNull RecyclerView studentid) {
    this.rootView = rootView;
    this.accessHeadingTv = accessHeadingTv;
    this.banner = banner;
    this.checkee = checkee;
    this.checkee3 = checkee3;
    this.imageview = imageview;
    this.immunisation = immunisation;
    this.infectedTv = infectedTv;
    this.lastseenLl = lastseenLl;
    this.lastseenTv = lastseenTv;
    this.lastseentv1 = lastseentv1;
    this.linearLayoutInfected = linearLayoutInfected;
    this.name = name;
    this.nodata = nodata;
    this.studentid = studentid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned View as the layout root rather than the parent, while still letting
    // the root take its layout params from parent.
    View root = inflater.inflate(R.layout.activity_manage_access, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageAccessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores the id before searching, so that after a break, id names the view that
      // was just searched.
      id = R.id.accessHeadingTv;
      TextView accessHeadingTv = rootView.findViewById(id);
      if (accessHeadingTv == null) {
        break missingId;
      }

      id = R.id.banner;
      FrameLayout banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.checkee;
      FontTextView checkee = rootView.findViewById(id);
      if (checkee == null) {
        break missingId;
      }

      id = R.id.checkee3;
      RelativeLayout checkee3 = rootView.findViewById(id);
      if (checkee3 == null) {
        break missingId;
      }

      id = R.id.imageview;
      CircleImageView imageview = rootView.findViewById(id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.immunisation;
      TextView immunisation = rootView.findViewById(id);
      if (immunisation == null) {
        break missingId;
      }

      id = R.id.infectedTv;
      TextView infectedTv = rootView.findViewById(id);
      if (infectedTv == null) {
        break missingId;
      }

      id = R.id.lastseenLl;
      LinearLayout lastseenLl = rootView.findViewById(id);
      if (lastseenLl == null) {
        break missingId;
      }

      id = R.id.lastseenTv;
      TextView lastseenTv = rootView.findViewById(id);
      if (lastseenTv == null) {
        break missingId;
      }

      id = R.id.lastseentv1;
      TextView lastseentv1 = rootView.findViewById(id);
      if (lastseentv1 == null) {
        break missingId;
      }

      id = R.id.linear_layout_infected;
      LinearLayout linearLayoutInfected = rootView.findViewById(id);
      if (linearLayoutInfected == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nodata;
      LinearLayout nodata = rootView.findViewById(id);
      if (nodata == null) {
        break missingId;
      }

      // studentid is checked last, so it is reported missing only when the other thirteen views
      // exist.
      id = R.id.studentid;
      RecyclerView studentid = rootView.findViewById(id);
      if (studentid == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityManageAccessBinding((LinearLayout) rootView, accessHeadingTv, banner,
          checkee, checkee3, imageview, immunisation, infectedTv, lastseenLl, lastseenTv,
          lastseentv1, linearLayoutInfected, name, nodata, studentid);
    }
    // For example, with nodata absent, id holds R.id.nodata and the message ends in id/nodata.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
