/*
 * Binds R.layout.activity_change_password to three EditTexts and two Buttons under a LinearLayout
 * root. inflate produces the tree and forwards it to bind. bind locates each child by ID and
 * builds the binding through the private constructor, or throws if any child is absent.
 */
package com.dornevo.NovoTraxBus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dornevo.NovoTraxBus.R;

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  /**
   * newPassEt, oldPassEt and repeatPassEt are all EditText, so only the argument order in bind's
   * constructor call ties each found view to its field.
   */
  @NonNull
  public final EditText newPassEt;

  @NonNull
  public final EditText oldPassEt;

  @NonNull
  public final EditText repeatPassEt;

  @NonNull
  public final Button updateBtn;

  private ActivityChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelButton, @NonNull EditText newPassEt, @NonNull EditText oldPassEt,
      @NonNull EditText repeatPassEt, @NonNull Button updateBtn) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.newPassEt = newPassEt;
    this.oldPassEt = oldPassEt;
    this.repeatPassEt = repeatPassEt;
    this.updateBtn = updateBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is passed only so the inflater can build fitting LayoutParams for the
    // root; attachment is left to the addView call below.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The layout ID is cancel_button while the field is cancelButton; an error for this view
      // names cancel_button.
      id = R.id.cancel_button;
      Button cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.newPassEt;
      EditText newPassEt = rootView.findViewById(id);
      if (newPassEt == null) {
        break missingId;
      }

      id = R.id.oldPassEt;
      EditText oldPassEt = rootView.findViewById(id);
      if (oldPassEt == null) {
        break missingId;
      }

      id = R.id.repeatPassEt;
      EditText repeatPassEt = rootView.findViewById(id);
      if (repeatPassEt == null) {
        break missingId;
      }

      id = R.id.updateBtn;
      Button updateBtn = rootView.findViewById(id);
      if (updateBtn == null) {
        break missingId;
      }

      // All five views were found at this point; passing a root that is not a LinearLayout makes
      // the cast throw ClassCastException.
      return new ActivityChangePasswordBinding((LinearLayout) rootView, cancelButton, newPassEt,
          oldPassEt, repeatPassEt, updateBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
