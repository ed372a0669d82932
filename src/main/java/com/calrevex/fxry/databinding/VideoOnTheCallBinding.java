/*
 * Binds the video_on_the_call layout to typed fields: a ConstraintLayout root, nine image and
 * container views, a countdown text, and two video views of the NERtc SDK's type. The root is
 * exposed both by getRoot() and as callRoot. Both inflate paths end in bind, which casts the root
 * and then resolves the eleven children in a fixed order. The first child that is missing stops
 * the lookups and is named in the thrown exception.
 */
package com.calrevex.fxry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.fxry.R;
import com.netease.lava.nertc.sdk.video.NERtcVideoView;

public final class VideoOnTheCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself, the same object that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout callRoot;

  @NonNull
  public final ImageView ivFloatingWindow;

  @NonNull
  public final ImageView ivHangUp;

  @NonNull
  public final ImageView ivMuteAudio;

  @NonNull
  public final ImageView ivMuteSpeaker;

  @NonNull
  public final ImageView ivMuteVideo;

  @NonNull
  public final ImageView ivSwitchCamera;

  @NonNull
  public final LinearLayout llOnTheCallOperation;

  /**
   * switchCamera is a separate id from ivSwitchCamera, and the layout must contain both image
   * views.
   */
  @NonNull
  public final ImageView switchCamera;

  @NonNull
  public final TextView tvCountdown;

  /**
   * videoViewBig and videoViewSmall are two separate NERtcVideoView instances found by two
   * different ids.
   */
  @NonNull
  public final NERtcVideoView videoViewBig;

  @NonNull
  public final NERtcVideoView videoViewSmall;

  private VideoOnTheCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout callRoot, @NonNull ImageView ivFloatingWindow,
      @NonNull ImageView ivHangUp, @NonNull ImageView ivMuteAudio,
      @NonNull ImageView ivMuteSpeaker, @NonNull ImageView ivMuteVideo,
      @NonNull ImageView ivSwitchCamera, @NonNull LinearLayout llOnTheCallOperation,
      @NonNull ImageView switchCamera, @NonNull TextView tvCountdown,
      @NonNull NERtcVideoView videoViewBig, @NonNull NERtcVideoView videoViewSmall) {
    this.rootView = rootView;
    this.callRoot = callRoot;
    this.ivFloatingWindow = ivFloatingWindow;
    this.ivHangUp = ivHangUp;
    this.ivMuteAudio = ivMuteAudio;
    this.ivMuteSpeaker = ivMuteSpeaker;
    this.ivMuteVideo = ivMuteVideo;
    this.ivSwitchCamera = ivSwitchCamera;
    this.llOnTheCallOperation = llOnTheCallOperation;
    this.switchCamera = switchCamera;
    this.tvCountdown = tvCountdown;
    this.videoViewBig = videoViewBig;
    this.videoViewSmall = videoViewSmall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoOnTheCallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and the caller must add
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoOnTheCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so bind gets the inflated root and not the parent;
    // the parent only supplies layout params.
    View root = inflater.inflate(R.layout.video_on_the_call, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoOnTheCallBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Because the cast comes first, a root that is not a ConstraintLayout throws
      // ClassCastException before any child is looked up.
      ConstraintLayout callRoot = (ConstraintLayout) rootView;

      id = R.id.ivFloatingWindow;
      ImageView ivFloatingWindow = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatingWindow == null) {
        break missingId;
      }

      id = R.id.ivHangUp;
      ImageView ivHangUp = ViewBindings.findChildViewById(rootView, id);
      if (ivHangUp == null) {
        break missingId;
      }

      id = R.id.ivMuteAudio;
      ImageView ivMuteAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivMuteAudio == null) {
        break missingId;
      }

      id = R.id.ivMuteSpeaker;
      ImageView ivMuteSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (ivMuteSpeaker == null) {
        break missingId;
      }

      id = R.id.ivMuteVideo;
      ImageView ivMuteVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivMuteVideo == null) {
        break missingId;
      }

      id = R.id.ivSwitchCamera;
      ImageView ivSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchCamera == null) {
        break missingId;
      }

      id = R.id.llOnTheCallOperation;
      // Lookups find a view at any depth below the root, so a view inside another container is
      // still found from rootView.
      LinearLayout llOnTheCallOperation = ViewBindings.findChildViewById(rootView, id);
      if (llOnTheCallOperation == null) {
        break missingId;
      }

      // The variable's type sets the lookup's type, so if this id belongs to a view of another
      // class, a ClassCastException is thrown here.
      id = R.id.switchCamera;
      ImageView switchCamera = ViewBindings.findChildViewById(rootView, id);
      if (switchCamera == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.videoViewBig;
      NERtcVideoView videoViewBig = ViewBindings.findChildViewById(rootView, id);
      if (videoViewBig == null) {
        break missingId;
      }

      // This is the last lookup: if only videoViewSmall is missing, ten lookups succeed and then
      // the message names videoViewSmall.
      id = R.id.videoViewSmall;
      NERtcVideoView videoViewSmall = ViewBindings.findChildViewById(rootView, id);
      if (videoViewSmall == null) {
        break missingId;
      }

      // rootView is cast again for the rootView field, so it and callRoot refer to the same view.
      return new VideoOnTheCallBinding((ConstraintLayout) rootView, callRoot, ivFloatingWindow,
          ivHangUp, ivMuteAudio, ivMuteSpeaker, ivMuteVideo, ivSwitchCamera, llOnTheCallOperation,
          switchCamera, tvCountdown, videoViewBig, videoViewSmall);
    }
    // getResourceName turns the numeric id left in id into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
