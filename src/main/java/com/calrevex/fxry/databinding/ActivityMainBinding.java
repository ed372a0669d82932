/*
 * Holds typed references into the activity_main layout: inflate creates the view tree and passes
 * its root to bind, which looks up the ViewPager2 and three TabItem views by ID and hands them,
 * with the root, to the private constructor. bind is the only caller of that constructor and
 * throws on the first missing view, so every field of a returned binding is non-null.
 */
package com.calrevex.fxry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calrevex.fxry.R;
import com.calrevex.fxry.view.TabItem;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ViewPager2 mainPager;

  @NonNull
  public final TabItem mainTabItemHome;

  @NonNull
  public final TabItem mainTabItemMy;

  @NonNull
  public final TabItem mainTabItemXxcx;

  private ActivityMainBinding(@NonNull LinearLayoutCompat rootView, @NonNull ViewPager2 mainPager,
      @NonNull TabItem mainTabItemHome, @NonNull TabItem mainTabItemMy,
      @NonNull TabItem mainTabItemXxcx) {
    this.rootView = rootView;
    this.mainPager = mainPager;
    this.mainTabItemHome = mainTabItemHome;
    this.mainTabItemMy = mainTabItemMy;
    this.mainTabItemXxcx = mainTabItemXxcx;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated detached and gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params for it; because attach is false it
    // returns the layout root itself, which bind needs. Attaching is done by addView, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.main_pager;
      ViewPager2 mainPager = ViewBindings.findChildViewById(rootView, id);
      if (mainPager == null) {
        break missingId;
      }

      id = R.id.main_tab_item_home;
      TabItem mainTabItemHome = ViewBindings.findChildViewById(rootView, id);
      if (mainTabItemHome == null) {
        break missingId;
      }

      id = R.id.main_tab_item_my;
      TabItem mainTabItemMy = ViewBindings.findChildViewById(rootView, id);
      if (mainTabItemMy == null) {
        break missingId;
      }

      id = R.id.main_tab_item_xxcx;
      TabItem mainTabItemXxcx = ViewBindings.findChildViewById(rootView, id);
      if (mainTabItemXxcx == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayoutCompat) rootView, mainPager, mainTabItemHome,
          mainTabItemMy, mainTabItemXxcx);
    }
    // id still holds the lookup that failed first, since each check sets it just before searching;
    // if main_pager is found but main_tab_item_home is not, the message names main_tab_item_home.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
