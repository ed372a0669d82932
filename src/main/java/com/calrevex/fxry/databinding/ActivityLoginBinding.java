/*
 * Binds the activity_login layout, holding eighteen child views as typed fields: text views, three
 * EditText inputs, a Button, two ImageViews, nested layouts and a GestureLockViewGroup. The
 * inflate overloads create the layout and send its root to bind. bind searches for each child by
 * ID in a fixed order and throws a NullPointerException naming the first one missing; otherwise it
 * builds the object through the private constructor. There is no nested title binding here, and
 * every field is a plain view.
 */
package com.calrevex.fxry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.fxry.R;
import com.calrevex.gesturelock.view.GestureLockViewGroup;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Root of the layout, which bind casts to LinearLayoutCompat. It is separate from loginLayout
   * and loginLayoutSsmm, the two inner LinearLayoutCompat fields found by ID below it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView banbenhao;

  @NonNull
  public final TextView banbenhao2;

  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final TextView copy;

  @NonNull
  public final TextView copy2;

  /**
   * If the view with ID gesturelock is of a different class, the generic lookup in bind fails at
   * the assignment with a ClassCastException rather than with the missing-view exception.
   */
  @NonNull
  public final GestureLockViewGroup gesturelock;

  @NonNull
  public final Button loginBtnCommit;

  @NonNull
  public final EditText loginCode;

  @NonNull
  public final EditText loginId;

  @NonNull
  public final TextView loginIdShow;

  @NonNull
  public final LinearLayoutCompat loginLayout;

  @NonNull
  public final LinearLayoutCompat loginLayoutSsmm;

  @NonNull
  public final EditText loginPwd;

  @NonNull
  public final TextView mmlogin;

  @NonNull
  public final TextView sbh;

  @NonNull
  public final TextView sbh2;

  @NonNull
  public final ImageView touxiang;

  @NonNull
  public final ImageView yzmIv;

  /**
   * Private, so instances come only from bind. Eight parameters are TextViews and three are
   * EditTexts, so swapping two of the same type would still compile but bind the wrong views; bind
   * passes them in the declared field order.
   */
  private ActivityLoginBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView banbenhao, @NonNull TextView banbenhao2,
      @NonNull LinearLayout codeLayout, @NonNull TextView copy, @NonNull TextView copy2,
      @NonNull GestureLockViewGroup gesturelock, @NonNull Button loginBtnCommit,
      @NonNull EditText loginCode, @NonNull EditText loginId, @NonNull TextView loginIdShow,
      @NonNull LinearLayoutCompat loginLayout, @NonNull LinearLayoutCompat loginLayoutSsmm,
      @NonNull EditText loginPwd, @NonNull TextView mmlogin, @NonNull TextView sbh,
      @NonNull TextView sbh2, @NonNull ImageView touxiang, @NonNull ImageView yzmIv) {
    this.rootView = rootView;
    this.banbenhao = banbenhao;
    this.banbenhao2 = banbenhao2;
    this.codeLayout = codeLayout;
    this.copy = copy;
    this.copy2 = copy2;
    this.gesturelock = gesturelock;
    this.loginBtnCommit = loginBtnCommit;
    this.loginCode = loginCode;
    this.loginId = loginId;
    this.loginIdShow = loginIdShow;
    this.loginLayout = loginLayout;
    this.loginLayoutSsmm = loginLayoutSsmm;
    this.loginPwd = loginPwd;
    this.mmlogin = mmlogin;
    this.sbh = sbh;
    this.sbh2 = sbh2;
    this.touxiang = touxiang;
    this.yzmIv = yzmIv;
  }

  @NonNull
  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation, and the parent only supplies layout parameters.
    // When attachToParent is true the root is added by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before searching, so breaking out leaves the ID of the first missing
    // child. Example: if banbenhao through gesturelock exist but login_btn_commit does not, id
    // equals R.id.login_btn_commit on exit, and the eleven later lookups are skipped.
    missingId: {
      id = R.id.banbenhao;
      TextView banbenhao = ViewBindings.findChildViewById(rootView, id);
      if (banbenhao == null) {
        break missingId;
      }

      id = R.id.banbenhao2;
      TextView banbenhao2 = ViewBindings.findChildViewById(rootView, id);
      if (banbenhao2 == null) {
        break missingId;
      }

      id = R.id.code_layout;
      LinearLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.copy;
      TextView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.copy2;
      TextView copy2 = ViewBindings.findChildViewById(rootView, id);
      if (copy2 == null) {
        break missingId;
      }

      id = R.id.gesturelock;
      GestureLockViewGroup gesturelock = ViewBindings.findChildViewById(rootView, id);
      if (gesturelock == null) {
        break missingId;
      }

      id = R.id.login_btn_commit;
      Button loginBtnCommit = ViewBindings.findChildViewById(rootView, id);
      if (loginBtnCommit == null) {
        break missingId;
      }

      id = R.id.login_code;
      EditText loginCode = ViewBindings.findChildViewById(rootView, id);
      if (loginCode == null) {
        break missingId;
      }

      id = R.id.login_id;
      EditText loginId = ViewBindings.findChildViewById(rootView, id);
      if (loginId == null) {
        break missingId;
      }

      id = R.id.login_id_show;
      TextView loginIdShow = ViewBindings.findChildViewById(rootView, id);
      if (loginIdShow == null) {
        break missingId;
      }

      id = R.id.login_layout;
      LinearLayoutCompat loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.login_layout_ssmm;
      LinearLayoutCompat loginLayoutSsmm = ViewBindings.findChildViewById(rootView, id);
      if (loginLayoutSsmm == null) {
        break missingId;
      }

      id = R.id.login_pwd;
      EditText loginPwd = ViewBindings.findChildViewById(rootView, id);
      if (loginPwd == null) {
        break missingId;
      }

      id = R.id.mmlogin;
      TextView mmlogin = ViewBindings.findChildViewById(rootView, id);
      if (mmlogin == null) {
        break missingId;
      }

      id = R.id.sbh;
      TextView sbh = ViewBindings.findChildViewById(rootView, id);
      if (sbh == null) {
        break missingId;
      }

      id = R.id.sbh2;
      TextView sbh2 = ViewBindings.findChildViewById(rootView, id);
      if (sbh2 == null) {
        break missingId;
      }

      id = R.id.touxiang;
      ImageView touxiang = ViewBindings.findChildViewById(rootView, id);
      if (touxiang == null) {
        break missingId;
      }

      id = R.id.yzm_iv;
      ImageView yzmIv = ViewBindings.findChildViewById(rootView, id);
      if (yzmIv == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups returned non-null. The root cast throws if the
      // layout's root is not a LinearLayoutCompat.
      return new ActivityLoginBinding((LinearLayoutCompat) rootView, banbenhao, banbenhao2,
          codeLayout, copy, copy2, gesturelock, loginBtnCommit, loginCode, loginId, loginIdShow,
          loginLayout, loginLayoutSsmm, loginPwd, mmlogin, sbh, sbh2, touxiang, yzmIv);
    }
    // Resolves the integer ID to its resource name, so the message identifies the missing view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
