/*
 * Holds typed, non-null references to the views of the activity_emergency_settings layout: a
 * FrameLayout banner and four CheckBox and RelativeLayout pairs. Both inflate methods end in bind,
 * and bind can also be called on a view inflated elsewhere. bind resolves every view by id before
 * it calls the constructor, so an instance exists only when all nine children were found and the
 * root is a LinearLayout.
 */
package com.dornevo.NovoTraxBus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dornevo.NovoTraxBus.R;

public final class ActivityEmergencySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final CheckBox childLocationFireCb;

  @NonNull
  public final RelativeLayout childLocationFireRL;

  @NonNull
  public final CheckBox childLocationPoliceCb;

  @NonNull
  public final RelativeLayout childLocationPoliceRL;

  @NonNull
  public final CheckBox childLocationambulanceCb;

  @NonNull
  public final RelativeLayout childLocationambulanceRl;

  @NonNull
  public final CheckBox myLocationCb;

  @NonNull
  public final RelativeLayout myLocationRL;

  /**
   * Only stores the references; bind has already checked each one for null.
   */
  private ActivityEmergencySettingsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout banner,
      @NonNull CheckBox childLocationFireCb, @NonNull RelativeLayout childLocationFireRL,
      @NonNull CheckBox childLocationPoliceCb, @NonNull RelativeLayout childLocationPoliceRL,
      @NonNull CheckBox childLocationambulanceCb, @NonNull RelativeLayout childLocationambulanceRl,
      @NonNull CheckBox myLocationCb, @NonNull RelativeLayout myLocationRL) {
    this.rootView = rootView;
    this.banner = banner;
    this.childLocationFireCb = childLocationFireCb;
    this.childLocationFireRL = childLocationFireRL;
    this.childLocationPoliceCb = childLocationPoliceCb;
    this.childLocationPoliceRL = childLocationPoliceRL;
    this.childLocationambulanceCb = childLocationambulanceCb;
    this.childLocationambulanceRl = childLocationambulanceRl;
    this.myLocationCb = myLocationCb;
    this.myLocationRL = myLocationRL;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmergencySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot apply the root's layout_* attributes, so whoever
    // adds the root later must supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmergencySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The parent only supplies layout params, and
    // any attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_emergency_settings, parent, false);
    // Precondition: attachToParent true needs a non-null parent, or addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmergencySettingsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup and read only after a break, so it names the lookup that
    // failed. Example: if banner is found but childLocationFireCb is not, the second check breaks
    // and the message names childLocationFireCb.
    missingId: {
      id = R.id.banner;
      FrameLayout banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.childLocationFireCb;
      CheckBox childLocationFireCb = rootView.findViewById(id);
      if (childLocationFireCb == null) {
        break missingId;
      }

      id = R.id.childLocationFireRL;
      RelativeLayout childLocationFireRL = rootView.findViewById(id);
      if (childLocationFireRL == null) {
        break missingId;
      }

      id = R.id.childLocationPoliceCb;
      CheckBox childLocationPoliceCb = rootView.findViewById(id);
      if (childLocationPoliceCb == null) {
        break missingId;
      }

      id = R.id.childLocationPoliceRL;
      RelativeLayout childLocationPoliceRL = rootView.findViewById(id);
      if (childLocationPoliceRL == null) {
        break missingId;
      }

      id = R.id.childLocationambulanceCb;
      CheckBox childLocationambulanceCb = rootView.findViewById(id);
      if (childLocationambulanceCb == null) {
        break missingId;
      }

      id = R.id.childLocationambulanceRl;
      RelativeLayout childLocationambulanceRl = rootView.findViewById(id);
      if (childLocationambulanceRl == null) {
        break missingId;
      }

      id = R.id.myLocationCb;
      CheckBox myLocationCb = rootView.findViewById(id);
      if (myLocationCb == null) {
        break missingId;
      }

      id = R.id.myLocationRL;
      RelativeLayout myLocationRL = rootView.findViewById(id);
      if (myLocationRL == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityEmergencySettingsBinding((LinearLayout) rootView, banner, childLocationFireCb,
          childLocationFireRL, childLocationPoliceCb, childLocationPoliceRL, childLocationambulanceCb,
          childLocationambulanceRl, myLocationCb, myLocationRL);
    }
    // getResourceName gives the package:type/entry form, so the message ends with something like
    // id/myLocationRL.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
