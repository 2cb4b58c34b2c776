/*
 * Binds a list row layout with two buttons, a text view and a circular image under a LinearLayout
 * root. A row is created through inflate, usually with its list as parent, and bind resolves the
 * four children by id. If any child is missing, bind stops and throws instead of building the
 * binding, so every field of a returned instance is usable.
 */
package com.dornevo.NovoTraxBus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dornevo.NovoTraxBus.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AddRequestRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button accept;

  @NonNull
  public final TextView data;

  @NonNull
  public final CircleImageView imageview;

  @NonNull
  public final Button reject;

  private AddRequestRecyclerBinding(@NonNull LinearLayout rootView, @NonNull Button accept,
      @NonNull TextView data, @NonNull CircleImageView imageview, @NonNull Button reject) {
    this.rootView = rootView;
    this.accept = accept;
    this.data = data;
    this.imageview = imageview;
    this.reject = reject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddRequestRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddRequestRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For a list row, passing the list as parent with attachToParent false gives the row proper
    // layout params. The list then adds the row itself.
    View root = inflater.inflate(R.layout.add_request_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddRequestRecyclerBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in the order accept, data, imageview, reject, and the first one missing
    // is the one named in the exception.
    missingId: {
      id = R.id.accept;
      Button accept = rootView.findViewById(id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.data;
      TextView data = rootView.findViewById(id);
      if (data == null) {
        break missingId;
      }

      id = R.id.imageview;
      CircleImageView imageview = rootView.findViewById(id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.reject;
      Button reject = rootView.findViewById(id);
      if (reject == null) {
        break missingId;
      }

      // The cast requires the row layout's root element to be a LinearLayout.
      return new AddRequestRecyclerBinding((LinearLayout) rootView, accept, data, imageview, reject);
    }
    // This is only reached by a break from the block above, when id still holds the id of the
    // child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
