/*
 * Binds the view tree of R.layout.activity_add_new_student to seven typed fields under a
 * RelativeLayout root: two buttons, three TextInputEditText fields, a TextInputLayout and a
 * Spinner. inflate creates the tree, optionally adds it to a parent, and delegates to bind. bind
 * resolves the children one at a time and passes them to the private constructor. A layout missing
 * any of the seven IDs yields an exception instead of a partly filled binding.
 */
package com.dornevo.NovoTraxBus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dornevo.NovoTraxBus.R;

public final class ActivityAddNewStudentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancelbtn;

  @NonNull
  public final TextInputEditText date;

  @NonNull
  public final TextInputLayout filledTextField;

  @NonNull
  public final TextInputEditText relation;

  @NonNull
  public final Spinner relationSp;

  @NonNull
  public final TextInputEditText studentCode;

  @NonNull
  public final Button submitBtn;

  /**
   * Parameters are in alphabetical order by ID, and bind must pass its arguments in exactly this
   * order because several share a type; swapping date and relation would still type-check.
   */
  private ActivityAddNewStudentBinding(@NonNull RelativeLayout rootView, @NonNull Button cancelbtn,
      @NonNull TextInputEditText date, @NonNull TextInputLayout filledTextField,
      @NonNull TextInputEditText relation, @NonNull Spinner relationSp,
      @NonNull TextInputEditText studentCode, @NonNull Button submitBtn) {
    this.rootView = rootView;
    this.cancelbtn = cancelbtn;
    this.date = date;
    this.filledTextField = filledTextField;
    this.relation = relation;
    this.relationSp = relationSp;
    this.studentCode = studentCode;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddNewStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNewStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false third argument keeps the inflater from attaching, yet a non-null parent still
    // supplies LayoutParams for the root; attaching happens below only on request.
    View root = inflater.inflate(R.layout.activity_add_new_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddNewStudentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order. If relation and submitBtn are both absent, the block exits after
    // setting id to R.id.relation, so only relation appears in the message.
    missingId: {
      id = R.id.cancelbtn;
      Button cancelbtn = rootView.findViewById(id);
      if (cancelbtn == null) {
        break missingId;
      }

      id = R.id.date;
      TextInputEditText date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.filledTextField;
      TextInputLayout filledTextField = rootView.findViewById(id);
      if (filledTextField == null) {
        break missingId;
      }

      id = R.id.relation;
      TextInputEditText relation = rootView.findViewById(id);
      if (relation == null) {
        break missingId;
      }

      id = R.id.relationSp;
      Spinner relationSp = rootView.findViewById(id);
      if (relationSp == null) {
        break missingId;
      }

      id = R.id.studentCode;
      TextInputEditText studentCode = rootView.findViewById(id);
      if (studentCode == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is handed a root that is not a
      // RelativeLayout.
      return new ActivityAddNewStudentBinding((RelativeLayout) rootView, cancelbtn, date,
          filledTextField, relation, relationSp, studentCode, submitBtn);
    }
    // Example message: "Missing required view with ID:
    // com.dornevo.NovoTraxBus:id/studentCode", since getResourceName gives package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
