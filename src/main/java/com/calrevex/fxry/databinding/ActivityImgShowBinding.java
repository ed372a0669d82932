/*
 * Binds the activity_img_show layout, exposing its image view, title section and top LinearLayout
 * as fields. inflate creates the layout and passes its root to bind, which looks up each required
 * child by ID, stops with a NullPointerException at the first missing one, and wraps the title
 * child in a LayoutTitleBinding.
 */
package com.calrevex.fxry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.fxry.R;

public final class ActivityImgShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout toplayout;

  private ActivityImgShowBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView image,
      @NonNull LayoutTitleBinding layoutTitle, @NonNull LinearLayout toplayout) {
    this.rootView = rootView;
    this.image = image;
    this.layoutTitle = layoutTitle;
    this.toplayout = toplayout;
  }

  @NonNull
  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImgShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImgShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and uses the parent only for layout parameters. A true attachToParent
    // then adds the root itself and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_img_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImgShowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup, so when a child is missing the break leaves id set to that
    // child's ID for the message below. Example: if image is found but layout_title is not, id
    // equals R.id.layout_title and toplayout is never searched.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.toplayout;
      LinearLayout toplayout = ViewBindings.findChildViewById(rootView, id);
      if (toplayout == null) {
        break missingId;
      }

      // Reached only when all three children exist; the cast throws if the root is not a
      // LinearLayoutCompat.
      return new ActivityImgShowBinding((LinearLayoutCompat) rootView, image, binding_layoutTitle,
          toplayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
