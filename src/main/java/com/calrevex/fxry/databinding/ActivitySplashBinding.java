/*
 * Binds the activity_splash layout: inflate builds it and bind finds the two TextViews title and
 * title_z beneath the ConstraintLayout root, returning a binding only when both exist.
 */
package com.calrevex.fxry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.fxry.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleZ;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull TextView titleZ) {
    this.rootView = rootView;
    this.title = title;
    this.titleZ = titleZ;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent if one is given, but the layout root is what gets returned;
    // attaching by addView needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_z;
      TextView titleZ = ViewBindings.findChildViewById(rootView, id);
      if (titleZ == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivitySplashBinding((ConstraintLayout) rootView, title, titleZ);
    }
    // id names whichever of the two lookups failed first: a missing title is reported even if
    // title_z is also absent, since title_z is never searched in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
