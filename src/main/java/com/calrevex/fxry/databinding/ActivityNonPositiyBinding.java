/*
 * Binds the activity_non_positiy layout, whose root is a ConstraintLayout, to typed fields for
 * five TextViews and one LinearLayoutCompat. inflate builds the tree and defers to bind. bind
 * finds each view by ID in a fixed order and either returns a binding with all six set or throws
 * naming the first ID it could not find.
 */
package com.calrevex.fxry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.fxry.R;

public final class ActivityNonPositiyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bbh;

  @NonNull
  public final TextView copy;

  @NonNull
  public final TextView goToLogin;

  @NonNull
  public final TextView sbh;

  @NonNull
  public final LinearLayoutCompat sbhLayout;

  @NonNull
  public final TextView ts;

  private ActivityNonPositiyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bbh,
      @NonNull TextView copy, @NonNull TextView goToLogin, @NonNull TextView sbh,
      @NonNull LinearLayoutCompat sbhLayout, @NonNull TextView ts) {
    this.rootView = rootView;
    this.bbh = bbh;
    this.copy = copy;
    this.goToLogin = goToLogin;
    this.sbh = sbh;
    this.sbhLayout = sbhLayout;
    this.ts = ts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNonPositiyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNonPositiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params are built for parent when one is given, yet the layout root is returned rather
    // than parent; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_non_positiy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNonPositiyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups search only below rootView and run in the order bbh, copy, go_to_login, sbh,
    // sbh_layout, ts; a break from any of them skips the constructor.
    missingId: {
      id = R.id.bbh;
      TextView bbh = ViewBindings.findChildViewById(rootView, id);
      if (bbh == null) {
        break missingId;
      }

      id = R.id.copy;
      TextView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.go_to_login;
      TextView goToLogin = ViewBindings.findChildViewById(rootView, id);
      if (goToLogin == null) {
        break missingId;
      }

      id = R.id.sbh;
      TextView sbh = ViewBindings.findChildViewById(rootView, id);
      if (sbh == null) {
        break missingId;
      }

      id = R.id.sbh_layout;
      LinearLayoutCompat sbhLayout = ViewBindings.findChildViewById(rootView, id);
      if (sbhLayout == null) {
        break missingId;
      }

      id = R.id.ts;
      TextView ts = ViewBindings.findChildViewById(rootView, id);
      if (ts == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException even
      // after every lookup succeeded.
      return new ActivityNonPositiyBinding((ConstraintLayout) rootView, bbh, copy, goToLogin, sbh,
          sbhLayout, ts);
    }
    // getResourceName turns the numeric ID left in id into its full resource name, so if only
    // sbh_layout is absent the message ends with id/sbh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
