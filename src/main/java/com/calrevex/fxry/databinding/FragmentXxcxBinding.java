/*
 * Maps the fragment_xxcx layout, whose root must be a LinearLayout, onto typed fields. These
 * include a SmartRefreshLayout and a nested LayoutTitleBinding for the included title. Control
 * runs from inflate to bind, which finds each required view by id in a fixed order and builds the
 * binding only when all are present. If any is absent, bind stops at the first gap and throws with
 * that view's resource name. Each instance is tied to the one view tree it was bound from.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Created only via bind, so each field refers to a view that existed in the bound tree.
 */
public final class FragmentXxcxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding of the included title layout rather than its root View, so its child views
   * are reached through this object.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  /**
   * The view comes from the SmartRefreshLayout library, and the layout element under
   * mRefreshLayout must be of that class for the cast in bind to succeed.
   */
  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final LinearLayout toplayout;

  @NonNull
  public final LinearLayout xxcxGyhdList;

  @NonNull
  public final TextView xxcxGyhdMore;

  @NonNull
  public final LinearLayout xxcxJyxxList;

  @NonNull
  public final TextView xxcxJyxxMore;

  @NonNull
  public final LinearLayout xxcxSxhbList;

  @NonNull
  public final TextView xxcxSxhbMore;

  private FragmentXxcxBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBinding layoutTitle, @NonNull SmartRefreshLayout mRefreshLayout,
      @NonNull LinearLayout toplayout, @NonNull LinearLayout xxcxGyhdList,
      @NonNull TextView xxcxGyhdMore, @NonNull LinearLayout xxcxJyxxList,
      @NonNull TextView xxcxJyxxMore, @NonNull LinearLayout xxcxSxhbList,
      @NonNull TextView xxcxSxhbMore) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.mRefreshLayout = mRefreshLayout;
    this.toplayout = toplayout;
    this.xxcxGyhdList = xxcxGyhdList;
    this.xxcxGyhdMore = xxcxGyhdMore;
    this.xxcxJyxxList = xxcxJyxxList;
    this.xxcxJyxxMore = xxcxJyxxMore;
    this.xxcxSxhbList = xxcxSxhbList;
    this.xxcxSxhbMore = xxcxSxhbMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentXxcxBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned without a parent and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXxcxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding by hand means bind always receives the
    // layout's own LinearLayout root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_xxcx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXxcxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // layout_title is checked first, so if it is absent, nothing else is looked up and the error
    // names it. Each later check sets id before searching, so a break always reports the view that
    // was just looked for.
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The found title view is wrapped right away, and that nested binding is what the
      // constructor stores.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.mRefreshLayout;
      SmartRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toplayout;
      LinearLayout toplayout = ViewBindings.findChildViewById(rootView, id);
      if (toplayout == null) {
        break missingId;
      }

      id = R.id.xxcx_gyhd_list;
      LinearLayout xxcxGyhdList = ViewBindings.findChildViewById(rootView, id);
      if (xxcxGyhdList == null) {
        break missingId;
      }

      id = R.id.xxcx_gyhd_more;
      TextView xxcxGyhdMore = ViewBindings.findChildViewById(rootView, id);
      if (xxcxGyhdMore == null) {
        break missingId;
      }

      id = R.id.xxcx_jyxx_list;
      LinearLayout xxcxJyxxList = ViewBindings.findChildViewById(rootView, id);
      if (xxcxJyxxList == null) {
        break missingId;
      }

      id = R.id.xxcx_jyxx_more;
      TextView xxcxJyxxMore = ViewBindings.findChildViewById(rootView, id);
      if (xxcxJyxxMore == null) {
        break missingId;
      }

      id = R.id.xxcx_sxhb_list;
      LinearLayout xxcxSxhbList = ViewBindings.findChildViewById(rootView, id);
      if (xxcxSxhbList == null) {
        break missingId;
      }

      id = R.id.xxcx_sxhb_more;
      TextView xxcxSxhbMore = ViewBindings.findChildViewById(rootView, id);
      if (xxcxSxhbMore == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast requires the layout's top element to
      // be a LinearLayout.
      return new FragmentXxcxBinding((LinearLayout) rootView, binding_layoutTitle, mRefreshLayout,
          toplayout, xxcxGyhdList, xxcxGyhdMore, xxcxJyxxList, xxcxJyxxMore, xxcxSxhbList,
          xxcxSxhbMore);
    }
    // The id left by the failed lookup is resolved to its resource name, so the exception says
    // which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
