/*
 * Binds a vaccine entry layout: a LinearLayout root containing an ExpandableCardView with id
 * vaccineName. inflate builds it and hands the root to bind, which exposes that root twice, as
 * getRoot() and as itemvieww.
 */
package com.dornevo.NovoTraxBus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alespero.expandablecardview.ExpandableCardView;
import com.dornevo.NovoTraxBus.R;

public final class VaccinationOneRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemvieww;

  @NonNull
  public final ExpandableCardView vaccineName;

  private VaccinationOneRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemvieww, @NonNull ExpandableCardView vaccineName) {
    this.rootView = rootView;
    this.itemvieww = itemvieww;
    this.vaccineName = vaccineName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VaccinationOneRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VaccinationOneRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching happens after inflation and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.vaccination_one_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VaccinationOneRecyclerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // itemvieww is the root itself rather than a child lookup, so it needs no null check; id is
      // not yet assigned, but no break can occur before the vaccineName lookup assigns it.
      LinearLayout itemvieww = (LinearLayout) rootView;

      id = R.id.vaccineName;
      ExpandableCardView vaccineName = rootView.findViewById(id);
      if (vaccineName == null) {
        break missingId;
      }

      return new VaccinationOneRecyclerBinding((LinearLayout) rootView, itemvieww, vaccineName);
    }
    // Only reached when vaccineName is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
