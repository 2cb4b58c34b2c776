/*
 * Holds typed references to the twelve views of the activity_forgot_password layout under a
 * LinearLayout root. Among them are three EditTexts, three Buttons, a PinView from the
 * com.chaos.view library and two nested LinearLayouts. Callers either go through inflate, which
 * ends in bind, or call bind on an existing view tree. bind fetches each id in field order and
 * constructs the holder only when all twelve are present; it throws for the first one that is
 * absent.
 */
package com.dornevo.NovoTraxBus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.chaos.view.PinView;
import com.dornevo.NovoTraxBus.R;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button ResendOTP;

  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final EditText emailEt;

  @NonNull
  public final PinView firstPinView;

  /**
   * Maps the id linear_layout1: snake_case ids become camelCase field names, as with
   * linear_layout2 below.
   */
  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final EditText password2Et;

  @NonNull
  public final EditText passwordEt;

  @NonNull
  public final Button resetBtn;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TextView textView;

  /**
   * Only assigns; the null checks are done in bind, so the arguments are taken as non-null.
   */
  private ActivityForgotPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button ResendOTP,
      @NonNull FrameLayout banner, @NonNull EditText emailEt, @NonNull PinView firstPinView,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2,
      @NonNull ImageView logo, @NonNull EditText password2Et, @NonNull EditText passwordEt,
      @NonNull Button resetBtn, @NonNull Button submitBtn, @NonNull TextView textView) {
    this.rootView = rootView;
    this.ResendOTP = ResendOTP;
    this.banner = banner;
    this.emailEt = emailEt;
    this.firstPinView = firstPinView;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.logo = logo;
    this.password2Et = password2Et;
    this.passwordEt = passwordEt;
    this.resetBtn = resetBtn;
    this.submitBtn = submitBtn;
    this.textView = textView;
  }

  /**
   * Returns the root with its LinearLayout type instead of plain View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root and not the
    // parent.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    // Attaching needs a non-null parent; passing true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // id always holds the lookup in progress, so after a break it is the missing one. Example: if
    // every view is present except passwordEt, the message names passwordEt, even though
    // password2Et, which is checked first, was found.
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

      id = R.id.emailEt;
      EditText emailEt = rootView.findViewById(id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.firstPinView;
      PinView firstPinView = rootView.findViewById(id);
      if (firstPinView == null) {
        break missingId;
      }

      id = R.id.linear_layout1;
      LinearLayout linearLayout1 = rootView.findViewById(id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linear_layout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.password2Et;
      EditText password2Et = rootView.findViewById(id);
      if (password2Et == null) {
        break missingId;
      }

      id = R.id.passwordEt;
      EditText passwordEt = rootView.findViewById(id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.resetBtn;
      Button resetBtn = rootView.findViewById(id);
      if (resetBtn == null) {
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

      // The cast assumes a LinearLayout root and throws ClassCastException otherwise.
      return new ActivityForgotPasswordBinding((LinearLayout) rootView, ResendOTP, banner, emailEt,
          firstPinView, linearLayout1, linearLayout2, logo, password2Et, passwordEt, resetBtn,
          submitBtn, textView);
    }
    // The resource name comes in package:type/entry form, for example ending in id/linear_layout2;
    // it shows the id, not the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
