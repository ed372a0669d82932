/*
 * Binds layout_title, whose LinearLayout root holds an ImageButton, two TextViews and a nested
 * LinearLayout. Inflating goes through the three-argument inflate, which builds the tree and hands
 * it to bind. bind resolves the four children in a fixed order and returns a holder whose public
 * final fields point at them. A caller holding an already inflated root of this layout can skip
 * inflate and call bind directly, provided that root is a LinearLayout.
 */
package com.calrevex.fxry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.fxry.R;

public final class LayoutTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton norBtnTohome;

  @NonNull
  public final TextView titleRightBtn;

  @NonNull
  public final LinearLayout titleRightBtnLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance carries four non-null children checked by bind.
   */
  private LayoutTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton norBtnTohome, @NonNull TextView titleRightBtn,
      @NonNull LinearLayout titleRightBtnLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.norBtnTohome = norBtnTohome;
    this.titleRightBtn = titleRightBtn;
    this.titleRightBtnLayout = titleRightBtnLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the layout params written in the XML for the root are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned View is the title root itself and not the parent; the
    // optional addView below then does the attaching.
    View root = inflater.inflate(R.layout.layout_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Lookup order is nor_btn_tohome, title_right_btn, title_right_btn_layout, tv_title. For
    // example, if only tv_title is missing, the first three succeed and the exception names
    // tv_title.
    missingId: {
      id = R.id.nor_btn_tohome;
      ImageButton norBtnTohome = ViewBindings.findChildViewById(rootView, id);
      if (norBtnTohome == null) {
        break missingId;
      }

      id = R.id.title_right_btn;
      TextView titleRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (titleRightBtn == null) {
        break missingId;
      }

      id = R.id.title_right_btn_layout;
      LinearLayout titleRightBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleRightBtnLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutTitleBinding((LinearLayout) rootView, norBtnTohome, titleRightBtn,
          titleRightBtnLayout, tvTitle);
    }
    // Reached only through a break, with id equal to the first child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
