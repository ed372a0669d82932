/*
 * Binds the fragment_my layout, whose root must be a RelativeLayout, to typed fields for its child
 * views, including a nested title binding. inflate builds the tree, optionally adds it to a
 * parent, and hands the root to bind. bind checks each required id in a fixed order. For
 * layout_title it finds the included view and wraps it with LayoutTitleBinding.bind before
 * continuing. Either every field ends up non-null or construction stops with an exception naming
 * the first id that was not found.
 */
package com.calrevex.fxry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.fxry.R;

/**
 * Holds references into one inflated tree; a new instance needs a new inflate or bind call and
 * shares nothing with earlier ones.
 */
public final class FragmentMyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same backdrop id is a RelativeLayout in the home layout, but here the element must be a
   * LinearLayout, since the lookup in bind is cast to this field's type.
   */
  @NonNull
  public final LinearLayout backdrop;

  @NonNull
  public final LinearLayout errorLogUpload;

  @NonNull
  public final LinearLayout errorLogUploadLayout;

  @NonNull
  public final TextView grzxBbh;

  @NonNull
  public final TextView grzxDate;

  @NonNull
  public final TextView grzxJrqdcs;

  @NonNull
  public final TextView grzxJzlb;

  @NonNull
  public final TextView grzxJzqx;

  @NonNull
  public final TextView grzxSbh;

  @NonNull
  public final LinearLayout grzxSsmm;

  /**
   * An android.widget.Switch, so the layout must declare that class or a subclass for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final Switch grzxSsmmSwitch;

  @NonNull
  public final TextView grzxWdwzAddress;

  @NonNull
  public final TextView grzxWdwzTime;

  @NonNull
  public final TextView grzxXb;

  @NonNull
  public final LinearLayout grzxXgmm;

  @NonNull
  public final LinearLayout grzxXgssmm;

  @NonNull
  public final LinearLayout grzxXgssmmLayout;

  @NonNull
  public final TextView grzxXm;

  @NonNull
  public final TextView grzxZjqdsj;

  /**
   * Stored as a binding object rather than a View, so callers reach the title's own child views
   * through this field's fields.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final Button loginOut;

  @NonNull
  public final LinearLayout toplayout;

  @NonNull
  public final ImageView touxiang;

  /**
   * Called only from bind once every view, and the nested title binding, has been found.
   */
  private FragmentMyBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout backdrop,
      @NonNull LinearLayout errorLogUpload, @NonNull LinearLayout errorLogUploadLayout,
      @NonNull TextView grzxBbh, @NonNull TextView grzxDate, @NonNull TextView grzxJrqdcs,
      @NonNull TextView grzxJzlb, @NonNull TextView grzxJzqx, @NonNull TextView grzxSbh,
      @NonNull LinearLayout grzxSsmm, @NonNull Switch grzxSsmmSwitch,
      @NonNull TextView grzxWdwzAddress, @NonNull TextView grzxWdwzTime, @NonNull TextView grzxXb,
      @NonNull LinearLayout grzxXgmm, @NonNull LinearLayout grzxXgssmm,
      @NonNull LinearLayout grzxXgssmmLayout, @NonNull TextView grzxXm,
      @NonNull TextView grzxZjqdsj, @NonNull LayoutTitleBinding layoutTitle, @NonNull Button loginOut,
      @NonNull LinearLayout toplayout, @NonNull ImageView touxiang) {
    this.rootView = rootView;
    this.backdrop = backdrop;
    this.errorLogUpload = errorLogUpload;
    this.errorLogUploadLayout = errorLogUploadLayout;
    this.grzxBbh = grzxBbh;
    this.grzxDate = grzxDate;
    this.grzxJrqdcs = grzxJrqdcs;
    this.grzxJzlb = grzxJzlb;
    this.grzxJzqx = grzxJzqx;
    this.grzxSbh = grzxSbh;
    this.grzxSsmm = grzxSsmm;
    this.grzxSsmmSwitch = grzxSsmmSwitch;
    this.grzxWdwzAddress = grzxWdwzAddress;
    this.grzxWdwzTime = grzxWdwzTime;
    this.grzxXb = grzxXb;
    this.grzxXgmm = grzxXgmm;
    this.grzxXgssmm = grzxXgssmm;
    this.grzxXgssmmLayout = grzxXgssmmLayout;
    this.grzxXm = grzxXm;
    this.grzxZjqdsj = grzxZjqdsj;
    this.layoutTitle = layoutTitle;
    this.loginOut = loginOut;
    this.toplayout = toplayout;
    this.touxiang = touxiang;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the RelativeLayout root has no container layout parameters until the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; addView below does the attaching, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every check reassigns id before searching, so when a break leaves the block, id holds
    // exactly the view that was absent. Lookups after it are skipped, so only one missing id is
    // reported per call.
    missingId: {
      id = R.id.backdrop;
      LinearLayout backdrop = ViewBindings.findChildViewById(rootView, id);
      if (backdrop == null) {
        break missingId;
      }

      id = R.id.error_log_upload;
      LinearLayout errorLogUpload = ViewBindings.findChildViewById(rootView, id);
      if (errorLogUpload == null) {
        break missingId;
      }

      id = R.id.error_log_upload_layout;
      LinearLayout errorLogUploadLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLogUploadLayout == null) {
        break missingId;
      }

      id = R.id.grzx_bbh;
      TextView grzxBbh = ViewBindings.findChildViewById(rootView, id);
      if (grzxBbh == null) {
        break missingId;
      }

      id = R.id.grzx_date;
      TextView grzxDate = ViewBindings.findChildViewById(rootView, id);
      if (grzxDate == null) {
        break missingId;
      }

      id = R.id.grzx_jrqdcs;
      TextView grzxJrqdcs = ViewBindings.findChildViewById(rootView, id);
      if (grzxJrqdcs == null) {
        break missingId;
      }

      id = R.id.grzx_jzlb;
      TextView grzxJzlb = ViewBindings.findChildViewById(rootView, id);
      if (grzxJzlb == null) {
        break missingId;
      }

      id = R.id.grzx_jzqx;
      TextView grzxJzqx = ViewBindings.findChildViewById(rootView, id);
      if (grzxJzqx == null) {
        break missingId;
      }

      id = R.id.grzx_sbh;
      TextView grzxSbh = ViewBindings.findChildViewById(rootView, id);
      if (grzxSbh == null) {
        break missingId;
      }

      id = R.id.grzx_ssmm;
      LinearLayout grzxSsmm = ViewBindings.findChildViewById(rootView, id);
      if (grzxSsmm == null) {
        break missingId;
      }

      id = R.id.grzx_ssmm_switch;
      Switch grzxSsmmSwitch = ViewBindings.findChildViewById(rootView, id);
      if (grzxSsmmSwitch == null) {
        break missingId;
      }

      id = R.id.grzx_wdwz_address;
      TextView grzxWdwzAddress = ViewBindings.findChildViewById(rootView, id);
      if (grzxWdwzAddress == null) {
        break missingId;
      }

      id = R.id.grzx_wdwz_time;
      TextView grzxWdwzTime = ViewBindings.findChildViewById(rootView, id);
      if (grzxWdwzTime == null) {
        break missingId;
      }

      id = R.id.grzx_xb;
      TextView grzxXb = ViewBindings.findChildViewById(rootView, id);
      if (grzxXb == null) {
        break missingId;
      }

      id = R.id.grzx_xgmm;
      LinearLayout grzxXgmm = ViewBindings.findChildViewById(rootView, id);
      if (grzxXgmm == null) {
        break missingId;
      }

      id = R.id.grzx_xgssmm;
      LinearLayout grzxXgssmm = ViewBindings.findChildViewById(rootView, id);
      if (grzxXgssmm == null) {
        break missingId;
      }

      id = R.id.grzx_xgssmm_layout;
      LinearLayout grzxXgssmmLayout = ViewBindings.findChildViewById(rootView, id);
      if (grzxXgssmmLayout == null) {
        break missingId;
      }

      id = R.id.grzx_xm;
      TextView grzxXm = ViewBindings.findChildViewById(rootView, id);
      if (grzxXm == null) {
        break missingId;
      }

      id = R.id.grzx_zjqdsj;
      TextView grzxZjqdsj = ViewBindings.findChildViewById(rootView, id);
      if (grzxZjqdsj == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // The included title is first found as a plain View, then wrapped. A missing layout_title
      // breaks out here, before LayoutTitleBinding.bind is reached.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so it is already made by the
      // time a later missing view, such as login_out, causes the throw.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.login_out;
      Button loginOut = ViewBindings.findChildViewById(rootView, id);
      if (loginOut == null) {
        break missingId;
      }

      id = R.id.toplayout;
      LinearLayout toplayout = ViewBindings.findChildViewById(rootView, id);
      if (toplayout == null) {
        break missingId;
      }

      id = R.id.touxiang;
      ImageView touxiang = ViewBindings.findChildViewById(rootView, id);
      if (touxiang == null) {
        break missingId;
      }

      // Reached only after all lookups pass. The cast requires the layout's top element to be a
      // RelativeLayout.
      return new FragmentMyBinding((RelativeLayout) rootView, backdrop, errorLogUpload,
          errorLogUploadLayout, grzxBbh, grzxDate, grzxJrqdcs, grzxJzlb, grzxJzqx, grzxSbh,
          grzxSsmm, grzxSsmmSwitch, grzxWdwzAddress, grzxWdwzTime, grzxXb, grzxXgmm, grzxXgssmm,
          grzxXgssmmLayout, grzxXm, grzxZjqdsj, binding_layoutTitle, loginOut, toplayout, touxiang);
    }
    // Converts the leftover id into its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
