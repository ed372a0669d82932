/*
 * Wraps the activity_call_fragment layout in typed fields. inflate builds the view tree and passes
 * it to bind, which looks up the call_play and callee children, wraps each in its own nested
 * binding, and stores them with the root FrameLayout. A missing child stops binding with a
 * NullPointerException that names that ID.
 */
package com.calrevex.fxry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.fxry.R;

public final class ActivityCallFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VideoOnTheCallBinding callPlay;

  @NonNull
  public final VideoCalleeBinding callee;

  @NonNull
  public final FrameLayout clRoot;

  private ActivityCallFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull VideoOnTheCallBinding callPlay, @NonNull VideoCalleeBinding callee,
      @NonNull FrameLayout clRoot) {
    this.rootView = rootView;
    this.callPlay = callPlay;
    this.callee = callee;
    this.clRoot = clRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be taken from it, and attaching happens
    // below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_call_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.call_play;
      View callPlay = ViewBindings.findChildViewById(rootView, id);
      if (callPlay == null) {
        break missingId;
      }
      VideoOnTheCallBinding binding_callPlay = VideoOnTheCallBinding.bind(callPlay);

      id = R.id.callee;
      View callee = ViewBindings.findChildViewById(rootView, id);
      if (callee == null) {
        break missingId;
      }
      VideoCalleeBinding binding_callee = VideoCalleeBinding.bind(callee);

      // clRoot is the root view itself rather than a looked-up child, so it needs no null check.
      // Both casts throw ClassCastException if the root is not a FrameLayout.
      FrameLayout clRoot = (FrameLayout) rootView;

      return new ActivityCallFragmentBinding((FrameLayout) rootView, binding_callPlay,
          binding_callee, clRoot);
    }
    // This is reached only through a break. If call_play is found but callee is not, id still
    // holds R.id.callee and the message names callee.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
