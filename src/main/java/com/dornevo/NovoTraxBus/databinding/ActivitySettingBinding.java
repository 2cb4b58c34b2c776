/*
 * Wraps the activity_setting layout, a LinearLayout root whose children are mostly RelativeLayout
 * rows plus an image, a name label and a sign-out label, in typed fields. Callers either inflate
 * the layout, optionally attaching it to a parent, or pass an existing root straight to bind. bind
 * checks all eleven child IDs in sequence and builds the binding only when each one resolves;
 * otherwise it throws with the name of the first one that failed.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The row fields are typed as RelativeLayout; if a row in the layout changes type, the
   * assignment in bind fails.
   */
  @NonNull
  public final RelativeLayout about;

  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final RelativeLayout changePassword;

  @NonNull
  public final RelativeLayout emergencySettings;

  @NonNull
  public final RelativeLayout feedback;

  @NonNull
  public final CircleImageView imageview5;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout opportunity;

  @NonNull
  public final RelativeLayout profile;

  @NonNull
  public final RelativeLayout setradius;

  @NonNull
  public final TextView signout;

  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout about,
      @NonNull FrameLayout banner, @NonNull RelativeLayout changePassword,
      @NonNull RelativeLayout emergencySettings, @NonNull RelativeLayout feedback,
      @NonNull CircleImageView imageview5, @NonNull TextView name,
      @NonNull RelativeLayout opportunity, @NonNull RelativeLayout profile,
      @NonNull RelativeLayout setradius, @NonNull TextView signout) {
    this.rootView = rootView;
    this.about = about;
    this.banner = banner;
    this.changePassword = changePassword;
    this.emergencySettings = emergencySettings;
    this.feedback = feedback;
    this.imageview5 = imageview5;
    this.name = name;
    this.opportunity = opportunity;
    this.profile = profile;
    this.setradius = setradius;
    this.signout = signout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Gives back the root LinearLayout that bind was called with, not a new view.
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; attaching is done separately so that the
    // view is added to parent at most once.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    // Attaching happens first, so a missing ID found by bind throws after the view has already
    // joined parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // A break from any check jumps straight past the constructor call; id keeps the value set just
    // before that check, so the report names the right view.
    missingId: {
      id = R.id.about;
      RelativeLayout about = rootView.findViewById(id);
      if (about == null) {
        break missingId;
      }

      id = R.id.banner;
      FrameLayout banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.changePassword;
      RelativeLayout changePassword = rootView.findViewById(id);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.emergencySettings;
      RelativeLayout emergencySettings = rootView.findViewById(id);
      if (emergencySettings == null) {
        break missingId;
      }

      id = R.id.feedback;
      RelativeLayout feedback = rootView.findViewById(id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.imageview5;
      CircleImageView imageview5 = rootView.findViewById(id);
      if (imageview5 == null) {
        break missingId;
      }

      // Looks up the ID name inside this root only, so a view with the same ID in another layout
      // is not found here.
      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.opportunity;
      RelativeLayout opportunity = rootView.findViewById(id);
      if (opportunity == null) {
        break missingId;
      }

      id = R.id.profile;
      RelativeLayout profile = rootView.findViewById(id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.setradius;
      RelativeLayout setradius = rootView.findViewById(id);
      if (setradius == null) {
        break missingId;
      }

      id = R.id.signout;
      TextView signout = rootView.findViewById(id);
      if (signout == null) {
        break missingId;
      }

      // The cast to LinearLayout depends on the layout root having that type; if it does not,
      // ClassCastException is thrown here, after all lookups.
      return new ActivitySettingBinding((LinearLayout) rootView, about, banner, changePassword,
          emergencySettings, feedback, imageview5, name, opportunity, profile, setradius, signout);
    }
    // Reached only through a break; id names the first child that was not found, given as its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
