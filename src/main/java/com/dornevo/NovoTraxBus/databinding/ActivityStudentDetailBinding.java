/*
 * Binds the activity_student_detail layout, a RelativeLayout root holding a banner, an extended
 * floating action button, a save button and a RecyclerView. inflate builds and optionally attaches
 * the tree, then bind resolves the four child IDs in order and returns the binding only when all
 * of them are present.
 */
package com.dornevo.NovoTraxBus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.dornevo.NovoTraxBus.R;

public final class ActivityStudentDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final RecyclerView studentRecycler;

  /**
   * Only bind calls this, after checking that each view is non-null.
   */
  private ActivityStudentDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout banner, @NonNull ExtendedFloatingActionButton fab,
      @NonNull Button saveBtn, @NonNull RecyclerView studentRecycler) {
    this.rootView = rootView;
    this.banner = banner;
    this.fab = fab;
    this.saveBtn = saveBtn;
    this.studentRecycler = studentRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root that bind received.
    return rootView;
  }

  @NonNull
  public static ActivityStudentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; if attachToParent is true, the view is added once below, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_student_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentDetailBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // A break leaves id set to the failing lookup; for example, a missing saveBtn reports
    // R.id.saveBtn, even though banner and fab were found.
    missingId: {
      id = R.id.banner;
      FrameLayout banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.fab;
      ExtendedFloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      Button saveBtn = rootView.findViewById(id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.studentRecycler;
      RecyclerView studentRecycler = rootView.findViewById(id);
      if (studentRecycler == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout, or the cast throws ClassCastException.
      return new ActivityStudentDetailBinding((RelativeLayout) rootView, banner, fab, saveBtn,
          studentRecycler);
    }
    // The resource name makes the exception text show which layout ID is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
