/*
 * Binds the activity_sign layout, rooted in a LinearLayoutCompat, to typed fields. One of these
 * fields is a LayoutTitleBinding for the layout_title subtree rather than a plain view. inflate
 * creates the tree and defers to bind, which checks seven IDs in order and builds the binding only
 * when all are present; a missing ID ends bind with a NullPointerException naming it.
 */
package com.calrevex.fxry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.fxry.R;

public final class ActivitySignBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout contentTs;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final Button pzqdSubmit;

  @NonNull
  public final LinearLayout toplayout;

  @NonNull
  public final TextView ts;

  private ActivitySignBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout contentTs, @NonNull ImageView iv,
      @NonNull LayoutTitleBinding layoutTitle, @NonNull LinearLayout llContainer,
      @NonNull Button pzqdSubmit, @NonNull LinearLayout toplayout, @NonNull TextView ts) {
    this.rootView = rootView;
    this.contentTs = contentTs;
    this.iv = iv;
    this.layoutTitle = layoutTitle;
    this.llContainer = llContainer;
    this.pzqdSubmit = pzqdSubmit;
    this.toplayout = toplayout;
    this.ts = ts;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent only to build layout params and returns the layout root, not
    // parent; when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_ts;
      LinearLayout contentTs = ViewBindings.findChildViewById(rootView, id);
      if (contentTs == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Held as a plain View because it only serves as the anchor handed to
      // LayoutTitleBinding.bind on the next line.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The nested bind runs as soon as layout_title is found, before llContainer, pzqd_submit,
      // toplayout and ts are checked, so it runs even when one of those turns out to be missing.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.pzqd_submit;
      Button pzqdSubmit = ViewBindings.findChildViewById(rootView, id);
      if (pzqdSubmit == null) {
        break missingId;
      }

      id = R.id.toplayout;
      LinearLayout toplayout = ViewBindings.findChildViewById(rootView, id);
      if (toplayout == null) {
        break missingId;
      }

      id = R.id.ts;
      TextView ts = ViewBindings.findChildViewById(rootView, id);
      if (ts == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat for this cast to succeed; the nested title binding
      // is passed in place of its raw view.
      return new ActivitySignBinding((LinearLayoutCompat) rootView, contentTs, iv,
          binding_layoutTitle, llContainer, pzqdSubmit, toplayout, ts);
    }
    // Reached only by a break, with id set to the failed lookup; a layout lacking iv but holding
    // content_ts reports id/iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
