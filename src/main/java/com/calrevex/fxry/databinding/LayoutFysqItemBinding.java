/*
 * Wraps the layout_item_fysq layout, a LinearLayout root with four TextViews and a nested
 * LinearLayout named hfnrContent. Creation flows from inflate to bind, or straight to bind for a
 * root inflated elsewhere. bind resolves all five children by ID in a fixed order and only then
 * calls the private constructor. The finished object exposes the children as public final fields
 * and does no lookups afterwards, so it can be held alongside its root and reused.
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

public final class LayoutFysqItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hfnr;

  @NonNull
  public final LinearLayout hfnrContent;

  @NonNull
  public final TextView nr;

  @NonNull
  public final TextView sfhf;

  @NonNull
  public final TextView time;

  /**
   * Private, because bind is the only caller, so the arguments are always the non-null results of
   * its lookups.
   */
  private LayoutFysqItemBinding(@NonNull LinearLayout rootView, @NonNull TextView hfnr,
      @NonNull LinearLayout hfnrContent, @NonNull TextView nr, @NonNull TextView sfhf,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.hfnr = hfnr;
    this.hfnrContent = hfnrContent;
    this.nr = nr;
    this.sfhf = sfhf;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFysqItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFysqItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when the caller asks to attach, so inflate returns the item's own
    // root rather than the parent; bind needs that root to find its children and to cast.
    View root = inflater.inflate(R.layout.layout_fysq_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFysqItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Five lookups run in the order hfnr, hfnr_content, nr, sfhf, time. If, for example, nr and
    // time are both missing, the search stops at nr and that is the ID reported.
    missingId: {
      id = R.id.hfnr;
      TextView hfnr = ViewBindings.findChildViewById(rootView, id);
      if (hfnr == null) {
        break missingId;
      }

      id = R.id.hfnr_content;
      LinearLayout hfnrContent = ViewBindings.findChildViewById(rootView, id);
      if (hfnrContent == null) {
        break missingId;
      }

      id = R.id.nr;
      TextView nr = ViewBindings.findChildViewById(rootView, id);
      if (nr == null) {
        break missingId;
      }

      id = R.id.sfhf;
      TextView sfhf = ViewBindings.findChildViewById(rootView, id);
      if (sfhf == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root is another type throws
      // ClassCastException instead of the missing-view error.
      return new LayoutFysqItemBinding((LinearLayout) rootView, hfnr, hfnrContent, nr, sfhf, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
