/*
 * Binds the upgrade-to-premium layout to typed, non-null references for its root and four
 * children. Both inflate overloads load the layout resource and pass the new root to bind. bind
 * can also wrap a view that was inflated elsewhere. bind looks up each child by id and builds the
 * instance only if every lookup succeeds; otherwise it throws, so no binding ever holds a missing
 * view.
 */
package com.dornevo.NovoTraxBus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dornevo.NovoTraxBus.R;

public final class ActivityUpgradeToPremiumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView aboutText;

  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button subscribeButton;

  private ActivityUpgradeToPremiumBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView aboutText, @NonNull FrameLayout banner, @NonNull ImageView imageView,
      @NonNull Button subscribeButton) {
    this.rootView = rootView;
    this.aboutText = aboutText;
    this.banner = banner;
    this.imageView = imageView;
    this.subscribeButton = subscribeButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpgradeToPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpgradeToPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent even when not attaching lets the inflater size the root's layout params
    // from it. Attaching is done separately below, so attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_upgrade_to_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpgradeToPremiumBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so leaving the block early keeps the id of the
    // first child not found. For example, if banner is absent, aboutText was already found and the
    // exception names the banner id.
    missingId: {
      id = R.id.aboutText;
      TextView aboutText = rootView.findViewById(id);
      if (aboutText == null) {
        break missingId;
      }

      id = R.id.banner;
      FrameLayout banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.subscribeButton;
      Button subscribeButton = rootView.findViewById(id);
      if (subscribeButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityUpgradeToPremiumBinding((RelativeLayout) rootView, aboutText, banner,
          imageView, subscribeButton);
    }
    // getResourceName turns the numeric id into its readable resource name, so the error message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
