/*
 * Binds the activity_sxhb_show layout: a LinearLayoutCompat root holding three TextViews, a
 * LinearLayout, a GridLayout and a title section wrapped as a LayoutTitleBinding. inflate builds
 * the tree and defers to bind. bind finds each ID in turn and returns a binding only when all six
 * are present; otherwise it throws with the name of the first absent ID.
 */
package com.calrevex.fxry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.fxry.R;

public final class ActivitySxhbShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final TextView sxhbShowBgfs;

  @NonNull
  public final TextView sxhbShowBgnr;

  @NonNull
  public final TextView sxhbShowTime;

  @NonNull
  public final LinearLayout toplayout;

  @NonNull
  public final GridLayout tuLayout;

  private ActivitySxhbShowBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LayoutTitleBinding layoutTitle, @NonNull TextView sxhbShowBgfs,
      @NonNull TextView sxhbShowBgnr, @NonNull TextView sxhbShowTime,
      @NonNull LinearLayout toplayout, @NonNull GridLayout tuLayout) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.sxhbShowBgfs = sxhbShowBgfs;
    this.sxhbShowBgnr = sxhbShowBgnr;
    this.sxhbShowTime = sxhbShowTime;
    this.toplayout = toplayout;
    this.tuLayout = tuLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySxhbShowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached and lacks container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySxhbShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it while still returning the layout
    // root for bind; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sxhb_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySxhbShowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // layout_title is checked first, so a layout missing it is reported under that ID even when
      // other views are also absent.
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Wrapping happens before the four remaining lookups, so this nested bind runs even if one
      // of them later fails.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.sxhb_show_bgfs;
      TextView sxhbShowBgfs = ViewBindings.findChildViewById(rootView, id);
      if (sxhbShowBgfs == null) {
        break missingId;
      }

      id = R.id.sxhb_show_bgnr;
      TextView sxhbShowBgnr = ViewBindings.findChildViewById(rootView, id);
      if (sxhbShowBgnr == null) {
        break missingId;
      }

      id = R.id.sxhb_show_time;
      TextView sxhbShowTime = ViewBindings.findChildViewById(rootView, id);
      if (sxhbShowTime == null) {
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

      // Succeeds only when the root is a LinearLayoutCompat.
      return new ActivitySxhbShowBinding((LinearLayoutCompat) rootView, binding_layoutTitle,
          sxhbShowBgfs, sxhbShowBgnr, sxhbShowTime, toplayout, tuLayout);
    }
    // id was last set by the failed lookup; for a layout missing only tu_layout, all five earlier
    // lookups pass and the message ends with id/tu_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
