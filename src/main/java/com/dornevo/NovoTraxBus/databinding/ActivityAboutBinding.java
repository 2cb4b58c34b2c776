/*
 * Holds typed references to the views of R.layout.activity_about: a LinearLayout root plus the
 * banner FrameLayout and three TextViews. Both inflate overloads build the tree and hand it to
 * bind. bind looks up every child by ID and either calls the private constructor or throws, naming
 * the first ID it could not find. Callers use getRoot for the root view and read the public
 * fields; no field changes once set.
 */
package com.dornevo.NovoTraxBus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dornevo.NovoTraxBus.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView termsConditiontv;

  @NonNull
  public final TextView versiontxt;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout banner,
      @NonNull TextView privacyPolicy, @NonNull TextView termsConditiontv,
      @NonNull TextView versiontxt) {
    this.rootView = rootView;
    this.banner = banner;
    this.privacyPolicy = privacyPolicy;
    this.termsConditiontv = termsConditiontv;
    this.versiontxt = versiontxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root's layout_ attributes are not turned into
    // LayoutParams until something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.banner;
      FrameLayout banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      TextView privacyPolicy = rootView.findViewById(id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.termsConditiontv;
      TextView termsConditiontv = rootView.findViewById(id);
      if (termsConditiontv == null) {
        break missingId;
      }

      id = R.id.versiontxt;
      TextView versiontxt = rootView.findViewById(id);
      if (versiontxt == null) {
        break missingId;
      }

      return new ActivityAboutBinding((LinearLayout) rootView, banner, privacyPolicy,
          termsConditiontv, versiontxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
