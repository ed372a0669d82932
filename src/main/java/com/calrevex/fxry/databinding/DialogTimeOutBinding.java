/*
 * Gives typed access to the views of the dialog_time_out layout. The inflate methods build the
 * view tree and pass its root to bind. bind looks up each required child by id, casts the root to
 * RelativeLayout and stores all of them in final fields. Because the constructor is private and
 * only bind calls it, every field is non-null once an instance exists.
 */
package com.calrevex.fxry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.fxry.R;

public final class DialogTimeOutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDialogRecollect;

  @NonNull
  public final Button btnDialogReturn;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  private DialogTimeOutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDialogRecollect, @NonNull Button btnDialogReturn,
      @NonNull ImageView imageIcon, @NonNull TextView textTitle, @NonNull View viewLine1,
      @NonNull View viewLine2) {
    this.rootView = rootView;
    this.btnDialogRecollect = btnDialogRecollect;
    this.btnDialogReturn = btnDialogReturn;
    this.imageIcon = imageIcon;
    this.textTitle = textTitle;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimeOutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and stays detached;
    // the caller must add getRoot() to a window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimeOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters for the root.
    // Attaching is done by hand below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_time_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimeOutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the first view that was not found,
    // and the views after it are not looked up. For example, if both image_icon and text_title are
    // absent, only image_icon is reported.
    missingId: {
      id = R.id.btn_dialog_recollect;
      Button btnDialogRecollect = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogRecollect == null) {
        break missingId;
      }

      id = R.id.btn_dialog_return;
      Button btnDialogReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogReturn == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // The layout's top element must be a RelativeLayout, or this cast throws ClassCastException.
      return new DialogTimeOutBinding((RelativeLayout) rootView, btnDialogRecollect,
          btnDialogReturn, imageIcon, textTitle, viewLine1, viewLine2);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
