/*
 * Binds the activity_daily_report layout to typed fields. inflate creates the tree from the layout
 * and hands the root to bind. bind looks up seven IDs in a fixed order and turns the included
 * layout_title view into a LayoutTitleBinding. Only if every lookup succeeds does it build the
 * immutable binding around the LinearLayoutCompat root.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.fxry.R;

public final class ActivityDailyReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final LinearLayout toplayout;

  @NonNull
  public final GridLayout tuLayout;

  @NonNull
  public final TextView tvBgfs;

  @NonNull
  public final EditText tvBgnr;

  @NonNull
  public final TextView tvBgsj;

  /**
   * Only bind calls this constructor, after each lookup has returned non-null, and that is what
   * lets every field be marked NonNull.
   */
  private ActivityDailyReportBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LayoutTitleBinding layoutTitle, @NonNull Button saveBtn,
      @NonNull LinearLayout toplayout, @NonNull GridLayout tuLayout, @NonNull TextView tvBgfs,
      @NonNull EditText tvBgnr, @NonNull TextView tvBgsj) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.saveBtn = saveBtn;
    this.toplayout = toplayout;
    this.tuLayout = tuLayout;
    this.tvBgfs = tvBgfs;
    this.tvBgnr = tvBgnr;
    this.tvBgsj = tvBgsj;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailyReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses parent for layout params. With
    // attachToParent true, parent must not be null because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_daily_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDailyReportBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The included title layout is found as a plain View and then bound on its own. Its inner
      // views are reached through layoutTitle rather than through this class.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.save_btn;
      // findChildViewById is generic, so the view is cast to the declared type on assignment. A
      // save_btn that is not a Button gives ClassCastException instead of a null.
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

      id = R.id.tv_bgfs;
      TextView tvBgfs = ViewBindings.findChildViewById(rootView, id);
      if (tvBgfs == null) {
        break missingId;
      }

      id = R.id.tv_bgnr;
      EditText tvBgnr = ViewBindings.findChildViewById(rootView, id);
      if (tvBgnr == null) {
        break missingId;
      }

      id = R.id.tv_bgsj;
      TextView tvBgsj = ViewBindings.findChildViewById(rootView, id);
      if (tvBgsj == null) {
        break missingId;
      }

      return new ActivityDailyReportBinding((LinearLayoutCompat) rootView, binding_layoutTitle,
          saveBtn, toplayout, tuLayout, tvBgfs, tvBgnr, tvBgsj);
    }
    // Only the first missing view is reported. If tu_layout and tv_bgsj are both absent, the break
    // at tu_layout leaves id at R.id.tu_layout, and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
