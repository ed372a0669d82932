/*
 * Binds the activity_list layout, exposing a RecyclerView, a SmartRefreshLayout, a title section
 * and a top LinearLayout. inflate builds the layout and passes its root to bind. bind finds each
 * child by ID and stops at the first missing one with a NullPointerException naming it; otherwise
 * it returns a binding that keeps these views for the caller.
 */
package com.calrevex.fxry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.fxry.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView layoutRecyclerview;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final LinearLayout toplayout;

  private ActivityListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView layoutRecyclerview, @NonNull LayoutTitleBinding layoutTitle,
      @NonNull SmartRefreshLayout mRefreshLayout, @NonNull LinearLayout toplayout) {
    this.rootView = rootView;
    this.layoutRecyclerview = layoutRecyclerview;
    this.layoutTitle = layoutTitle;
    this.mRefreshLayout = mRefreshLayout;
    this.toplayout = toplayout;
  }

  @NonNull
  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters. The root is attached by addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The block exits at the first child not found, with id left holding that child's ID. Example:
    // a layout lacking the SmartRefreshLayout breaks out at R.id.mRefreshLayout after the
    // RecyclerView and title were found, and toplayout is never searched.
    missingId: {
      id = R.id.layout_recyclerview;
      RecyclerView layoutRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecyclerview == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title view is wrapped in its own binding before the remaining lookups, so anything
      // thrown while binding it comes before mRefreshLayout is checked.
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

      // Reached only when all four children exist; the root must be a LinearLayoutCompat or this
      // cast throws.
      return new ActivityListBinding((LinearLayoutCompat) rootView, layoutRecyclerview,
          binding_layoutTitle, mRefreshLayout, toplayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
