/*
 * Wraps the fragment_home layout, whose root must be a ScrollView, in an object with one typed
 * field per required child view. Inflation and lookup run in a fixed order: inflate builds the
 * tree and may add it to a parent, then bind checks each id in turn. bind either returns a binding
 * with all fields set or throws, so code holding an instance can use any field without a null
 * check. The class keeps no other state; a new inflate or bind call gives a new, independent set
 * of fields.
 */
package com.calrevex.fxry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.fxry.R;

/**
 * Instances are made only through bind, directly or via inflate; the fields point into one view
 * tree and stay fixed for the object's life.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView alertDz;

  @NonNull
  public final LinearLayout alertLayout;

  @NonNull
  public final TextView alertTime;

  @NonNull
  public final TextView alertType;

  @NonNull
  public final RelativeLayout backdrop;

  @NonNull
  public final LinearLayout homeFysq;

  @NonNull
  public final LinearLayout homeGbjy;

  @NonNull
  public final TextView homeGrxx;

  @NonNull
  public final LinearLayout homeJtjy;

  @NonNull
  public final LinearLayout homeMeaasgeList;

  /**
   * This view comes from the appcompat library, so the layout element must be that type or a
   * subclass, or the assignment in bind fails its cast.
   */
  @NonNull
  public final LinearLayoutCompat homeSign;

  @NonNull
  public final LinearLayout homeSxhb;

  @NonNull
  public final LinearLayout homeXlfd;

  @NonNull
  public final TextView homeXxzxMore;

  @NonNull
  public final LinearLayout homeZxbf;

  @NonNull
  public final LinearLayout homeZxkh;

  /**
   * Takes every view already found and checked by bind; there is no other path to an instance.
   */
  private FragmentHomeBinding(@NonNull ScrollView rootView, @NonNull TextView alertDz,
      @NonNull LinearLayout alertLayout, @NonNull TextView alertTime, @NonNull TextView alertType,
      @NonNull RelativeLayout backdrop, @NonNull LinearLayout homeFysq,
      @NonNull LinearLayout homeGbjy, @NonNull TextView homeGrxx, @NonNull LinearLayout homeJtjy,
      @NonNull LinearLayout homeMeaasgeList, @NonNull LinearLayoutCompat homeSign,
      @NonNull LinearLayout homeSxhb, @NonNull LinearLayout homeXlfd,
      @NonNull TextView homeXxzxMore, @NonNull LinearLayout homeZxbf,
      @NonNull LinearLayout homeZxkh) {
    this.rootView = rootView;
    this.alertDz = alertDz;
    this.alertLayout = alertLayout;
    this.alertTime = alertTime;
    this.alertType = alertType;
    this.backdrop = backdrop;
    this.homeFysq = homeFysq;
    this.homeGbjy = homeGbjy;
    this.homeGrxx = homeGrxx;
    this.homeJtjy = homeJtjy;
    this.homeMeaasgeList = homeMeaasgeList;
    this.homeSign = homeSign;
    this.homeSxhb = homeSxhb;
    this.homeXlfd = homeXlfd;
    this.homeXxzxMore = homeXxzxMore;
    this.homeZxbf = homeZxbf;
    this.homeZxkh = homeZxkh;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the ScrollView root is returned unattached and without layout
    // parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false, and the root is added below only
    // when asked. Either way bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false, since addView is called on it here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order. The first view that is not found breaks out with id still
    // holding its resource id, skipping the rest and the constructor call.
    missingId: {
      id = R.id.alert_dz;
      // findChildViewById returns the result as whatever type it is assigned to, so a view of
      // another class under this id throws ClassCastException here rather than returning null.
      TextView alertDz = ViewBindings.findChildViewById(rootView, id);
      if (alertDz == null) {
        break missingId;
      }

      id = R.id.alert_layout;
      LinearLayout alertLayout = ViewBindings.findChildViewById(rootView, id);
      if (alertLayout == null) {
        break missingId;
      }

      id = R.id.alert_time;
      TextView alertTime = ViewBindings.findChildViewById(rootView, id);
      if (alertTime == null) {
        break missingId;
      }

      id = R.id.alert_type;
      TextView alertType = ViewBindings.findChildViewById(rootView, id);
      if (alertType == null) {
        break missingId;
      }

      id = R.id.backdrop;
      RelativeLayout backdrop = ViewBindings.findChildViewById(rootView, id);
      if (backdrop == null) {
        break missingId;
      }

      id = R.id.home_fysq;
      LinearLayout homeFysq = ViewBindings.findChildViewById(rootView, id);
      if (homeFysq == null) {
        break missingId;
      }

      id = R.id.home_gbjy;
      LinearLayout homeGbjy = ViewBindings.findChildViewById(rootView, id);
      if (homeGbjy == null) {
        break missingId;
      }

      id = R.id.home_grxx;
      TextView homeGrxx = ViewBindings.findChildViewById(rootView, id);
      if (homeGrxx == null) {
        break missingId;
      }

      id = R.id.home_jtjy;
      LinearLayout homeJtjy = ViewBindings.findChildViewById(rootView, id);
      if (homeJtjy == null) {
        break missingId;
      }

      id = R.id.home_meaasge_list;
      LinearLayout homeMeaasgeList = ViewBindings.findChildViewById(rootView, id);
      if (homeMeaasgeList == null) {
        break missingId;
      }

      id = R.id.home_sign;
      LinearLayoutCompat homeSign = ViewBindings.findChildViewById(rootView, id);
      if (homeSign == null) {
        break missingId;
      }

      id = R.id.home_sxhb;
      LinearLayout homeSxhb = ViewBindings.findChildViewById(rootView, id);
      if (homeSxhb == null) {
        break missingId;
      }

      id = R.id.home_xlfd;
      LinearLayout homeXlfd = ViewBindings.findChildViewById(rootView, id);
      if (homeXlfd == null) {
        break missingId;
      }

      id = R.id.home_xxzx_more;
      TextView homeXxzxMore = ViewBindings.findChildViewById(rootView, id);
      if (homeXxzxMore == null) {
        break missingId;
      }

      id = R.id.home_zxbf;
      LinearLayout homeZxbf = ViewBindings.findChildViewById(rootView, id);
      if (homeZxbf == null) {
        break missingId;
      }

      id = R.id.home_zxkh;
      LinearLayout homeZxkh = ViewBindings.findChildViewById(rootView, id);
      if (homeZxkh == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast requires the layout's top
      // element to be a ScrollView.
      return new FragmentHomeBinding((ScrollView) rootView, alertDz, alertLayout, alertTime,
          alertType, backdrop, homeFysq, homeGbjy, homeGrxx, homeJtjy, homeMeaasgeList, homeSign,
          homeSxhb, homeXlfd, homeXxzxMore, homeZxbf, homeZxkh);
    }
    // The id left by the failed lookup is turned into its resource name for the message, so the
    // exception points at the missing element, for example the alert_time entry if that is the
    // first absent id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
