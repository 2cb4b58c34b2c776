/*
 * Binds the vaccination layout to typed references for its RelativeLayout root and seven children,
 * including a list and two buttons. The inflate overloads create the root from the layout resource
 * and defer to bind. bind walks the required ids in a fixed order and only constructs the binding
 * once all seven are found. Callers can therefore use any public field without null checks, but
 * must keep every id present in the layout or binding fails at runtime.
 */
package com.dornevo.NovoTraxBus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dornevo.NovoTraxBus.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityVaccinationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final LinearLayout bottommm;

  @NonNull
  public final Button btnsave;

  @NonNull
  public final Button cancelbtn;

  @NonNull
  public final CircleImageView imageview;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView vaccinationRecyclerView;

  /**
   * Private, so instances come only from bind, after every view has been checked to be non-null.
   */
  private ActivityVaccinationBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout banner, @NonNull LinearLayout bottommm, @NonNull Button btnsave,
      @NonNull Button cancelbtn, @NonNull CircleImageView imageview, @NonNull TextView name,
      @NonNull RecyclerView vaccinationRecyclerView) {
    this.rootView = rootView;
    this.banner = banner;
    this.bottommm = bottommm;
    this.btnsave = btnsave;
    this.cancelbtn = cancelbtn;
    this.imageview = imageview;
    this.name = name;
    this.vaccinationRecyclerView = vaccinationRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVaccinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVaccinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is added to it below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_vaccination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVaccinationBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block is the only failure path. The id variable then holds the
    // id of the lookup that came back empty, and the lines after the block report it.
    missingId: {
      id = R.id.banner;
      FrameLayout banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bottommm;
      LinearLayout bottommm = rootView.findViewById(id);
      if (bottommm == null) {
        break missingId;
      }

      id = R.id.btnsave;
      Button btnsave = rootView.findViewById(id);
      if (btnsave == null) {
        break missingId;
      }

      id = R.id.cancelbtn;
      Button cancelbtn = rootView.findViewById(id);
      if (cancelbtn == null) {
        break missingId;
      }

      id = R.id.imageview;
      // findViewById returns a generic type inferred from the variable, so a view with this id
      // that is not a CircleImageView fails with a ClassCastException rather than returning null.
      CircleImageView imageview = rootView.findViewById(id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.vaccination_recyclerView;
      RecyclerView vaccinationRecyclerView = rootView.findViewById(id);
      if (vaccinationRecyclerView == null) {
        break missingId;
      }

      // The root is cast rather than looked up because the root is the inflated view itself; it
      // must be a RelativeLayout.
      return new ActivityVaccinationBinding((RelativeLayout) rootView, banner, bottommm, btnsave,
          cancelbtn, imageview, name, vaccinationRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
