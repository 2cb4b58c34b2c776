/*
 * Binds one dose row of the vaccination list, a LinearLayout root holding three Buttons and an
 * ImageButton. inflate builds the row from its layout and passes it to bind, which looks up each
 * child by id in a fixed order. bind stops at the first child that is absent and throws with that
 * view's resource name.
 */
package com.dornevo.NovoTraxBus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dornevo.NovoTraxBus.R;

public final class VaccinationChildRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button completeBtn;

  @NonNull
  public final Button datebtn;

  @NonNull
  public final Button doseTvBtn;

  @NonNull
  public final ImageButton editImg;

  /**
   * Only bind calls this, and only after each of the four lookups has returned non-null.
   */
  private VaccinationChildRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull Button completeBtn, @NonNull Button datebtn, @NonNull Button doseTvBtn,
      @NonNull ImageButton editImg) {
    this.rootView = rootView;
    this.completeBtn = completeBtn;
    this.datebtn = datebtn;
    this.doseTvBtn = doseTvBtn;
    this.editImg = editImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VaccinationChildRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VaccinationChildRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so parent only provides layout params, while the manual
    // addView keeps the returned root as the row itself; a null parent with attachToParent true
    // cannot be attached.
    View root = inflater.inflate(R.layout.vaccination_child_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VaccinationChildRecyclerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.completeBtn;
      Button completeBtn = rootView.findViewById(id);
      if (completeBtn == null) {
        break missingId;
      }

      id = R.id.datebtn;
      Button datebtn = rootView.findViewById(id);
      if (datebtn == null) {
        break missingId;
      }

      id = R.id.doseTvBtn;
      Button doseTvBtn = rootView.findViewById(id);
      if (doseTvBtn == null) {
        break missingId;
      }

      id = R.id.editImg;
      ImageButton editImg = rootView.findViewById(id);
      if (editImg == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root cast requires the layout root to be
      // a LinearLayout.
      return new VaccinationChildRecyclerBinding((LinearLayout) rootView, completeBtn, datebtn,
          doseTvBtn, editImg);
    }
    // The id left by the break, for example R.id.doseTvBtn when the two earlier buttons exist,
    // becomes its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
