/*
 * Gives typed access to layout_xxcx_item: a LinearLayout root with two TextViews, date and text.
 * inflate creates the tree from the resource, and bind finds both children by ID before building
 * the holder, so every returned instance has all three views set.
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

public final class LayoutXxcxItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView text;

  /**
   * Private, so instances exist only after bind's checks pass.
   */
  private LayoutXxcxItemBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.date = date;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutXxcxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutXxcxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the call returns the item root itself. The explicit addView then
    // attaches it only when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_xxcx_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutXxcxItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // date is looked up before text; when both are absent the exception names date.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new LayoutXxcxItemBinding((LinearLayout) rootView, date, text);
    }
    // The resource name, not the int ID, goes into the exception so the missing view is readable
    // in the trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
