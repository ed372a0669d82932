/*
 * Holds typed references to every named view in layout_ycbf_item: a LinearLayout root, eight
 * TextViews including delBtn and editBtn, and three nested LinearLayouts. inflate builds the tree
 * and passes it to bind. bind resolves all eleven children by ID in a fixed order and only then
 * calls the private constructor. The finished object keeps the views in public final fields, so
 * callers read and change them directly without further lookups.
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

public final class LayoutYcbfItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * delBtn and editBtn are typed as TextView, not Button, so callers can only use TextView and
   * View methods on them without a cast.
   */
  @NonNull
  public final TextView delBtn;

  @NonNull
  public final TextView editBtn;

  @NonNull
  public final TextView hfnr;

  @NonNull
  public final LinearLayout hfnrContent;

  @NonNull
  public final LinearLayout hfsjLayout;

  @NonNull
  public final TextView nr;

  @NonNull
  public final TextView sfhf;

  @NonNull
  public final TextView sqbflx;

  @NonNull
  public final LinearLayout sqsjLayout;

  @NonNull
  public final TextView whSqrq;

  @NonNull
  public final TextView yhSqrq;

  /**
   * Takes the eleven children in alphabetical order of their IDs, the same order bind finds them
   * in. A view added to the layout has to be carried through the fields, this constructor and bind
   * together.
   */
  private LayoutYcbfItemBinding(@NonNull LinearLayout rootView, @NonNull TextView delBtn,
      @NonNull TextView editBtn, @NonNull TextView hfnr, @NonNull LinearLayout hfnrContent,
      @NonNull LinearLayout hfsjLayout, @NonNull TextView nr, @NonNull TextView sfhf,
      @NonNull TextView sqbflx, @NonNull LinearLayout sqsjLayout, @NonNull TextView whSqrq,
      @NonNull TextView yhSqrq) {
    this.rootView = rootView;
    this.delBtn = delBtn;
    this.editBtn = editBtn;
    this.hfnr = hfnr;
    this.hfnrContent = hfnrContent;
    this.hfsjLayout = hfsjLayout;
    this.nr = nr;
    this.sfhf = sfhf;
    this.sqbflx = sqbflx;
    this.sqsjLayout = sqsjLayout;
    this.whSqrq = whSqrq;
    this.yhSqrq = yhSqrq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutYcbfItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is created detached, and its XML layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutYcbfItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false keeps the returned View as the item's own root,
    // which bind needs for the lookup and for its cast; addView below attaches only on request.
    View root = inflater.inflate(R.layout.layout_ycbf_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutYcbfItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Eleven checks run in sequence and the first null stops the rest. For example, if sfhf and
    // yh_sqrq were both missing, del_btn through nr would be found, the break would happen at
    // sfhf, and the message would name sfhf alone.
    missingId: {
      id = R.id.del_btn;
      TextView delBtn = ViewBindings.findChildViewById(rootView, id);
      if (delBtn == null) {
        break missingId;
      }

      id = R.id.edit_btn;
      TextView editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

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

      id = R.id.hfsj_layout;
      LinearLayout hfsjLayout = ViewBindings.findChildViewById(rootView, id);
      if (hfsjLayout == null) {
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

      id = R.id.sqbflx;
      TextView sqbflx = ViewBindings.findChildViewById(rootView, id);
      if (sqbflx == null) {
        break missingId;
      }

      id = R.id.sqsj_layout;
      LinearLayout sqsjLayout = ViewBindings.findChildViewById(rootView, id);
      if (sqsjLayout == null) {
        break missingId;
      }

      id = R.id.wh_sqrq;
      TextView whSqrq = ViewBindings.findChildViewById(rootView, id);
      if (whSqrq == null) {
        break missingId;
      }

      id = R.id.yh_sqrq;
      TextView yhSqrq = ViewBindings.findChildViewById(rootView, id);
      if (yhSqrq == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException rather
      // than the missing-view exception.
      return new LayoutYcbfItemBinding((LinearLayout) rootView, delBtn, editBtn, hfnr, hfnrContent,
          hfsjLayout, nr, sfhf, sqbflx, sqsjLayout, whSqrq, yhSqrq);
    }
    // id here is always one of the R.id constants assigned above, the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
