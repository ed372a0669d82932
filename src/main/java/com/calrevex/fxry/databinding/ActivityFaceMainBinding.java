/*
 * Binds the activity_face_main layout to typed fields: a Button, a CheckBox, three
 * image/layout/text groups named handset, light and mask, and the included title. inflate builds
 * the view tree and gives its root to bind. bind looks up eighteen IDs in a fixed order and wraps
 * layout_title in its own LayoutTitleBinding. Only when every lookup succeeds is the immutable
 * binding built around the LinearLayoutCompat root, and the first missing ID ends binding with a
 * NullPointerException that names it.
 */
package com.calrevex.fxry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.fxry.R;

public final class ActivityFaceMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button butStartGather;

  @NonNull
  public final TextView faceAgreement;

  @NonNull
  public final ImageView handsetImage;

  @NonNull
  public final RelativeLayout handsetLayout;

  @NonNull
  public final TextView handsetTxt;

  @NonNull
  public final CheckBox isCheckBox;

  @NonNull
  public final TextView isTongyi;

  /**
   * Holds the nested binding of the included title, not the title's root view.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final ImageView lightImage;

  @NonNull
  public final RelativeLayout lightLayout;

  @NonNull
  public final TextView lightTxt;

  @NonNull
  public final ImageView maskImage;

  @NonNull
  public final RelativeLayout maskLayout;

  @NonNull
  public final TextView maskTxt;

  @NonNull
  public final RelativeLayout relativeAgree;

  @NonNull
  public final TextView textHomeLogo;

  @NonNull
  public final TextView textView;

  @NonNull
  public final LinearLayout toplayout;

  /**
   * Reached only from bind, after all eighteen lookups returned non-null, so every field can be
   * relied on as non-null.
   */
  private ActivityFaceMainBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button butStartGather, @NonNull TextView faceAgreement,
      @NonNull ImageView handsetImage, @NonNull RelativeLayout handsetLayout,
      @NonNull TextView handsetTxt, @NonNull CheckBox isCheckBox, @NonNull TextView isTongyi,
      @NonNull LayoutTitleBinding layoutTitle, @NonNull ImageView lightImage,
      @NonNull RelativeLayout lightLayout, @NonNull TextView lightTxt,
      @NonNull ImageView maskImage, @NonNull RelativeLayout maskLayout,
      @NonNull TextView maskTxt, @NonNull RelativeLayout relativeAgree,
      @NonNull TextView textHomeLogo, @NonNull TextView textView,
      @NonNull LinearLayout toplayout) {
    this.rootView = rootView;
    this.butStartGather = butStartGather;
    this.faceAgreement = faceAgreement;
    this.handsetImage = handsetImage;
    this.handsetLayout = handsetLayout;
    this.handsetTxt = handsetTxt;
    this.isCheckBox = isCheckBox;
    this.isTongyi = isTongyi;
    this.layoutTitle = layoutTitle;
    this.lightImage = lightImage;
    this.lightLayout = lightLayout;
    this.lightTxt = lightTxt;
    this.maskImage = maskImage;
    this.maskLayout = maskLayout;
    this.maskTxt = maskTxt;
    this.relativeAgree = relativeAgree;
    this.textHomeLogo = textHomeLogo;
    this.textView = textView;
    this.toplayout = toplayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the root typed as LinearLayoutCompat, matching the cast done in bind.
    return rootView;
  }

  @NonNull
  public static ActivityFaceMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without attaching the
    // view. Attachment then happens below, and a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_face_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the whole tree in one pass and either returns a complete binding or throws, so it never
   * produces a partly filled binding.
   */
  @NonNull
  public static ActivityFaceMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Each step sets id before its lookup, so a break at any point leaves exactly the ID that
      // failed for the error message.
      id = R.id.but_start_gather;
      Button butStartGather = ViewBindings.findChildViewById(rootView, id);
      if (butStartGather == null) {
        break missingId;
      }

      id = R.id.face_agreement;
      TextView faceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (faceAgreement == null) {
        break missingId;
      }

      id = R.id.handset_image;
      ImageView handsetImage = ViewBindings.findChildViewById(rootView, id);
      if (handsetImage == null) {
        break missingId;
      }

      id = R.id.handset_layout;
      RelativeLayout handsetLayout = ViewBindings.findChildViewById(rootView, id);
      if (handsetLayout == null) {
        break missingId;
      }

      id = R.id.handset_txt;
      TextView handsetTxt = ViewBindings.findChildViewById(rootView, id);
      if (handsetTxt == null) {
        break missingId;
      }

      id = R.id.is_check_box;
      // The generic lookup casts to CheckBox on assignment. A view with this ID that is another
      // widget type throws ClassCastException rather than breaking out.
      CheckBox isCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (isCheckBox == null) {
        break missingId;
      }

      id = R.id.is_tongyi;
      TextView isTongyi = ViewBindings.findChildViewById(rootView, id);
      if (isTongyi == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // The title has its own binding class, so it is found as a plain View and then bound
      // separately by LayoutTitleBinding.bind.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.light_image;
      ImageView lightImage = ViewBindings.findChildViewById(rootView, id);
      if (lightImage == null) {
        break missingId;
      }

      id = R.id.light_layout;
      RelativeLayout lightLayout = ViewBindings.findChildViewById(rootView, id);
      if (lightLayout == null) {
        break missingId;
      }

      id = R.id.light_txt;
      TextView lightTxt = ViewBindings.findChildViewById(rootView, id);
      if (lightTxt == null) {
        break missingId;
      }

      id = R.id.mask_image;
      ImageView maskImage = ViewBindings.findChildViewById(rootView, id);
      if (maskImage == null) {
        break missingId;
      }

      id = R.id.mask_layout;
      RelativeLayout maskLayout = ViewBindings.findChildViewById(rootView, id);
      if (maskLayout == null) {
        break missingId;
      }

      id = R.id.mask_txt;
      TextView maskTxt = ViewBindings.findChildViewById(rootView, id);
      if (maskTxt == null) {
        break missingId;
      }

      id = R.id.relative_agree;
      RelativeLayout relativeAgree = ViewBindings.findChildViewById(rootView, id);
      if (relativeAgree == null) {
        break missingId;
      }

      id = R.id.text_home_logo;
      TextView textHomeLogo = ViewBindings.findChildViewById(rootView, id);
      if (textHomeLogo == null) {
        break missingId;
      }

      // The ID textView is camel case, unlike the other IDs, and the lookup must use that exact
      // name.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.toplayout;
      LinearLayout toplayout = ViewBindings.findChildViewById(rootView, id);
      if (toplayout == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Several neighbours share a
      // type, such as the TextViews, so a swap would still compile but bind fields to the wrong
      // views.
      return new ActivityFaceMainBinding((LinearLayoutCompat) rootView, butStartGather,
          faceAgreement, handsetImage, handsetLayout, handsetTxt, isCheckBox, isTongyi,
          binding_layoutTitle, lightImage, lightLayout, lightTxt, maskImage, maskLayout, maskTxt,
          relativeAgree, textHomeLogo, textView, toplayout);
    }
    // With eighteen lookups in sequence, only the first missing view is named. If mask_layout and
    // toplayout are both absent, id stops at R.id.mask_layout and toplayout is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
