/*
 * Binds a profile-style layout to ten typed children under a RelativeLayout root: a card, a close
 * image, a list, a button, a circular image, a nested linear layout and four text views. Both
 * inflate overloads create the root from the layout resource and pass it to bind. bind checks each
 * required id in turn and builds the binding only if all ten are found. A single missing id aborts
 * the whole bind with an exception naming it, so a layout change that drops or renames any of
 * these views breaks every caller that binds this layout.
 */
package com.dornevo.NovoTraxBus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dornevo.NovoTraxBus.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CustomLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView Cardd;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final TextView lastSanetize;

  @NonNull
  public final ListView listview;

  @NonNull
  public final Button msg;

  @NonNull
  public final CircleImageView pImage;

  @NonNull
  public final LinearLayout profileLayout;

  @NonNull
  public final TextView stName;

  @NonNull
  public final TextView stSubtitle;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so the only way to get an instance is bind, which passes these ten views only after
   * checking that each is non-null.
   */
  private CustomLayoutBinding(@NonNull RelativeLayout rootView, @NonNull CardView Cardd,
      @NonNull ImageView closeImg, @NonNull TextView lastSanetize, @NonNull ListView listview,
      @NonNull Button msg, @NonNull CircleImageView pImage, @NonNull LinearLayout profileLayout,
      @NonNull TextView stName, @NonNull TextView stSubtitle, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.Cardd = Cardd;
    this.closeImg = closeImg;
    this.lastSanetize = lastSanetize;
    this.listview = listview;
    this.msg = msg;
    this.pImage = pImage;
    this.profileLayout = profileLayout;
    this.stName = stName;
    this.stSubtitle = stSubtitle;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params for the root even when attachToParent is false; attaching
    // is done explicitly below.
    View root = inflater.inflate(R.layout.custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLayoutBinding bind(@NonNull View rootView) {
    int id;
    // There are ten lookups in a fixed order, from Cardd through titleText. id is reassigned
    // before each one, so if, say, msg and titleText are both absent, the exception names msg, the
    // first one checked.
    missingId: {
      id = R.id.Cardd;
      CardView Cardd = rootView.findViewById(id);
      if (Cardd == null) {
        break missingId;
      }

      id = R.id.close_img;
      // Field names follow the resource ids, so the close_img id is exposed as closeImg.
      ImageView closeImg = rootView.findViewById(id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.lastSanetize;
      TextView lastSanetize = rootView.findViewById(id);
      if (lastSanetize == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.msg;
      Button msg = rootView.findViewById(id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.pImage;
      CircleImageView pImage = rootView.findViewById(id);
      if (pImage == null) {
        break missingId;
      }

      id = R.id.profileLayout;
      LinearLayout profileLayout = rootView.findViewById(id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.stName;
      TextView stName = rootView.findViewById(id);
      if (stName == null) {
        break missingId;
      }

      id = R.id.stSubtitle;
      TextView stSubtitle = rootView.findViewById(id);
      if (stSubtitle == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The root is cast to RelativeLayout, which the
      // layout's top-level element must be.
      return new CustomLayoutBinding((RelativeLayout) rootView, Cardd, closeImg, lastSanetize,
          listview, msg, pImage, profileLayout, stName, stSubtitle, titleText);
    }
    // getResourceName gives the full resource name for the id left over from the failed lookup,
    // which goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
