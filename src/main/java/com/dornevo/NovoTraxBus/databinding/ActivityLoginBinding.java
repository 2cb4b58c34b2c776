/*
 * Binds the activity_login layout to typed fields: two text inputs, a button, a checkbox, an image
 * and three text views under a RelativeLayout root. inflate creates the layout, and bind resolves
 * the eight children by id in a fixed order. bind produces a binding only when every child exists;
 * otherwise it throws with the first missing id. The fields are final, so the binding returns the
 * same views for its whole lifetime.
 */
package com.dornevo.NovoTraxBus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dornevo.NovoTraxBus.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView forgotPassTv;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final ImageView logo;

  /**
   * Declared as EditText, so if the view with this id is of another class, bind throws
   * ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final EditText password;

  @NonNull
  public final TextView signuptxt;

  @NonNull
  public final CheckBox tncCb;

  @NonNull
  public final TextView tncpp;

  @NonNull
  public final EditText username;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull TextView forgotPassTv,
      @NonNull Button loginBtn, @NonNull ImageView logo, @NonNull EditText password,
      @NonNull TextView signuptxt, @NonNull CheckBox tncCb, @NonNull TextView tncpp,
      @NonNull EditText username) {
    this.rootView = rootView;
    this.forgotPassTv = forgotPassTv;
    this.loginBtn = loginBtn;
    this.logo = logo;
    this.password = password;
    this.signuptxt = signuptxt;
    this.tncCb = tncCb;
    this.tncpp = tncpp;
    this.username = username;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which leaves the root detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned View as the layout root even when attaching; the parent is added to
    // afterwards, and only when asked.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookups follow the alphabetical order of the fields, so username, checked last, is
      // reported only when all the others exist.
      id = R.id.forgotPassTv;
      TextView forgotPassTv = rootView.findViewById(id);
      if (forgotPassTv == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      Button loginBtn = rootView.findViewById(id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.signuptxt;
      TextView signuptxt = rootView.findViewById(id);
      if (signuptxt == null) {
        break missingId;
      }

      id = R.id.tncCb;
      CheckBox tncCb = rootView.findViewById(id);
      if (tncCb == null) {
        break missingId;
      }

      id = R.id.tncpp;
      TextView tncpp = rootView.findViewById(id);
      if (tncpp == null) {
        break missingId;
      }

      id = R.id.username;
      EditText username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      // The root cast to RelativeLayout throws ClassCastException if the layout root is of another
      // type.
      return new ActivityLoginBinding((RelativeLayout) rootView, forgotPassTv, loginBtn, logo,
          password, signuptxt, tncCb, tncpp, username);
    }
    // If password and username are both absent, id was last set to R.id.password, so the message
    // names only password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
