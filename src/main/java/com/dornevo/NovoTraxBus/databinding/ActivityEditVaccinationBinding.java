/*
 * Binds R.layout.activity_edit_vaccination inside a RelativeLayout root: a banner FrameLayout,
 * three TextViews, two TextInputEditTexts and a save Button. Instances come from inflate, which
 * creates the tree and passes it on, or from bind on an existing tree. bind locates all seven
 * children and only then calls the private constructor, so every public field is non-null in a
 * returned binding.
 */
package com.dornevo.NovoTraxBus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.dornevo.NovoTraxBus.R;

public final class ActivityEditVaccinationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextInputEditText docterEt;

  @NonNull
  public final TextView doseNameTv;

  @NonNull
  public final TextInputEditText locationEt;

  @NonNull
  public final TextView name;

  @NonNull
  public final Button save;

  /**
   * Three TextView and two TextInputEditText parameters sit side by side, so only argument order
   * decides which view lands in which field.
   */
  private ActivityEditVaccinationBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout banner, @NonNull TextView dateTv, @NonNull TextInputEditText docterEt,
      @NonNull TextView doseNameTv, @NonNull TextInputEditText locationEt, @NonNull TextView name,
      @NonNull Button save) {
    this.rootView = rootView;
    this.banner = banner;
    this.dateTv = dateTv;
    this.docterEt = docterEt;
    this.doseNameTv = doseNameTv;
    this.locationEt = locationEt;
    this.name = name;
    this.save = save;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditVaccinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditVaccinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes the inflater return the layout's own root rather than
    // parent, which bind then casts to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_edit_vaccination, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditVaccinationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go banner, dateTv, docterEt, doseNameTv, locationEt, name, save. With locationEt
    // missing, id stops at R.id.locationEt, and name and save are not searched.
    missingId: {
      id = R.id.banner;
      FrameLayout banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.docterEt;
      TextInputEditText docterEt = rootView.findViewById(id);
      if (docterEt == null) {
        break missingId;
      }

      id = R.id.doseNameTv;
      TextView doseNameTv = rootView.findViewById(id);
      if (doseNameTv == null) {
        break missingId;
      }

      id = R.id.locationEt;
      TextInputEditText locationEt = rootView.findViewById(id);
      if (locationEt == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      return new ActivityEditVaccinationBinding((RelativeLayout) rootView, banner, dateTv, docterEt,
          doseNameTv, locationEt, name, save);
    }
    // The integer in id is resolved back to its resource name for the exception message; bind
    // throws NullPointerException rather than returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
