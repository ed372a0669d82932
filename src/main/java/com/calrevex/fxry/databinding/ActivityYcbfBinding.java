/*
 * Binds the activity_ycbf layout to typed references for two EditText and TextView pairs, a
 * spinner with its TextView, the title include, the tijiao button and toplayout. inflate builds
 * the tree and passes its root to bind. bind checks nine children in order and calls the private
 * constructor, or throws NullPointerException naming the first id it could not find.
 */
package com.calrevex.fxry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.fxry.R;

public final class ActivityYcbfBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditText bfnrEt;

  @NonNull
  public final TextView bfnrTv;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final EditText lxdhEt;

  @NonNull
  public final TextView lxdhTv;

  /**
   * Typed as AppCompatSpinner, so the view under sqbflx_spinner must be that class or a subclass
   * for bind to succeed.
   */
  @NonNull
  public final AppCompatSpinner sqbflxSpinner;

  @NonNull
  public final TextView sqbflxTv;

  @NonNull
  public final Button tijiao;

  @NonNull
  public final LinearLayout toplayout;

  /**
   * Private, and bind null-checks every argument first, so each field is non-null once
   * constructed.
   */
  private ActivityYcbfBinding(@NonNull LinearLayoutCompat rootView, @NonNull EditText bfnrEt,
      @NonNull TextView bfnrTv, @NonNull LayoutTitleBinding layoutTitle, @NonNull EditText lxdhEt,
      @NonNull TextView lxdhTv, @NonNull AppCompatSpinner sqbflxSpinner,
      @NonNull TextView sqbflxTv, @NonNull Button tijiao, @NonNull LinearLayout toplayout) {
    this.rootView = rootView;
    this.bfnrEt = bfnrEt;
    this.bfnrTv = bfnrTv;
    this.layoutTitle = layoutTitle;
    this.lxdhEt = lxdhEt;
    this.lxdhTv = lxdhTv;
    this.sqbflxSpinner = sqbflxSpinner;
    this.sqbflxTv = sqbflxTv;
    this.tijiao = tijiao;
    this.toplayout = toplayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYcbfBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, leaving the caller to place the root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYcbfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only. Attaching is left to addView so that inflate returns the
    // layout root for bind, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ycbf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYcbfBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, and a null result breaks here so the code after the block
    // reports that id. If bfnr_tv is missing, the message names it, and lxdh_et onward are never
    // looked up.
    missingId: {
      id = R.id.bfnr_et;
      EditText bfnrEt = ViewBindings.findChildViewById(rootView, id);
      if (bfnrEt == null) {
        break missingId;
      }

      id = R.id.bfnr_tv;
      TextView bfnrTv = ViewBindings.findChildViewById(rootView, id);
      if (bfnrTv == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The nested binding is built before lxdh_et is checked, so its own lookups run in the
      // middle of this sequence.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.lxdh_et;
      EditText lxdhEt = ViewBindings.findChildViewById(rootView, id);
      if (lxdhEt == null) {
        break missingId;
      }

      id = R.id.lxdh_tv;
      TextView lxdhTv = ViewBindings.findChildViewById(rootView, id);
      if (lxdhTv == null) {
        break missingId;
      }

      id = R.id.sqbflx_spinner;
      AppCompatSpinner sqbflxSpinner = ViewBindings.findChildViewById(rootView, id);
      if (sqbflxSpinner == null) {
        break missingId;
      }

      id = R.id.sqbflx_tv;
      TextView sqbflxTv = ViewBindings.findChildViewById(rootView, id);
      if (sqbflxTv == null) {
        break missingId;
      }

      id = R.id.tijiao;
      Button tijiao = ViewBindings.findChildViewById(rootView, id);
      if (tijiao == null) {
        break missingId;
      }

      id = R.id.toplayout;
      LinearLayout toplayout = ViewBindings.findChildViewById(rootView, id);
      if (toplayout == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. EditText and TextView arguments repeat types,
      // so the order must match the constructor exactly, or fields bind to the wrong views without
      // a compile error.
      return new ActivityYcbfBinding((LinearLayoutCompat) rootView, bfnrEt, bfnrTv,
          binding_layoutTitle, lxdhEt, lxdhTv, sqbflxSpinner, sqbflxTv, tijiao, toplayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
