/*
 * Binds the activity_zxbf layout to typed references for the title include, a ViewPager2,
 * toplayout and two TabItem views. inflate builds the tree and passes its root to bind. bind
 * checks five children in order and calls the private constructor, or throws NullPointerException
 * naming the first id it could not find.
 */
package com.calrevex.fxry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calrevex.fxry.R;
import com.calrevex.fxry.view.TabItem;

public final class ActivityZxbfBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final ViewPager2 mainPager;

  @NonNull
  public final LinearLayout toplayout;

  /**
   * The lookup result is cast to TabItem, so a view of another type under this id throws
   * ClassCastException instead of counting as missing.
   */
  @NonNull
  public final TabItem zxbfMainTabItemHome;

  @NonNull
  public final TabItem zxbfMainTabItemYcbf;

  private ActivityZxbfBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LayoutTitleBinding layoutTitle, @NonNull ViewPager2 mainPager,
      @NonNull LinearLayout toplayout, @NonNull TabItem zxbfMainTabItemHome,
      @NonNull TabItem zxbfMainTabItemYcbf) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.mainPager = mainPager;
    this.toplayout = toplayout;
    this.zxbfMainTabItemHome = zxbfMainTabItemHome;
    this.zxbfMainTabItemYcbf = zxbfMainTabItemYcbf;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZxbfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZxbfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is done by the addView below, which needs a
    // non-null parent, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_zxbf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZxbfBinding bind(@NonNull View rootView) {
    int id;
    // layout_title is checked first. If it is missing, id stays R.id.layout_title and none of the
    // other four ids are looked up.
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Built immediately, so the include's own lookups run before main_pager is checked.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.main_pager;
      ViewPager2 mainPager = ViewBindings.findChildViewById(rootView, id);
      if (mainPager == null) {
        break missingId;
      }

      id = R.id.toplayout;
      LinearLayout toplayout = ViewBindings.findChildViewById(rootView, id);
      if (toplayout == null) {
        break missingId;
      }

      id = R.id.zxbf_main_tab_item_home;
      TabItem zxbfMainTabItemHome = ViewBindings.findChildViewById(rootView, id);
      if (zxbfMainTabItemHome == null) {
        break missingId;
      }

      id = R.id.zxbf_main_tab_item_ycbf;
      TabItem zxbfMainTabItemYcbf = ViewBindings.findChildViewById(rootView, id);
      if (zxbfMainTabItemYcbf == null) {
        break missingId;
      }

      // All five lookups passed. The root cast still throws ClassCastException if the layout root
      // is not a LinearLayoutCompat.
      return new ActivityZxbfBinding((LinearLayoutCompat) rootView, binding_layoutTitle, mainPager,
          toplayout, zxbfMainTabItemHome, zxbfMainTabItemYcbf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned: a missing view always ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
