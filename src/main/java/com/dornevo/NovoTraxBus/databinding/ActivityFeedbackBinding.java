/*
 * Holds typed references to the eight views of the activity_feedback layout under a RelativeLayout
 * root: two ImageButtons, two Buttons, an EditText, an ImageView, a TextView and a FrameLayout.
 * inflate builds the view tree and hands it to bind. bind resolves the ids in field order and
 * builds the holder only when every one is found; otherwise it throws.
 */
package com.dornevo.NovoTraxBus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dornevo.NovoTraxBus.R;

public final class ActivityFeedbackBinding implements ViewBinding {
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
  public final EditText desc;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final TextView screenshotTV;

  @NonNull
  public final Button send;

  /**
   * Private, so bind is the only way to get an instance, and all fields stay non-null for its
   * lifetime.
   */
  private ActivityFeedbackBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton add,
      @NonNull FrameLayout banner, @NonNull Button cancel, @NonNull ImageButton cross,
      @NonNull EditText desc, @NonNull ImageView imageview, @NonNull TextView screenshotTV,
      @NonNull Button send) {
    this.rootView = rootView;
    this.add = add;
    this.banner = banner;
    this.cancel = cancel;
    this.cross = cross;
    this.desc = desc;
    this.imageview = imageview;
    this.screenshotTV = screenshotTV;
    this.send = send;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from its layout_* attributes
    // until a caller sets them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching; the parent, if given, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // Lookups run add, banner, cancel, cross, desc, imageview, screenshotTV, send. Only the first
    // missing id is reported, so a layout lacking both cross and send names only cross.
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
      EditText desc = rootView.findViewById(id);
      if (desc == null) {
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

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new ActivityFeedbackBinding((RelativeLayout) rootView, add, banner, cancel, cross, desc,
          imageview, screenshotTV, send);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
