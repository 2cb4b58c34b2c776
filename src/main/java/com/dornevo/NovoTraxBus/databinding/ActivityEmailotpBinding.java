/*
 * Binds R.layout.activity_emailotp to a PinView from com.chaos.view, two Buttons, a FrameLayout
 * banner and a TextView under a LinearLayout root. inflate builds the tree and passes it to bind,
 * which looks up the five children by ID and builds the binding only if all are present.
 */
package com.dornevo.NovoTraxBus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.chaos.view.PinView;
import com.dornevo.NovoTraxBus.R;

public final class ActivityEmailotpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ResendOTP keeps the capitalisation of its layout ID, so this field starts with an upper-case
   * letter, unlike the others.
   */
  @NonNull
  public final Button ResendOTP;

  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final PinView firstPinView;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TextView textView;

  private ActivityEmailotpBinding(@NonNull LinearLayout rootView, @NonNull Button ResendOTP,
      @NonNull FrameLayout banner, @NonNull PinView firstPinView, @NonNull Button submitBtn,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.ResendOTP = ResendOTP;
    this.banner = banner;
    this.firstPinView = firstPinView;
    this.submitBtn = submitBtn;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailotpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the caller receives a detached root whose layout_
    // attributes are not yet applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailotpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below returns the inflated root, not parent, which
    // the cast in bind requires.
    View root = inflater.inflate(R.layout.activity_emailotp, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailotpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id assignment happens before its lookup, so if both submitBtn and textView are absent,
    // the break leaves id at R.id.submitBtn.
    missingId: {
      id = R.id.ResendOTP;
      Button ResendOTP = rootView.findViewById(id);
      if (ResendOTP == null) {
        break missingId;
      }

      id = R.id.banner;
      FrameLayout banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.firstPinView;
      PinView firstPinView = rootView.findViewById(id);
      if (firstPinView == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      return new ActivityEmailotpBinding((LinearLayout) rootView, ResendOTP, banner, firstPinView,
          submitBtn, textView);
    }
    // Example: a layout without firstPinView yields "Missing required view with ID:
    // com.dornevo.NovoTraxBus:id/firstPinView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
