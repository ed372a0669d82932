/*
 * Binds layout_xxzx_item, a LinearLayout root with the TextViews date and title. Either inflate
 * overload builds the tree and passes it to bind. bind looks up date, then title, and either
 * returns the holder or throws a NullPointerException naming the first missing ID.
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

public final class LayoutXxzxItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView title;

  private LayoutXxzxItemBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.date = date;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutXxzxItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root not attached anywhere; a caller placing it into a container must add it
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutXxzxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_xxzx_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutXxzxItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // The same R.id.date constant appears in other item layouts; the search is limited to views
      // under this root, so the match comes from this item's tree only.
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new LayoutXxzxItemBinding((LinearLayout) rootView, date, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
