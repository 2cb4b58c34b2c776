/*
 * Binds the activity_signup layout under a RelativeLayout root, giving the sign-up form's text
 * fields, gender spinner, terms check box, button and labels as typed fields. inflate creates the
 * tree and may add it to a parent before passing it to bind. bind looks up thirteen IDs in order
 * and returns a binding only when all of them are found. If any is absent, it throws a
 * NullPointerException naming the first gap.
 */
package com.dornevo.NovoTraxBus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.dornevo.NovoTraxBus.R;

public final class ActivitySignupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button SignInBtn;

  @NonNull
  public final EditText email;

  @NonNull
  public final LinearLayout erty;

  @NonNull
  public final LinearLayout llSign;

  @NonNull
  public final TextView logintxt;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText nameLast;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText repassword;

  @NonNull
  public final MaterialSpinner spinnerGender;

  @NonNull
  public final CheckBox tncCb;

  @NonNull
  public final TextView tncpp;

  /**
   * Private and fed only by bind, so every field refers to a non-null view from the same tree.
   */
  private ActivitySignupBinding(@NonNull RelativeLayout rootView, @NonNull Button SignInBtn,
      @NonNull EditText email, @NonNull LinearLayout erty, @NonNull LinearLayout llSign,
      @NonNull TextView logintxt, @NonNull ImageView logo, @NonNull EditText name,
      @NonNull EditText nameLast, @NonNull EditText password, @NonNull EditText repassword,
      @NonNull MaterialSpinner spinnerGender, @NonNull CheckBox tncCb, @NonNull TextView tncpp) {
    this.rootView = rootView;
    this.SignInBtn = SignInBtn;
    this.email = email;
    this.erty = erty;
    this.llSign = llSign;
    this.logintxt = logintxt;
    this.logo = logo;
    this.name = name;
    this.nameLast = nameLast;
    this.password = password;
    this.repassword = repassword;
    this.spinnerGender = spinnerGender;
    this.tncCb = tncCb;
    this.tncpp = tncpp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root is returned detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding by hand keeps the two steps separate, so the
    // view is added to parent at most once.
    View root = inflater.inflate(R.layout.activity_signup, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true, and then parent has to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignupBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed check exit in one jump; id holds the last ID that was
    // tried, so if name is missing, id is R.id.name and the eight views found before it are
    // dropped.
    missingId: {
      id = R.id.SignInBtn;
      Button SignInBtn = rootView.findViewById(id);
      if (SignInBtn == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.erty;
      LinearLayout erty = rootView.findViewById(id);
      if (erty == null) {
        break missingId;
      }

      id = R.id.llSign;
      LinearLayout llSign = rootView.findViewById(id);
      if (llSign == null) {
        break missingId;
      }

      id = R.id.logintxt;
      TextView logintxt = rootView.findViewById(id);
      if (logintxt == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      // The IDs name and nameLast are looked up separately; both must exist in the layout even if
      // only one is used.
      id = R.id.name;
      EditText name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nameLast;
      EditText nameLast = rootView.findViewById(id);
      if (nameLast == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.repassword;
      EditText repassword = rootView.findViewById(id);
      if (repassword == null) {
        break missingId;
      }

      id = R.id.spinnerGender;
      MaterialSpinner spinnerGender = rootView.findViewById(id);
      if (spinnerGender == null) {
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

      // This cast needs the root to be a RelativeLayout; inflating a different layout through this
      // binding fails here with ClassCastException.
      return new ActivitySignupBinding((RelativeLayout) rootView, SignInBtn, email, erty, llSign,
          logintxt, logo, name, nameLast, password, repassword, spinnerGender, tncCb, tncpp);
    }
    // Converts the integer ID into its full resource name for the message; the throw is the only
    // other exit from bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
