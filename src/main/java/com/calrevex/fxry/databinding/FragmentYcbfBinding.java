/*
 * Binds the fragment_ycbf layout to typed references: a LinearLayoutCompat root holding a
 * RecyclerView and a SmartRefreshLayout. Either inflate overload creates the view tree and hands
 * it to bind. bind looks up each child by ID and builds the holder. Callers that already have the
 * inflated root can call bind directly. Once built, the object only holds the three views and does
 * no further lookups.
 */
package com.calrevex.fxry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.fxry.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentYcbfBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayoutCompat rather
   * than plain View.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView layoutRecyclerview;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  private FragmentYcbfBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView layoutRecyclerview, @NonNull SmartRefreshLayout mRefreshLayout) {
    this.rootView = rootView;
    this.layoutRecyclerview = layoutRecyclerview;
    this.mRefreshLayout = mRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYcbfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYcbfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it. Attaching is
    // always false here and is done by addView below, so a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_ycbf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYcbfBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, and the first null breaks out with id still holding that
    // view's ID, so if both views are missing the message names layout_recyclerview.
    missingId: {
      id = R.id.layout_recyclerview;
      RecyclerView layoutRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecyclerview == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      SmartRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayoutCompat; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentYcbfBinding((LinearLayoutCompat) rootView, layoutRecyclerview,
          mRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
