/*
 * Binds the activity_web layout to typed references for its back and close controls, title text,
 * the fbdw row and a WebView. inflate builds the tree and passes the root to bind. bind checks
 * each required child by id, reuses the root itself as the layout field and calls the private
 * constructor. The first missing view makes bind throw NullPointerException with that id's name.
 */
package com.calrevex.fxry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.fxry.R;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView commonBack;

  @NonNull
  public final ImageView commonClose;

  @NonNull
  public final TextView commonTitleText;

  @NonNull
  public final TextView fbdw;

  @NonNull
  public final LinearLayout fbdwLayout;

  /**
   * Same object as rootView: bind stores the cast root here, so getRoot and this field return one
   * view.
   */
  @NonNull
  public final LinearLayoutCompat layout;

  @NonNull
  public final LinearLayout toplayout;

  @NonNull
  public final WebView webview;

  private ActivityWebBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView commonBack,
      @NonNull ImageView commonClose, @NonNull TextView commonTitleText, @NonNull TextView fbdw,
      @NonNull LinearLayout fbdwLayout, @NonNull LinearLayoutCompat layout,
      @NonNull LinearLayout toplayout, @NonNull WebView webview) {
    this.rootView = rootView;
    this.commonBack = commonBack;
    this.commonClose = commonClose;
    this.commonTitleText = commonTitleText;
    this.fbdw = fbdw;
    this.fbdwLayout = fbdwLayout;
    this.layout = layout;
    this.toplayout = toplayout;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens through addView, so bind always gets
    // the layout root, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the code after the labeled block can name the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.common_back;
      TextView commonBack = ViewBindings.findChildViewById(rootView, id);
      if (commonBack == null) {
        break missingId;
      }

      id = R.id.common_close;
      ImageView commonClose = ViewBindings.findChildViewById(rootView, id);
      if (commonClose == null) {
        break missingId;
      }

      id = R.id.common_title_text;
      TextView commonTitleText = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleText == null) {
        break missingId;
      }

      id = R.id.fbdw;
      TextView fbdw = ViewBindings.findChildViewById(rootView, id);
      if (fbdw == null) {
        break missingId;
      }

      id = R.id.fbdw_layout;
      LinearLayout fbdwLayout = ViewBindings.findChildViewById(rootView, id);
      if (fbdwLayout == null) {
        break missingId;
      }

      // The root is not looked up, since findChildViewById only searches below rootView. A root of
      // another class throws ClassCastException here, before toplayout and webview are checked.
      LinearLayoutCompat layout = (LinearLayoutCompat) rootView;

      id = R.id.toplayout;
      LinearLayout toplayout = ViewBindings.findChildViewById(rootView, id);
      if (toplayout == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityWebBinding((LinearLayoutCompat) rootView, commonBack, commonClose,
          commonTitleText, fbdw, fbdwLayout, layout, toplayout, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the package:type/entry form of the id, so a missing webview yields a
    // message ending in the resource name of R.id.webview.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
