/*
 * Binds the activity_gyhd layout and gives typed access to a title binding, a save button, a grid
 * container, several EditText fields and two plain TextViews. Both inflate overloads end in bind,
 * which resolves each id in turn and wraps the included title in LayoutTitleBinding. The instance
 * is built only when nothing is missing; a missing id aborts with a NullPointerException that
 * carries its resource name.
 */
package com.calrevex.fxry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.fxry.R;

public final class ActivityGyhdBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final LayoutTitleBinding layoutTitle;

  public final Button saveBtn;

  public final LinearLayout toplayout;

  /**
   * GridLayout from android.widget, not the androidx one, so the layout's view must be that class
   * or the assignment in bind throws ClassCastException.
   */
  public final GridLayout tuLayout;

  public final EditText tvBgnr;

  public final EditText tvBz;

  public final EditText tvHdbx;

  public final EditText tvHddz;

  public final EditText tvHdsc;

  /**
   * tvHdsj and tvZzdw are TextView while the other tv fields are EditText, so code that expects
   * EditText methods cannot use these two without a cast.
   */
  public final TextView tvHdsj;

  public final TextView tvZzdw;

  private ActivityGyhdBinding(LinearLayoutCompat rootView, LayoutTitleBinding layoutTitle,
      Button saveBtn, LinearLayout toplayout, GridLayout tuLayout, EditText tvBgnr, EditText tvBz,
      EditText tvHdbx, EditText tvHddz, EditText tvHdsc, TextView tvHdsj, TextView tvZzdw) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.saveBtn = saveBtn;
    this.toplayout = toplayout;
    this.tuLayout = tuLayout;
    this.tvBgnr = tvBgnr;
    this.tvBz = tvBz;
    this.tvHdbx = tvHdbx;
    this.tvHddz = tvHddz;
    this.tvHdsc = tvHdsc;
    this.tvHdsj = tvHdsj;
    this.tvZzdw = tvZzdw;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and attachToParent false; the parent is
   * never touched, so passing null is harmless.
   */
  public static ActivityGyhdBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityGyhdBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_gyhd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * layout_title is checked first here, so a missing title is reported before any other absent
   * view. Its nested binding is also built before save_btn is looked up.
   */
  public static ActivityGyhdBinding bind(View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.save_btn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.toplayout;
      LinearLayout toplayout = ViewBindings.findChildViewById(rootView, id);
      if (toplayout == null) {
        break missingId;
      }

      id = R.id.tu_layout;
      GridLayout tuLayout = ViewBindings.findChildViewById(rootView, id);
      if (tuLayout == null) {
        break missingId;
      }

      id = R.id.tv_bgnr;
      EditText tvBgnr = ViewBindings.findChildViewById(rootView, id);
      if (tvBgnr == null) {
        break missingId;
      }

      id = R.id.tv_bz;
      EditText tvBz = ViewBindings.findChildViewById(rootView, id);
      if (tvBz == null) {
        break missingId;
      }

      id = R.id.tv_hdbx;
      EditText tvHdbx = ViewBindings.findChildViewById(rootView, id);
      if (tvHdbx == null) {
        break missingId;
      }

      id = R.id.tv_hddz;
      EditText tvHddz = ViewBindings.findChildViewById(rootView, id);
      if (tvHddz == null) {
        break missingId;
      }

      id = R.id.tv_hdsc;
      EditText tvHdsc = ViewBindings.findChildViewById(rootView, id);
      if (tvHdsc == null) {
        break missingId;
      }

      id = R.id.tv_hdsj;
      TextView tvHdsj = ViewBindings.findChildViewById(rootView, id);
      if (tvHdsj == null) {
        break missingId;
      }

      id = R.id.tv_zzdw;
      TextView tvZzdw = ViewBindings.findChildViewById(rootView, id);
      if (tvZzdw == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameter list. Several EditText parameters
      // sit side by side, so swapping two of them would compile and bind fields to the wrong
      // views.
      return new ActivityGyhdBinding((LinearLayoutCompat) rootView, binding_layoutTitle, saveBtn,
          toplayout, tuLayout, tvBgnr, tvBz, tvHdbx, tvHddz, tvHdsc, tvHdsj, tvZzdw);
    }
    // id still holds the last id attempted, which is the missing one, because each assignment
    // comes before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
