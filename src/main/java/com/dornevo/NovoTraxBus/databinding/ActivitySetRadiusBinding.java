/*
 * Binds the activity_set_radius layout into typed fields: a seek bar, a spinner, two buttons and
 * several text labels, under a LinearLayout root. inflate turns the layout into views and may
 * attach them, then passes the root to bind. bind finds the ten children in the order of its
 * checks and constructs the binding only when every one is present; otherwise it throws and names
 * the first missing ID.
 */
package com.dornevo.NovoTraxBus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;

import com.dornevo.NovoTraxBus.R;

public final class ActivitySetRadiusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final Button btnsave;

  @NonNull
  public final Button cancelbtn;

  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final AppCompatSeekBar seekDistanceBar;

  @NonNull
  public final Spinner spinnerstudent;

  @NonNull
  public final TextView stopText;

  @NonNull
  public final TextView textft;

  @NonNull
  public final TextView textmi;

  @NonNull
  public final TextView textviewSpinner;

  /**
   * Reached only from bind, which has already null-checked each argument, so every public field is
   * non-null for the life of the binding.
   */
  private ActivitySetRadiusBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout banner,
      @NonNull Button btnsave, @NonNull Button cancelbtn, @NonNull LinearLayout formContainer,
      @NonNull AppCompatSeekBar seekDistanceBar, @NonNull Spinner spinnerstudent,
      @NonNull TextView stopText, @NonNull TextView textft, @NonNull TextView textmi,
      @NonNull TextView textviewSpinner) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnsave = btnsave;
    this.cancelbtn = cancelbtn;
    this.formContainer = formContainer;
    this.seekDistanceBar = seekDistanceBar;
    this.spinnerstudent = spinnerstudent;
    this.stopText = stopText;
    this.textft = textft;
    this.textmi = textmi;
    this.textviewSpinner = textviewSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is LinearLayout, matching the cast in bind, so callers get the concrete root
    // type without casting.
    return rootView;
  }

  @NonNull
  public static ActivitySetRadiusBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a standalone root, with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetRadiusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, even when a parent is given, so the parent can still supply
    // layout parameters while the attach is done at most once, below.
    View root = inflater.inflate(R.layout.activity_set_radius, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetRadiusBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Each failed check breaks out of this block; id then still holds the ID that was not found,
    // and the code after the block reports it.
    missingId: {
      id = R.id.banner;
      FrameLayout banner = rootView.findViewById(id);
      if (banner == null) {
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

      // The layout ID is form_container while the field is formContainer; the lookup must use the
      // layout's spelling.
      id = R.id.form_container;
      LinearLayout formContainer = rootView.findViewById(id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.seekDistanceBar;
      AppCompatSeekBar seekDistanceBar = rootView.findViewById(id);
      if (seekDistanceBar == null) {
        break missingId;
      }

      id = R.id.spinnerstudent;
      Spinner spinnerstudent = rootView.findViewById(id);
      if (spinnerstudent == null) {
        break missingId;
      }

      id = R.id.stopText;
      TextView stopText = rootView.findViewById(id);
      if (stopText == null) {
        break missingId;
      }

      id = R.id.textft;
      TextView textft = rootView.findViewById(id);
      if (textft == null) {
        break missingId;
      }

      id = R.id.textmi;
      TextView textmi = rootView.findViewById(id);
      if (textmi == null) {
        break missingId;
      }

      id = R.id.textviewSpinner;
      TextView textviewSpinner = rootView.findViewById(id);
      if (textviewSpinner == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes the layout root is one; a root of another type throws
      // ClassCastException at this point.
      return new ActivitySetRadiusBinding((LinearLayout) rootView, banner, btnsave, cancelbtn,
          formContainer, seekDistanceBar, spinnerstudent, stopText, textft, textmi, textviewSpinner);
    }
    // Resolves the failed integer ID to its full resource name so the exception text can be read
    // without looking up numbers.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
