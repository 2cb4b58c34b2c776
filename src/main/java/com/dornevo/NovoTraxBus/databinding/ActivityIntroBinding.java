/*
 * Gives typed access to the activity_intro layout: its RelativeLayout root, two buttons and an
 * image. inflate builds the layout and hands the root to bind. bind finds the three children by id
 * and either returns a binding holding them or throws, naming the first one it could not find.
 */
package com.dornevo.NovoTraxBus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dornevo.NovoTraxBus.R;

public final class ActivityIntroBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button Update;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ImageView img;

  private ActivityIntroBinding(@NonNull RelativeLayout rootView, @NonNull Button Update,
      @NonNull Button cancelButton, @NonNull ImageView img) {
    this.rootView = rootView;
    this.Update = Update;
    this.cancelButton = cancelButton;
    this.img = img;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching it, so bind receives the layout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.Update;
      Button Update = rootView.findViewById(id);
      if (Update == null) {
        break missingId;
      }

      // The id is cancel_button, and the field drops the underscore as cancelButton.
      id = R.id.cancel_button;
      Button cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      // Reached only when Update, cancel_button and img were all found; the cast requires a
      // RelativeLayout root.
      return new ActivityIntroBinding((RelativeLayout) rootView, Update, cancelButton, img);
    }
    // If only img is absent, id was last set to R.id.img, so the message ends with that resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
