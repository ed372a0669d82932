/*
 * Binds the views of the activity_gyhd_show layout to typed fields, so callers get six text views,
 * a title section, a top LinearLayout and a GridLayout without repeated lookups. Both inflate
 * overloads create the layout and hand its root to bind. bind finds each required child by ID,
 * wraps the title child in a LayoutTitleBinding and builds the object, and it can also be called
 * on a root inflated elsewhere. All fields are final and are set once in the private constructor.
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

public final class ActivityGyhdShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView gyhdShowBz;

  @NonNull
  public final TextView gyhdShowHdbx;

  @NonNull
  public final TextView gyhdShowHddd;

  @NonNull
  public final TextView gyhdShowHdnr;

  @NonNull
  public final TextView gyhdShowHdsc;

  @NonNull
  public final TextView gyhdShowTime;

  /**
   * A nested binding made from the layout_title view, so the title's own widgets are reached
   * through it rather than through this class.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout toplayout;

  @NonNull
  public final GridLayout tuLayout;

  private ActivityGyhdShowBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView gyhdShowBz, @NonNull TextView gyhdShowHdbx, @NonNull TextView gyhdShowHddd,
      @NonNull TextView gyhdShowHdnr, @NonNull TextView gyhdShowHdsc,
      @NonNull TextView gyhdShowTime, @NonNull LayoutTitleBinding layoutTitle,
      @NonNull LinearLayout toplayout, @NonNull GridLayout tuLayout) {
    this.rootView = rootView;
    this.gyhdShowBz = gyhdShowBz;
    this.gyhdShowHdbx = gyhdShowHdbx;
    this.gyhdShowHddd = gyhdShowHddd;
    this.gyhdShowHdnr = gyhdShowHdnr;
    this.gyhdShowHdsc = gyhdShowHdsc;
    this.gyhdShowTime = gyhdShowTime;
    this.layoutTitle = layoutTitle;
    this.toplayout = toplayout;
    this.tuLayout = tuLayout;
  }

  @NonNull
  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGyhdShowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGyhdShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the root view rather than the parent comes back for bind.
    // The parent only supplies layout parameters, and attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_gyhd_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGyhdShowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before every lookup, so a break leaves it naming the first child not found and
    // skips the later searches. Example: if gyhd_show_bz and gyhd_show_hdbx exist but
    // gyhd_show_hddd does not, the block exits with id equal to R.id.gyhd_show_hddd.
    missingId: {
      id = R.id.gyhd_show_bz;
      TextView gyhdShowBz = ViewBindings.findChildViewById(rootView, id);
      if (gyhdShowBz == null) {
        break missingId;
      }

      id = R.id.gyhd_show_hdbx;
      TextView gyhdShowHdbx = ViewBindings.findChildViewById(rootView, id);
      if (gyhdShowHdbx == null) {
        break missingId;
      }

      id = R.id.gyhd_show_hddd;
      TextView gyhdShowHddd = ViewBindings.findChildViewById(rootView, id);
      if (gyhdShowHddd == null) {
        break missingId;
      }

      id = R.id.gyhd_show_hdnr;
      TextView gyhdShowHdnr = ViewBindings.findChildViewById(rootView, id);
      if (gyhdShowHdnr == null) {
        break missingId;
      }

      id = R.id.gyhd_show_hdsc;
      TextView gyhdShowHdsc = ViewBindings.findChildViewById(rootView, id);
      if (gyhdShowHdsc == null) {
        break missingId;
      }

      id = R.id.gyhd_show_time;
      TextView gyhdShowTime = ViewBindings.findChildViewById(rootView, id);
      if (gyhdShowTime == null) {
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

      id = R.id.tu_layout;
      GridLayout tuLayout = ViewBindings.findChildViewById(rootView, id);
      if (tuLayout == null) {
        break missingId;
      }

      // Reached only when all nine children were found; the cast throws a ClassCastException if
      // the root is not a LinearLayoutCompat.
      return new ActivityGyhdShowBinding((LinearLayoutCompat) rootView, gyhdShowBz, gyhdShowHdbx,
          gyhdShowHddd, gyhdShowHdnr, gyhdShowHdsc, gyhdShowTime, binding_layoutTitle, toplayout,
          tuLayout);
    }
    // getResourceName turns the integer ID into its full resource name, so the message names the
    // missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
