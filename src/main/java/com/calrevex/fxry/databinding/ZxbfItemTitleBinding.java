/*
 * Binds the zxbf_item_title layout, a LinearLayout root holding a nested LinearLayout named
 * countent and two text views, more and title, to typed fields. inflate builds the views and
 * passes the root to bind, which finds the three children by id in order and throws with the name
 * of the first one that is absent.
 */
package com.calrevex.fxry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.fxry.R;

public final class ZxbfItemTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout countent;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView title;

  private ZxbfItemTitleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout countent,
      @NonNull TextView more, @NonNull TextView title) {
    this.rootView = rootView;
    this.countent = countent;
    this.more = more;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZxbfItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is not attached and gets no container layout params, so the
    // caller must add getRoot() to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZxbfItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so the inflated root, not the parent, is what bind
    // receives.
    View root = inflater.inflate(R.layout.zxbf_item_title, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZxbfItemTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.countent;
      // The LinearLayout type comes from the variable, so a countent view of another class throws
      // ClassCastException at this line.
      LinearLayout countent = ViewBindings.findChildViewById(rootView, id);
      if (countent == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      // Reached only after countent and more are found; if title alone is missing, the message
      // names title.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new ZxbfItemTitleBinding((LinearLayout) rootView, countent, more, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
