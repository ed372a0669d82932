/*
 * Binds the activity_face_home_agreement layout to typed fields. inflate creates the view tree and
 * passes its root to bind. bind looks up twelve IDs in a fixed order, wraps the included
 * layout_title view in a LayoutTitleBinding, and builds the binding only when all twelve are
 * found. The first missing ID ends binding with a NullPointerException that names it, and no
 * binding object is returned.
 */
package com.calrevex.fxry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityFaceHomeAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView functionalImage;

  @NonNull
  public final RelativeLayout functionalLayout;

  @NonNull
  public final TextView functionalTxt;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final ImageView permissionImage;

  @NonNull
  public final RelativeLayout permissionLayout;

  @NonNull
  public final TextView permissionTxt;

  @NonNull
  public final ImageView rmationSecurityImage;

  @NonNull
  public final RelativeLayout rmationSecurityLayout;

  @NonNull
  public final TextView text1;

  @NonNull
  public final LinearLayout toplayout;

  /**
   * This field is typed only as View, so whatever widget carries the view ID is accepted without a
   * narrower cast.
   */
  @NonNull
  public final View view;

  /**
   * The constructor is private, and instances come only from bind once all twelve lookups have
   * succeeded, so no field is ever null.
   */
  private ActivityFaceHomeAgreementBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView functionalImage, @NonNull RelativeLayout functionalLayout,
      @NonNull TextView functionalTxt, @NonNull LayoutTitleBinding layoutTitle,
      @NonNull ImageView permissionImage, @NonNull RelativeLayout permissionLayout,
      @NonNull TextView permissionTxt, @NonNull ImageView rmationSecurityImage,
      @NonNull RelativeLayout rmationSecurityLayout, @NonNull TextView text1,
      @NonNull LinearLayout toplayout, @NonNull View view) {
    this.rootView = rootView;
    this.functionalImage = functionalImage;
    this.functionalLayout = functionalLayout;
    this.functionalTxt = functionalTxt;
    this.layoutTitle = layoutTitle;
    this.permissionImage = permissionImage;
    this.permissionLayout = permissionLayout;
    this.permissionTxt = permissionTxt;
    this.rmationSecurityImage = rmationSecurityImage;
    this.rmationSecurityLayout = rmationSecurityLayout;
    this.text1 = text1;
    this.toplayout = toplayout;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceHomeAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceHomeAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is done separately below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_face_home_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceHomeAgreementBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run top to bottom, and each one assigns id before searching, so a break leaves the
      // failing ID behind for the message.
      id = R.id.functional_image;
      ImageView functionalImage = ViewBindings.findChildViewById(rootView, id);
      if (functionalImage == null) {
        break missingId;
      }

      id = R.id.functional_layout;
      RelativeLayout functionalLayout = ViewBindings.findChildViewById(rootView, id);
      if (functionalLayout == null) {
        break missingId;
      }

      id = R.id.functional_txt;
      TextView functionalTxt = ViewBindings.findChildViewById(rootView, id);
      if (functionalTxt == null) {
        break missingId;
      }

      // The included title is located as a plain View and then wrapped by LayoutTitleBinding.bind.
      // This class keeps only that nested binding, not the raw view.
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.permission_image;
      ImageView permissionImage = ViewBindings.findChildViewById(rootView, id);
      if (permissionImage == null) {
        break missingId;
      }

      id = R.id.permission_layout;
      RelativeLayout permissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (permissionLayout == null) {
        break missingId;
      }

      id = R.id.permission_txt;
      TextView permissionTxt = ViewBindings.findChildViewById(rootView, id);
      if (permissionTxt == null) {
        break missingId;
      }

      id = R.id.rmation_security_image;
      ImageView rmationSecurityImage = ViewBindings.findChildViewById(rootView, id);
      if (rmationSecurityImage == null) {
        break missingId;
      }

      id = R.id.rmation_security_layout;
      RelativeLayout rmationSecurityLayout = ViewBindings.findChildViewById(rootView, id);
      if (rmationSecurityLayout == null) {
        break missingId;
      }

      // The field is text1 while the resource ID is text_1. The lookup must use the ID exactly as
      // declared.
      id = R.id.text_1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.toplayout;
      LinearLayout toplayout = ViewBindings.findChildViewById(rootView, id);
      if (toplayout == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, so binding a tree whose root is another type
      // throws ClassCastException after all lookups have passed.
      return new ActivityFaceHomeAgreementBinding((LinearLayoutCompat) rootView, functionalImage,
          functionalLayout, functionalTxt, binding_layoutTitle, permissionImage, permissionLayout,
          permissionTxt, rmationSecurityImage, rmationSecurityLayout, text1, toplayout, view);
    }
    // Suppose every view down to text_1 is present but toplayout is not. Then id is R.id.toplayout
    // here, and the message ends with that ID's full resource name, of the form
    // package:id/toplayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
