/*
 * Holds typed references to the thirteen child views of R.layout.activity_bolo under a
 * RelativeLayout root. These are two ImageButtons, two Buttons, two TextInputLayouts, two
 * TextInputEditTexts, two TextViews, an ImageView, a FrameLayout and a Spinner. Callers obtain an
 * instance through inflate, which builds the tree and optionally attaches it, or through bind on a
 * tree that already exists. bind checks all thirteen IDs in field order and hands them to the
 * private constructor; the first absent one stops the process and is reported by resource name.
 */
package com.dornevo.NovoTraxBus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dornevo.NovoTraxBus.R;

public final class ActivityBoloBinding implements ViewBinding {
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
  public final TextInputLayout spinnerLayout;

  @NonNull
  public final TextInputEditText spinnerValET;

  @NonNull
  public final Spinner spinnerstudent;

  /**
   * With thirteen parameters, several of the same type, argument order is the only thing pairing
   * each view with its field. add and cross, cancel and send, or the two TextInputLayouts could be
   * swapped without a type error.
   */
  private ActivityBoloBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton add,
      @NonNull FrameLayout banner, @NonNull Button cancel, @NonNull ImageButton cross,
      @NonNull TextInputEditText desc, @NonNull TextView descriptionTV,
      @NonNull TextInputLayout filledTextField, @NonNull ImageView imageview,
      @NonNull TextView screenshotTV, @NonNull Button send, @NonNull TextInputLayout spinnerLayout,
      @NonNull TextInputEditText spinnerValET, @NonNull Spinner spinnerstudent) {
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
    this.spinnerValET = spinnerValET;
    this.spinnerstudent = spinnerstudent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBoloBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root whose layout_ attributes are not yet applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bolo, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, and needs parent to be non-null then; otherwise it
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBoloBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labelled block: any break jumps past the constructor call to the error path, with id holding
    // the ID of the lookup that came back null.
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
      TextInputEditText desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.descriptionTV;
      TextView descriptionTV = rootView.findViewById(id);
      if (descriptionTV == null) {
        break missingId;
      }

      id = R.id.filledTextField;
      TextInputLayout filledTextField = rootView.findViewById(id);
      if (filledTextField == null) {
        break missingId;
      }

      // Example: if imageview is absent, the seven lookups from add through filledTextField
      // succeed, id becomes R.id.imageview, and screenshotTV onwards are never searched.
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
      TextInputLayout spinnerLayout = rootView.findViewById(id);
      if (spinnerLayout == null) {
        break missingId;
      }

      id = R.id.spinnerValET;
      TextInputEditText spinnerValET = rootView.findViewById(id);
      if (spinnerValET == null) {
        break missingId;
      }

      id = R.id.spinnerstudent;
      Spinner spinnerstudent = rootView.findViewById(id);
      if (spinnerstudent == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned non-null; the cast to RelativeLayout
      // throws ClassCastException for any other root type.
      return new ActivityBoloBinding((RelativeLayout) rootView, add, banner, cancel, cross, desc,
          descriptionTV, filledTextField, imageview, screenshotTV, send, spinnerLayout,
          spinnerValET, spinnerstudent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
