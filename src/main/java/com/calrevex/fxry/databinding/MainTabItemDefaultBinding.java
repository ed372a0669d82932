/*
 * Gives typed access to the image view and the two text views of the main_tab_item_default layout,
 * whose root must be a LinearLayout. Both inflate methods build the view tree and pass its root to
 * bind; a caller that already has the root can call bind directly. bind looks up each child by id
 * and builds the binding only when all three are found, otherwise it throws with the name of the
 * first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.fxry.R;

public final class MainTabItemDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mainTabItemImage;

  @NonNull
  public final TextView mainTabItemTms;

  @NonNull
  public final TextView mainTabItemTxt;

  private MainTabItemDefaultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mainTabItemImage, @NonNull TextView mainTabItemTms,
      @NonNull TextView mainTabItemTxt) {
    this.rootView = rootView;
    this.mainTabItemImage = mainTabItemImage;
    this.mainTabItemTms = mainTabItemTms;
    this.mainTabItemTxt = mainTabItemTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTabItemDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to create the root's layout params from, so
    // the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTabItemDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because an attaching inflate returns the parent
    // rather than the new root, and bind needs the root; a non-null parent still supplies the
    // layout params.
    View root = inflater.inflate(R.layout.main_tab_item_default, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTabItemDefaultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.main_tab_item_image;
      ImageView mainTabItemImage = ViewBindings.findChildViewById(rootView, id);
      // break leaves the block with id still set to the failed lookup, so the later lookups never
      // run: if main_tab_item_tms is absent, the message names main_tab_item_tms.
      if (mainTabItemImage == null) {
        break missingId;
      }

      id = R.id.main_tab_item_tms;
      TextView mainTabItemTms = ViewBindings.findChildViewById(rootView, id);
      if (mainTabItemTms == null) {
        break missingId;
      }

      id = R.id.main_tab_item_txt;
      TextView mainTabItemTxt = ViewBindings.findChildViewById(rootView, id);
      if (mainTabItemTxt == null) {
        break missingId;
      }

      // This cast runs only after all three children are found, and it throws ClassCastException
      // if the root is not a LinearLayout.
      return new MainTabItemDefaultBinding((LinearLayout) rootView, mainTabItemImage,
          mainTabItemTms, mainTabItemTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
