/*
 * Binds the video_callee layout to typed fields: a ConstraintLayout root, eleven child views found
 * by id, and a video preview of the NERtc SDK's view type. The root is exposed both by getRoot()
 * and as clleeRoot. Both inflate paths end in bind, which casts the root first and then looks up
 * each child in a fixed order; the first child that is absent stops the lookups and is named in
 * the thrown exception.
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

public final class VideoCalleeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root view itself, the same object that getRoot() returns, and not a child found by
   * id.
   */
  @NonNull
  public final ConstraintLayout clleeRoot;

  @NonNull
  public final FrameLayout flUserAvatar;

  @NonNull
  public final ImageView ivAccept;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivReject;

  @NonNull
  public final ImageView ivUserInnerAvatar;

  @NonNull
  public final TextView tvAcceptTip;

  @NonNull
  public final TextView tvOtherCallTip;

  @NonNull
  public final TextView tvRejectDesc;

  @NonNull
  public final TextView tvUserInnerAvatar;

  @NonNull
  public final TextView tvUserName;

  /**
   * Typed as the SDK's NERtcVideoView, so callers can use it without a cast.
   */
  @NonNull
  public final NERtcVideoView videoViewPreview;

  private VideoCalleeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clleeRoot, @NonNull FrameLayout flUserAvatar,
      @NonNull ImageView ivAccept, @NonNull ImageView ivBg, @NonNull ImageView ivReject,
      @NonNull ImageView ivUserInnerAvatar, @NonNull TextView tvAcceptTip,
      @NonNull TextView tvOtherCallTip, @NonNull TextView tvRejectDesc,
      @NonNull TextView tvUserInnerAvatar, @NonNull TextView tvUserName,
      @NonNull NERtcVideoView videoViewPreview) {
    this.rootView = rootView;
    this.clleeRoot = clleeRoot;
    this.flUserAvatar = flUserAvatar;
    this.ivAccept = ivAccept;
    this.ivBg = ivBg;
    this.ivReject = ivReject;
    this.ivUserInnerAvatar = ivUserInnerAvatar;
    this.tvAcceptTip = tvAcceptTip;
    this.tvOtherCallTip = tvOtherCallTip;
    this.tvRejectDesc = tvRejectDesc;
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
  public static VideoCalleeBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached and there is no parent for layout params, so the caller must add
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCalleeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so bind gets the inflated root and not the parent; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.video_callee, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent fails here, because addView is called on
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCalleeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // The root cast comes before any lookup, so a root of the wrong type fails with
      // ClassCastException and never reaches the missing-id message.
      ConstraintLayout clleeRoot = (ConstraintLayout) rootView;

      id = R.id.flUserAvatar;
      // The lookup infers its type from the variable, so a view with this id but of another class
      // throws ClassCastException at this assignment.
      FrameLayout flUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flUserAvatar == null) {
        break missingId;
      }

      id = R.id.ivAccept;
      ImageView ivAccept = ViewBindings.findChildViewById(rootView, id);
      if (ivAccept == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivReject;
      ImageView ivReject = ViewBindings.findChildViewById(rootView, id);
      if (ivReject == null) {
        break missingId;
      }

      // ivUserInnerAvatar and tvUserInnerAvatar are separate ids on an image and a text view, and
      // the layout must contain both.
      id = R.id.ivUserInnerAvatar;
      ImageView ivUserInnerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserInnerAvatar == null) {
        break missingId;
      }

      id = R.id.tvAcceptTip;
      TextView tvAcceptTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptTip == null) {
        break missingId;
      }

      id = R.id.tvOtherCallTip;
      TextView tvOtherCallTip = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherCallTip == null) {
        break missingId;
      }

      id = R.id.tvRejectDesc;
      TextView tvRejectDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectDesc == null) {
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

      // This is the last lookup: if only this view is absent, all ten earlier lookups succeed and
      // the message names videoViewPreview.
      id = R.id.videoViewPreview;
      NERtcVideoView videoViewPreview = ViewBindings.findChildViewById(rootView, id);
      if (videoViewPreview == null) {
        break missingId;
      }

      // rootView is cast again here, so the rootView and clleeRoot fields both end up pointing at
      // the same ConstraintLayout.
      return new VideoCalleeBinding((ConstraintLayout) rootView, clleeRoot, flUserAvatar, ivAccept,
          ivBg, ivReject, ivUserInnerAvatar, tvAcceptTip, tvOtherCallTip, tvRejectDesc,
          tvUserInnerAvatar, tvUserName, videoViewPreview);
    }
    // getResourceName turns the numeric id left in id into its full resource name, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
