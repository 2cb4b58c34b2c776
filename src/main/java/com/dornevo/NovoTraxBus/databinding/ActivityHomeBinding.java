/*
 * Holds typed references to the views of the activity_home layout so callers can reach them
 * without repeated lookups. Either inflate overload creates the layout and passes its root to
 * bind. bind finds each required child by id in a fixed order and builds the binding only when all
 * fifteen are present; otherwise it throws, naming the first missing id. The root must be a
 * LinearLayout, because bind casts it. All fields are final and set once in the private
 * constructor, so a binding never changes after bind returns.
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
import androidx.viewbinding.ViewBinding;

import com.dornevo.NovoTraxBus.R;

import ru.nikartm.support.ImageBadgeView;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView StudentsTv;

  @NonNull
  public final RelativeLayout addRequests;

  @NonNull
  public final TextView addRequestsTv;

  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final RelativeLayout help;

  @NonNull
  public final TextView helpTv;

  @NonNull
  public final ImageBadgeView ibvIcon2;

  @NonNull
  public final ImageBadgeView ivCountShare;

  @NonNull
  public final RelativeLayout map;

  @NonNull
  public final TextView mapTv;

  @NonNull
  public final RelativeLayout notification;

  @NonNull
  public final TextView notificationTv;

  @NonNull
  public final RelativeLayout settings;

  @NonNull
  public final TextView settingsTV;

  @NonNull
  public final RelativeLayout students;

  /**
   * Only bind calls this constructor, and only after checking that every argument is non-null,
   * which is what backs the NonNull annotations on the public fields.
   */
  private ActivityHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView StudentsTv,
      @NonNull RelativeLayout addRequests, @NonNull TextView addRequestsTv,
      @NonNull FrameLayout banner, @NonNull RelativeLayout help, @NonNull TextView helpTv,
      @NonNull ImageBadgeView ibvIcon2, @NonNull ImageBadgeView ivCountShare,
      @NonNull RelativeLayout map, @NonNull TextView mapTv, @NonNull RelativeLayout notification,
      @NonNull TextView notificationTv, @NonNull RelativeLayout settings,
      @NonNull TextView settingsTV, @NonNull RelativeLayout students) {
    this.rootView = rootView;
    this.StudentsTv = StudentsTv;
    this.addRequests = addRequests;
    this.addRequestsTv = addRequestsTv;
    this.banner = banner;
    this.help = help;
    this.helpTv = helpTv;
    this.ibvIcon2 = ibvIcon2;
    this.ivCountShare = ivCountShare;
    this.map = map;
    this.mapTv = mapTv;
    this.notification = notification;
    this.notificationTv = notificationTv;
    this.settings = settings;
    this.settingsTV = settingsTV;
    this.students = students;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached anywhere and root layout attributes
    // that need a container are not applied; the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching. With true the inflater would return the
    // parent instead of the layout root, and bind would search the wrong view. Passing parent
    // still lets the root take its layout params from it.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      // parent is used only here, so it may be null when attachToParent is false; when
      // attachToParent is true it must be non-null for addView to succeed.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in this order, starting with StudentsTv, so when several views are absent
      // the error reports the earliest one in this sequence.
      id = R.id.StudentsTv;
      TextView StudentsTv = rootView.findViewById(id);
      if (StudentsTv == null) {
        break missingId;
      }

      id = R.id.addRequests;
      RelativeLayout addRequests = rootView.findViewById(id);
      if (addRequests == null) {
        break missingId;
      }

      id = R.id.addRequestsTv;
      TextView addRequestsTv = rootView.findViewById(id);
      if (addRequestsTv == null) {
        break missingId;
      }

      id = R.id.banner;
      FrameLayout banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.help;
      RelativeLayout help = rootView.findViewById(id);
      if (help == null) {
        break missingId;
      }

      id = R.id.helpTv;
      TextView helpTv = rootView.findViewById(id);
      if (helpTv == null) {
        break missingId;
      }

      id = R.id.ibv_icon2;
      ImageBadgeView ibvIcon2 = rootView.findViewById(id);
      if (ibvIcon2 == null) {
        break missingId;
      }

      id = R.id.ivCountShare;
      ImageBadgeView ivCountShare = rootView.findViewById(id);
      if (ivCountShare == null) {
        break missingId;
      }

      id = R.id.map;
      RelativeLayout map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.mapTv;
      TextView mapTv = rootView.findViewById(id);
      if (mapTv == null) {
        break missingId;
      }

      id = R.id.notification;
      RelativeLayout notification = rootView.findViewById(id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.notificationTv;
      TextView notificationTv = rootView.findViewById(id);
      if (notificationTv == null) {
        break missingId;
      }

      id = R.id.settings;
      RelativeLayout settings = rootView.findViewById(id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.settingsTV;
      TextView settingsTV = rootView.findViewById(id);
      if (settingsTV == null) {
        break missingId;
      }

      id = R.id.students;
      RelativeLayout students = rootView.findViewById(id);
      if (students == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivityHomeBinding((LinearLayout) rootView, StudentsTv, addRequests, addRequestsTv,
          banner, help, helpTv, ibvIcon2, ivCountShare, map, mapTv, notification, notificationTv,
          settings, settingsTV, students);
    }
    // id still holds the last id assigned before the break, which is the missing one, and
    // getResourceName turns it into the package:type/entry form. For example, if settings is
    // absent, StudentsTv through notificationTv were found, so the message ends in id/settings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
