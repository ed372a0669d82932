/*
 * Binds the video_caller layout to typed fields: a ConstraintLayout root, eight children found by
 * id, and a video preview of the NERtc SDK's view type. The root is exposed both by getRoot() and
 * as cllerRoot. Inflating always ends in bind, which casts the root and then resolves the children
 * in order, throwing with the name of the first one it cannot find.
 */
package com.calrevex.fxry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.fxry.R;
import com.netease.lava.nertc.sdk.video.NERtcVideoView;

public final class VideoCallerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself, the same object as rootView, and is not looked up by id.
   */
  @NonNull
  public final ConstraintLayout cllerRoot;

  @NonNull
  public final FrameLayout flUserAvatar;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivUserInnerAvatar;

  @NonNull
  public final TextView tvCancelTip;

  @NonNull
  public final TextView tvOtherCallTip;

  @NonNull
  public final TextView tvUserInnerAvatar;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final NERtcVideoView videoViewPreview;

  private VideoCallerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cllerRoot, @NonNull FrameLayout flUserAvatar,
      @NonNull ImageView ivCancel, @NonNull ImageView ivUserInnerAvatar,
      @NonNull TextView tvCancelTip, @NonNull TextView tvOtherCallTip,
      @NonNull TextView tvUserInnerAvatar, @NonNull TextView tvUserName,
      @NonNull NERtcVideoView videoViewPreview) {
    this.rootView = rootView;
    this.cllerRoot = cllerRoot;
    this.flUserAvatar = flUserAvatar;
    this.ivCancel = ivCancel;
    this.ivUserInnerAvatar = ivUserInnerAvatar;
    this.tvCancelTip = tvCancelTip;
    this.tvOtherCallTip = tvOtherCallTip;
    this.tvUserInnerAvatar = tvUserInnerAvatar;
    this.tvUserName = tvUserName;
    this.videoViewPreview = videoViewPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCallerBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left detached and without a parent's layout params; the caller must add
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCallerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so bind always receives the inflated root and not the
    // parent.
    View root = inflater.inflate(R.layout.video_caller, parent, false);
    if (attachToParent) {
      // parent must be non-null if attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCallerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Cast before any lookup, so a wrong root type throws ClassCastException instead of reaching
      // the missing-id message.
      ConstraintLayout cllerRoot = (ConstraintLayout) rootView;

      id = R.id.flUserAvatar;
      // Ids shared in name with other layouts do not clash, because the search covers only the
      // views below this root.
      FrameLayout flUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flUserAvatar == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      // ivUserInnerAvatar and tvUserInnerAvatar are two distinct ids on different view types, and
      // both are required.
      id = R.id.ivUserInnerAvatar;
      ImageView ivUserInnerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserInnerAvatar == null) {
        break missingId;
      }

      id = R.id.tvCancelTip;
      TextView tvCancelTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelTip == null) {
        break missingId;
      }

      id = R.id.tvOtherCallTip;
      TextView tvOtherCallTip = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherCallTip == null) {
        break missingId;
      }

      id = R.id.tvUserInnerAvatar;
      TextView tvUserInnerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInnerAvatar == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // This is the final lookup, so when only videoViewPreview is absent the exception names it
      // after seven successful lookups.
      id = R.id.videoViewPreview;
      NERtcVideoView videoViewPreview = ViewBindings.findChildViewById(rootView, id);
      if (videoViewPreview == null) {
        break missingId;
      }

      // A second cast of rootView fills the rootView field, so rootView and cllerRoot hold the
      // same reference.
      return new VideoCallerBinding((ConstraintLayout) rootView, cllerRoot, flUserAvatar, ivCancel,
          ivUserInnerAvatar, tvCancelTip, tvOtherCallTip, tvUserInnerAvatar, tvUserName,
          videoViewPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
