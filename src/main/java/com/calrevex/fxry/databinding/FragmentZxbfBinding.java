/*
 * Holds typed references to the fragment_zxbf layout: a LinearLayoutCompat root, a LinearLayout
 * bound as list, and a SmartRefreshLayout. The inflate overloads build the tree from the layout
 * resource and pass it to bind. bind checks that both children exist and wraps them; on its own it
 * serves an already inflated root. A missing child ends in a NullPointerException naming its
 * resource.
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

import com.calrevex.fxry.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentZxbfBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout list;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  /**
   * Private, so every instance passes through bind's null checks and each field is non-null.
   */
  private FragmentZxbfBinding(@NonNull LinearLayoutCompat rootView, @NonNull LinearLayout list,
      @NonNull SmartRefreshLayout mRefreshLayout) {
    this.rootView = rootView;
    this.list = list;
    this.mRefreshLayout = mRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZxbfBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root's layout params are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZxbfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_zxbf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZxbfBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // If list is missing, mRefreshLayout is never looked up; only the first absent ID reaches the
    // error message.
    missingId: {
      id = R.id.list;
      LinearLayout list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      SmartRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      return new FragmentZxbfBinding((LinearLayoutCompat) rootView, list, mRefreshLayout);
    }
    // getResourceName gives the full package:type/entry form of the failing ID for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
