/*
 * Binds a list item layout made of a circular image and two text views under a LinearLayout root.
 * inflate creates the item from its layout resource and bind gathers the three children by id. If
 * any child is absent, bind throws a NullPointerException naming that id, so no binding is ever
 * returned with a missing view.
 */
package com.dornevo.NovoTraxBus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dornevo.NovoTraxBus.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AddstudentlistLayoutItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final TextView studentIdTv;

  @NonNull
  public final TextView studentTv;

  private AddstudentlistLayoutItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView image, @NonNull TextView studentIdTv, @NonNull TextView studentTv) {
    this.rootView = rootView;
    this.image = image;
    this.studentIdTv = studentIdTv;
    this.studentTv = studentTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddstudentlistLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddstudentlistLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the new root is added to the parent right away; passing null as
    // parent in that case fails on addView.
    View root = inflater.inflate(R.layout.addstudentlist_layout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddstudentlistLayoutItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order image, studentIdTv, studentTv. Before each one, id is set so
    // the failure path knows which view was missing.
    missingId: {
      id = R.id.image;
      CircleImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.studentIdTv;
      TextView studentIdTv = rootView.findViewById(id);
      if (studentIdTv == null) {
        break missingId;
      }

      id = R.id.studentTv;
      TextView studentTv = rootView.findViewById(id);
      if (studentTv == null) {
        break missingId;
      }

      // The root itself is cast rather than found by id; this works only when the item layout's
      // top element is a LinearLayout.
      return new AddstudentlistLayoutItemBinding((LinearLayout) rootView, image, studentIdTv,
          studentTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
