/*
 * Binds the activity_students layout, whose RelativeLayout root holds a student RecyclerView, an
 * add button, a loading view and the views shown when there is no data. inflate turns the layout
 * into views, optionally attaches them and calls bind. bind looks up the six child IDs in order,
 * builds the binding when all exist, and otherwise throws with the name of the first missing one.
 */
package com.dornevo.NovoTraxBus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.dornevo.NovoTraxBus.R;

public final class ActivityStudentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as ExtendedFloatingActionButton from the Material library, so the layout must declare
   * that class for the assignment in bind to compile against the found view.
   */
  @NonNull
  public final ExtendedFloatingActionButton addStudent;

  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final TextView noStudentAvailable;

  @NonNull
  public final LinearLayout nodata;

  @NonNull
  public final RecyclerView studentid;

  /**
   * Private, so the only instances are the ones bind builds after all six views are found.
   */
  private ActivityStudentsBinding(@NonNull RelativeLayout rootView,
      @NonNull ExtendedFloatingActionButton addStudent, @NonNull FrameLayout banner,
      @NonNull LinearLayout loading, @NonNull TextView noStudentAvailable,
      @NonNull LinearLayout nodata, @NonNull RecyclerView studentid) {
    this.rootView = rootView;
    this.addStudent = addStudent;
    this.banner = banner;
    this.loading = loading;
    this.noStudentAvailable = noStudentAvailable;
    this.nodata = nodata;
    this.studentid = studentid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The stored root is returned as is, typed as RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ActivityStudentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, which yields a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so when attachToParent is true, the single addView below
    // is the only attach.
    View root = inflater.inflate(R.layout.activity_students, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent for this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Each missing view breaks out with id still holding its ID; if loading is absent, for
    // example, id is R.id.loading when the error is built.
    missingId: {
      id = R.id.addStudent;
      ExtendedFloatingActionButton addStudent = rootView.findViewById(id);
      if (addStudent == null) {
        break missingId;
      }

      id = R.id.banner;
      FrameLayout banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearLayout loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.noStudentAvailable;
      TextView noStudentAvailable = rootView.findViewById(id);
      if (noStudentAvailable == null) {
        break missingId;
      }

      id = R.id.nodata;
      LinearLayout nodata = rootView.findViewById(id);
      if (nodata == null) {
        break missingId;
      }

      id = R.id.studentid;
      RecyclerView studentid = rootView.findViewById(id);
      if (studentid == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; otherwise ClassCastException is thrown.
      return new ActivityStudentsBinding((RelativeLayout) rootView, addStudent, banner, loading,
          noStudentAvailable, nodata, studentid);
    }
    // Turns the failed ID into a name of the form package:id/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
