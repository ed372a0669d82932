/*
 * Binds the activity_gesture_lock layout and exposes a gesture lock view from the gesturelock
 * library package, a nested title binding, a container and a state label as final fields. inflate
 * hands the inflated root to bind. bind looks up all four children and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.calrevex.fxry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.fxry.R;
import com.calrevex.gesturelock.view.GestureLockViewGroup;

public final class ActivityGestureLockBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  /**
   * Typed as the library's GestureLockViewGroup, so a view with this id but of another class makes
   * bind throw ClassCastException.
   */
  public final GestureLockViewGroup gesturelock;

  public final LayoutTitleBinding layoutTitle;

  public final LinearLayout toplayout;

  public final TextView tvState;

  private ActivityGestureLockBinding(LinearLayoutCompat rootView, GestureLockViewGroup gesturelock,
      LayoutTitleBinding layoutTitle, LinearLayout toplayout, TextView tvState) {
    this.rootView = rootView;
    this.gesturelock = gesturelock;
    this.layoutTitle = layoutTitle;
    this.toplayout = toplayout;
    this.tvState = tvState;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static ActivityGestureLockBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the view itself when asked, so bind always receives the
   * layout's own root rather than the parent.
   */
  public static ActivityGestureLockBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_gesture_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order gesturelock, layout_title, toplayout, tv_state; if both toplayout and
   * tv_state are missing, only toplayout is reported.
   */
  public static ActivityGestureLockBinding bind(View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    missingId: {
      id = R.id.gesturelock;
      GestureLockViewGroup gesturelock = ViewBindings.findChildViewById(rootView, id);
      if (gesturelock == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.toplayout;
      LinearLayout toplayout = ViewBindings.findChildViewById(rootView, id);
      if (toplayout == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded, so no field of the new instance is null.
      return new ActivityGestureLockBinding((LinearLayoutCompat) rootView, gesturelock,
          binding_layoutTitle, toplayout, tvState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
