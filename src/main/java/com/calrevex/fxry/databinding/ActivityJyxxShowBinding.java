/*
 * Binds the activity_jyxx_show layout, giving typed access to its seven text views, a title
 * section and a top LinearLayout. The inflate overloads build the layout and route its root
 * through bind, the one place that finds the children, checks each for null and constructs the
 * object. Callers that already hold the inflated root can call bind directly. Every field is final
 * and assigned once in the private constructor.
 */
package com.calrevex.fxry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.fxry.R;

public final class ActivityJyxxShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView jyxxShowDd;

  @NonNull
  public final TextView jyxxShowFs;

  @NonNull
  public final TextView jyxxShowJd;

  @NonNull
  public final TextView jyxxShowNr;

  @NonNull
  public final TextView jyxxShowTime;

  @NonNull
  public final TextView jyxxShowXxsc;

  @NonNull
  public final TextView jyxxShowZzdw;

  /**
   * A nested binding built by LayoutTitleBinding.bind from the layout_title view, so the title's
   * own children are reached through this object.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout toplayout;

  private ActivityJyxxShowBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView jyxxShowDd, @NonNull TextView jyxxShowFs, @NonNull TextView jyxxShowJd,
      @NonNull TextView jyxxShowNr, @NonNull TextView jyxxShowTime,
      @NonNull TextView jyxxShowXxsc, @NonNull TextView jyxxShowZzdw,
      @NonNull LayoutTitleBinding layoutTitle, @NonNull LinearLayout toplayout) {
    this.rootView = rootView;
    this.jyxxShowDd = jyxxShowDd;
    this.jyxxShowFs = jyxxShowFs;
    this.jyxxShowJd = jyxxShowJd;
    this.jyxxShowNr = jyxxShowNr;
    this.jyxxShowTime = jyxxShowTime;
    this.jyxxShowXxsc = jyxxShowXxsc;
    this.jyxxShowZzdw = jyxxShowZzdw;
    this.layoutTitle = layoutTitle;
    this.toplayout = toplayout;
  }

  @NonNull
  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJyxxShowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached and without layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJyxxShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching, when asked, is done by addView, so bind
    // receives the root view rather than the parent; with attachToParent true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.activity_jyxx_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJyxxShowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order and stop at the first null result, with id keeping the ID of that
    // child. Example: if jyxx_show_dd, jyxx_show_fs and jyxx_show_jd exist but jyxx_show_nr does
    // not, the block exits with id equal to R.id.jyxx_show_nr, and the remaining five children are
    // never searched.
    missingId: {
      id = R.id.jyxx_show_dd;
      TextView jyxxShowDd = ViewBindings.findChildViewById(rootView, id);
      if (jyxxShowDd == null) {
        break missingId;
      }

      id = R.id.jyxx_show_fs;
      TextView jyxxShowFs = ViewBindings.findChildViewById(rootView, id);
      if (jyxxShowFs == null) {
        break missingId;
      }

      id = R.id.jyxx_show_jd;
      TextView jyxxShowJd = ViewBindings.findChildViewById(rootView, id);
      if (jyxxShowJd == null) {
        break missingId;
      }

      id = R.id.jyxx_show_nr;
      TextView jyxxShowNr = ViewBindings.findChildViewById(rootView, id);
      if (jyxxShowNr == null) {
        break missingId;
      }

      id = R.id.jyxx_show_time;
      TextView jyxxShowTime = ViewBindings.findChildViewById(rootView, id);
      if (jyxxShowTime == null) {
        break missingId;
      }

      id = R.id.jyxx_show_xxsc;
      TextView jyxxShowXxsc = ViewBindings.findChildViewById(rootView, id);
      if (jyxxShowXxsc == null) {
        break missingId;
      }

      id = R.id.jyxx_show_zzdw;
      TextView jyxxShowZzdw = ViewBindings.findChildViewById(rootView, id);
      if (jyxxShowZzdw == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.toplayout;
      LinearLayout toplayout = ViewBindings.findChildViewById(rootView, id);
      if (toplayout == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayoutCompat; any other root type throws a
      // ClassCastException here, even after every child was found.
      return new ActivityJyxxShowBinding((LinearLayoutCompat) rootView, jyxxShowDd, jyxxShowFs,
          jyxxShowJd, jyxxShowNr, jyxxShowTime, jyxxShowXxsc, jyxxShowZzdw, binding_layoutTitle,
          toplayout);
    }
    // getResourceName turns the integer ID into its full resource name, so the message shows which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
