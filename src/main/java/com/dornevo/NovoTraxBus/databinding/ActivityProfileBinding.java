/*
 * Gives typed access to the views of the activity_profile layout, so callers need no casts or
 * repeated lookups. inflate builds the view tree from that layout, adds it to a parent only when
 * asked, and hands the root to bind. bind looks up thirteen child IDs in a fixed order and either
 * returns a binding holding all of them or throws. The private constructor sets each field once,
 * so one binding always refers to one view tree.
 */
package com.dornevo.NovoTraxBus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.mxp.profileimagecropper.ProfileImageCropper;
import com.dornevo.NovoTraxBus.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same object that bind
   * received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button SendUpdateProfile;

  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final CircleImageView changeProfileImage;

  @NonNull
  public final Button cropDone;

  @NonNull
  public final EditText emailid;

  @NonNull
  public final EditText firstNameEt;

  @NonNull
  public final EditText lastNameEt;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RelativeLayout mainlayout2;

  @NonNull
  public final EditText mobileNumberEt;

  @NonNull
  public final ProfileImageCropper profileImage;

  @NonNull
  public final MaterialSpinner spinnerGender;

  @NonNull
  public final CircleImageView userImage;

  /**
   * Private, so bind is the only way in, and bind calls it only after every lookup has returned
   * non-null.
   */
  private ActivityProfileBinding(@NonNull LinearLayout rootView,
      @NonNull Button SendUpdateProfile, @NonNull FrameLayout banner,
      @NonNull CircleImageView changeProfileImage, @NonNull Button cropDone,
      @NonNull EditText emailid, @NonNull EditText firstNameEt, @NonNull EditText lastNameEt,
      @NonNull LinearLayout mainLayout, @NonNull RelativeLayout mainlayout2,
      @NonNull EditText mobileNumberEt, @NonNull ProfileImageCropper profileImage,
      @NonNull MaterialSpinner spinnerGender, @NonNull CircleImageView userImage) {
    this.rootView = rootView;
    this.SendUpdateProfile = SendUpdateProfile;
    this.banner = banner;
    this.changeProfileImage = changeProfileImage;
    this.cropDone = cropDone;
    this.emailid = emailid;
    this.firstNameEt = firstNameEt;
    this.lastNameEt = lastNameEt;
    this.mainLayout = mainLayout;
    this.mainlayout2 = mainlayout2;
    this.mobileNumberEt = mobileNumberEt;
    this.profileImage = profileImage;
    this.spinnerGender = spinnerGender;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root itself, so changes made through it affect the tree that the fields
    // point into.
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root is inflated with no parent
    // view to supply layout parameters and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so that the explicit addView below is the only attach
    // and the view is added at most once.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if an ID is missing, the root is already inside parent when
    // the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Any break skips the return and goes to the error lines, with id still holding the ID that
    // failed; for example, a missing banner leaves id as R.id.banner, and the Button found just
    // before it is dropped.
    missingId: {
      id = R.id.SendUpdateProfile;
      Button SendUpdateProfile = rootView.findViewById(id);
      if (SendUpdateProfile == null) {
        break missingId;
      }

      id = R.id.banner;
      FrameLayout banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.changeProfileImage;
      CircleImageView changeProfileImage = rootView.findViewById(id);
      if (changeProfileImage == null) {
        break missingId;
      }

      id = R.id.cropDone;
      Button cropDone = rootView.findViewById(id);
      if (cropDone == null) {
        break missingId;
      }

      id = R.id.emailid;
      EditText emailid = rootView.findViewById(id);
      if (emailid == null) {
        break missingId;
      }

      id = R.id.firstNameEt;
      EditText firstNameEt = rootView.findViewById(id);
      if (firstNameEt == null) {
        break missingId;
      }

      id = R.id.lastNameEt;
      EditText lastNameEt = rootView.findViewById(id);
      if (lastNameEt == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.mainlayout2;
      RelativeLayout mainlayout2 = rootView.findViewById(id);
      if (mainlayout2 == null) {
        break missingId;
      }

      id = R.id.mobileNumberEt;
      EditText mobileNumberEt = rootView.findViewById(id);
      if (mobileNumberEt == null) {
        break missingId;
      }

      id = R.id.profileImage;
      ProfileImageCropper profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.spinnerGender;
      MaterialSpinner spinnerGender = rootView.findViewById(id);
      if (spinnerGender == null) {
        break missingId;
      }

      // The lookup uses user_image while the field is named userImage, so this line has to follow
      // the layout's ID and not the field name.
      id = R.id.user_image;
      CircleImageView userImage = rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other view type throws
      // ClassCastException here, even after every lookup has succeeded.
      return new ActivityProfileBinding((LinearLayout) rootView, SendUpdateProfile, banner,
          changeProfileImage, cropDone, emailid, firstNameEt, lastNameEt, mainLayout, mainlayout2,
          mobileNumberEt, profileImage, spinnerGender, userImage);
    }
    // getResourceName turns the integer ID into a name of the form package:id/entry, so the
    // message names the missing view in readable text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
