/*
 * Binds the version_update_download layout, a LinearLayout root holding an update text and a
 * ProgressBar, to typed fields. Each inflate path ends in bind, which resolves both children by id
 * and either returns a binding or throws with the name of the first missing id.
 */
package com.calrevex.fxry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.fxry.R;

public final class VersionUpdateDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final ProgressBar updatePb;

  private VersionUpdateDownloadBinding(@NonNull LinearLayout rootView, @NonNull TextView tvUpdate,
      @NonNull ProgressBar updatePb) {
    this.rootView = rootView;
    this.tvUpdate = tvUpdate;
    this.updatePb = updatePb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VersionUpdateDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without a container's layout params and stays detached
    // until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VersionUpdateDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the value passed on to bind is the inflated root and not the
    // parent.
    View root = inflater.inflate(R.layout.version_update_download, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VersionUpdateDownloadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        // Leaving the block here skips the update_pb lookup, so when both views are missing only
        // tv_update is reported.
        break missingId;
      }

      id = R.id.update_pb;
      // The result is assigned as a ProgressBar, so a view with this id of another class fails
      // here with ClassCastException.
      ProgressBar updatePb = ViewBindings.findChildViewById(rootView, id);
      if (updatePb == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a LinearLayout.
      return new VersionUpdateDownloadBinding((LinearLayout) rootView, tvUpdate, updatePb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
