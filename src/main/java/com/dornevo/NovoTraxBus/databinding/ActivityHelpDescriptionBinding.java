/*
 * Holds typed references to the twelve views of the activity_help_description layout under a
 * RelativeLayout root. These include a Material TextInputLayout and a TextInputEditText, a
 * Spinner, a LinearLayout, and image and text views. The inflate methods build the view tree and
 * hand it to bind. bind resolves each id in field order and builds the holder only when all twelve
 * exist; otherwise it throws with the first missing id.
 */
package com.dornevo.NovoTraxBus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dornevo.NovoTraxBus.R;

public final class ActivityHelpDescriptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton add;

  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final Button cancel;

  @NonNull
  public final ImageButton cross;

  @NonNull
  public final TextInputEditText desc;

  @NonNull
  public final TextView descriptionTV;

  @NonNull
  public final TextInputLayout filledTextField;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final TextView screenshotTV;

  @NonNull
  public final Button send;

  @NonNull
  public final LinearLayout spinnerLayout;

  @NonNull
  public final Spinner spinnerstudent;

  /**
   * Only stores the references; bind has already null-checked each argument.
   */
  private ActivityHelpDescriptionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton add, @NonNull FrameLayout banner, @NonNull Button cancel,
      @NonNull ImageButton cross, @NonNull TextInputEditText desc, @NonNull TextView descriptionTV,
      @NonNull TextInputLayout filledTextField, @NonNull ImageView imageview,
      @NonNull TextView screenshotTV, @NonNull Button send, @NonNull LinearLayout spinnerLayout,
      @NonNull Spinner spinnerstudent) {
    this.rootView = rootView;
    this.add = add;
    this.banner = banner;
    this.cancel = cancel;
    this.cross = cross;
    this.desc = desc;
    this.descriptionTV = descriptionTV;
    this.filledTextField = filledTextField;
    this.imageview = imageview;
    this.screenshotTV = screenshotTV;
    this.send = send;
    this.spinnerLayout = spinnerLayout;
    this.spinnerstudent = spinnerstudent;
  }

  /**
   * Returns the root as a RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the returned view is the layout root, never the parent.
    View root = inflater.inflate(R.layout.activity_help_description, parent, false);
    // Needs a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpDescriptionBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // There are twelve lookups in order, and only the first absent id is reported. For example, a
    // layout missing both spinnerLayout and spinnerstudent names spinnerLayout.
    missingId: {
      id = R.id.add;
      ImageButton add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.banner;
      FrameLayout banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cross;
      ImageButton cross = rootView.findViewById(id);
      if (cross == null) {
        break missingId;
      }

      id = R.id.desc;
      // findViewById's result is cast to the local's type at assignment, so a view of another
      // class under this id throws ClassCastException rather than returning null.
      TextInputEditText desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.descriptionTV;
      TextView descriptionTV = rootView.findViewById(id);
      if (descriptionTV == null) {
        break missingId;
      }

      // filledTextField and desc are looked up separately by their own ids; neither is reached
      // through the other.
      id = R.id.filledTextField;
      TextInputLayout filledTextField = rootView.findViewById(id);
      if (filledTextField == null) {
        break missingId;
      }

      id = R.id.imageview;
      ImageView imageview = rootView.findViewById(id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.screenshotTV;
      TextView screenshotTV = rootView.findViewById(id);
      if (screenshotTV == null) {
        break missingId;
      }

      id = R.id.send;
      Button send = rootView.findViewById(id);
      if (send == null) {
        break missingId;
      }

      id = R.id.spinnerLayout;
      LinearLayout spinnerLayout = rootView.findViewById(id);
      if (spinnerLayout == null) {
        break missingId;
      }

      id = R.id.spinnerstudent;
      Spinner spinnerstudent = rootView.findViewById(id);
      if (spinnerstudent == null) {
        break missingId;
      }

      // Reached only when all twelve views are found; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityHelpDescriptionBinding((RelativeLayout) rootView, add, banner, cancel, cross,
          desc, descriptionTV, filledTextField, imageview, screenshotTV, send, spinnerLayout,
          spinnerstudent);
    }
    // id is whatever the last lookup tried, and getResourceName renders it in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
