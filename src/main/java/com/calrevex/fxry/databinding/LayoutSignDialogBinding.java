/*
 * Holds typed references into layout_sign_dialog: a LinearLayout root with a Button named btn and
 * a ProgressBar named djs. inflate creates the tree and passes it to bind. bind looks both
 * children up by ID and fails with a NullPointerException naming the first one that is absent.
 */
package com.calrevex.fxry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.fxry.R;

public final class LayoutSignDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final ProgressBar djs;

  /**
   * Private, so construction only goes through bind, which has already null-checked btn and djs.
   */
  private LayoutSignDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btn,
      @NonNull ProgressBar djs) {
    this.rootView = rootView;
    this.btn = btn;
    this.djs = djs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned View is this layout's root. Attaching to a
    // parent, if asked, happens just below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_sign_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // btn is checked before djs; if btn is missing, djs is never looked up and the message names
    // btn.
    missingId: {
      id = R.id.btn;
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.djs;
      ProgressBar djs = ViewBindings.findChildViewById(rootView, id);
      if (djs == null) {
        break missingId;
      }

      return new LayoutSignDialogBinding((LinearLayout) rootView, btn, djs);
    }
    // Reached only by a break, so id is the first child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
