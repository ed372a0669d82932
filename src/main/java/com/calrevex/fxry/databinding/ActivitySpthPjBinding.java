/*
 * Binds the activity_spth_pj layout to typed fields, all under a LinearLayoutCompat root. The
 * fields are a RadioGroup with three RadioButtons, an EditText, a Button, two LinearLayouts and a
 * LayoutTitleBinding for the layout_title subtree. inflate creates the tree and hands it to bind,
 * which checks the nine IDs in order and returns a binding only when all are found; otherwise it
 * throws naming the first absent ID.
 */
package com.calrevex.fxry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.fxry.R;

public final class ActivitySpthPjBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout bmyyyLayout;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final RadioGroup pjjg;

  @NonNull
  public final RadioButton pjjgBmy;

  @NonNull
  public final RadioButton pjjgMy;

  @NonNull
  public final RadioButton pjjgYb;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final LinearLayout toplayout;

  @NonNull
  public final EditText tvBmyyy;

  private ActivitySpthPjBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout bmyyyLayout, @NonNull LayoutTitleBinding layoutTitle,
      @NonNull RadioGroup pjjg, @NonNull RadioButton pjjgBmy, @NonNull RadioButton pjjgMy,
      @NonNull RadioButton pjjgYb, @NonNull Button saveBtn, @NonNull LinearLayout toplayout,
      @NonNull EditText tvBmyyy) {
    this.rootView = rootView;
    this.bmyyyLayout = bmyyyLayout;
    this.layoutTitle = layoutTitle;
    this.pjjg = pjjg;
    this.pjjgBmy = pjjgBmy;
    this.pjjgMy = pjjgMy;
    this.pjjgYb = pjjgYb;
    this.saveBtn = saveBtn;
    this.toplayout = toplayout;
    this.tvBmyyy = tvBmyyy;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpthPjBinding inflate(@NonNull LayoutInflater inflater) {
    // Called with no parent, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpthPjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here, so the inflater returns the layout root. addView
    // then attaches it, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_spth_pj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpthPjBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bmyyy_layout;
      LinearLayout bmyyyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bmyyyLayout == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Wraps the found view at once, before pjjg and the later IDs are checked, so this nested
      // bind runs even if one of them is missing.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.pjjg;
      RadioGroup pjjg = ViewBindings.findChildViewById(rootView, id);
      if (pjjg == null) {
        break missingId;
      }

      // The buttons are searched from rootView, not from pjjg, so finding them does not depend on
      // their being children of that group.
      id = R.id.pjjg_bmy;
      RadioButton pjjgBmy = ViewBindings.findChildViewById(rootView, id);
      if (pjjgBmy == null) {
        break missingId;
      }

      id = R.id.pjjg_my;
      RadioButton pjjgMy = ViewBindings.findChildViewById(rootView, id);
      if (pjjgMy == null) {
        break missingId;
      }

      id = R.id.pjjg_yb;
      RadioButton pjjgYb = ViewBindings.findChildViewById(rootView, id);
      if (pjjgYb == null) {
        break missingId;
      }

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

      id = R.id.tv_bmyyy;
      EditText tvBmyyy = ViewBindings.findChildViewById(rootView, id);
      if (tvBmyyy == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root; the constructor receives the nested title
      // binding rather than its view.
      return new ActivitySpthPjBinding((LinearLayoutCompat) rootView, bmyyyLayout,
          binding_layoutTitle, pjjg, pjjgBmy, pjjgMy, pjjgYb, saveBtn, toplayout, tvBmyyy);
    }
    // id holds the lookup that broke out: if pjjg_my is the only absent view, pjjg_bmy has passed
    // and the message ends with id/pjjg_my.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
