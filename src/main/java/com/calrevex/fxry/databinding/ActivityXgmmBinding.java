/*
 * Binds the activity_xgmm layout to typed references for the cshts text, the title include, three
 * EditText fields, the save button and toplayout. inflate builds the tree and hands its root to
 * bind. bind checks seven children in order and builds the object through the private constructor,
 * or throws NullPointerException naming the first id it could not find.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.fxry.R;

public final class ActivityXgmmBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView cshts;

  /**
   * A nested binding built from the included layout's root, not the View itself.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final LinearLayout toplayout;

  @NonNull
  public final EditText tvXgmmCfxmm;

  @NonNull
  public final EditText tvXgmmXmm;

  @NonNull
  public final EditText tvXgmmYmm;

  /**
   * Only bind calls this, after null-checking every argument, so all fields stay non-null.
   */
  private ActivityXgmmBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView cshts,
      @NonNull LayoutTitleBinding layoutTitle, @NonNull Button saveBtn,
      @NonNull LinearLayout toplayout, @NonNull EditText tvXgmmCfxmm, @NonNull EditText tvXgmmXmm,
      @NonNull EditText tvXgmmYmm) {
    this.rootView = rootView;
    this.cshts = cshts;
    this.layoutTitle = layoutTitle;
    this.saveBtn = saveBtn;
    this.toplayout = toplayout;
    this.tvXgmmCfxmm = tvXgmmCfxmm;
    this.tvXgmmXmm = tvXgmmXmm;
    this.tvXgmmYmm = tvXgmmYmm;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXgmmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXgmmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When it does not attach, inflate returns the layout
    // root that bind needs, so attaching is done separately by addView and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_xgmm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXgmmBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out with id still set to that lookup, so later ids are never checked.
    missingId: {
      id = R.id.cshts;
      TextView cshts = ViewBindings.findChildViewById(rootView, id);
      if (cshts == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Built right after the include is found, so its lookups run before save_btn and the
      // EditText ids are checked.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.save_btn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.toplayout;
      LinearLayout toplayout = ViewBindings.findChildViewById(rootView, id);
      if (toplayout == null) {
        break missingId;
      }

      id = R.id.tv_xgmm_cfxmm;
      // The generic lookup is cast to EditText, so a view of another class under this id throws
      // ClassCastException rather than counting as missing.
      EditText tvXgmmCfxmm = ViewBindings.findChildViewById(rootView, id);
      if (tvXgmmCfxmm == null) {
        break missingId;
      }

      id = R.id.tv_xgmm_xmm;
      EditText tvXgmmXmm = ViewBindings.findChildViewById(rootView, id);
      if (tvXgmmXmm == null) {
        break missingId;
      }

      id = R.id.tv_xgmm_ymm;
      EditText tvXgmmYmm = ViewBindings.findChildViewById(rootView, id);
      if (tvXgmmYmm == null) {
        break missingId;
      }

      // Argument order must match the constructor. The three EditText arguments share a type, so
      // swapping two would still compile but bind the wrong fields.
      return new ActivityXgmmBinding((LinearLayoutCompat) rootView, cshts, binding_layoutTitle,
          saveBtn, toplayout, tvXgmmCfxmm, tvXgmmXmm, tvXgmmYmm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
