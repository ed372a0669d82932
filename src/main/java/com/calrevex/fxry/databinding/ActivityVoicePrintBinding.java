/*
 * Binds the activity_voice_print layout to typed view references. inflate turns the layout
 * resource into a view tree and passes its root to bind. bind looks up every required child by id
 * in a fixed order and hands them to the private constructor. The result holds one final field per
 * view, with the included title layout wrapped in its own LayoutTitleBinding, so callers read
 * views directly instead of searching the tree again. If any required view is absent, bind throws
 * NullPointerException naming that id and returns no binding.
 */
package com.calrevex.fxry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.fxry.R;

public final class ActivityVoicePrintBinding implements ViewBinding {
  /**
   * Reachable only through getRoot. bind casts the root view to LinearLayoutCompat, so a layout
   * whose root has another type fails with ClassCastException before any instance exists.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageButton butStartGather;

  @NonNull
  public final CheckBox isCheckBox;

  @NonNull
  public final TextView isTongyi;

  /**
   * Holds a nested binding rather than a View: bind finds the include's root under layout_title
   * and wraps it with LayoutTitleBinding.bind.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final TextView nr;

  @NonNull
  public final Chronometer recordAudioChronometerTime;

  @NonNull
  public final RelativeLayout relativeAgree;

  @NonNull
  public final RelativeLayout start;

  @NonNull
  public final TextView szFour;

  @NonNull
  public final LinearLayout szLayout;

  @NonNull
  public final TextView szOne;

  @NonNull
  public final TextView szThree;

  @NonNull
  public final TextView szTwo;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tishi;

  @NonNull
  public final LinearLayout toplayout;

  @NonNull
  public final TextView voiceAgreement;

  @NonNull
  public final LinearLayout wzLayout;

  /**
   * Private, so bind is the only way to create an instance, and bind passes only values it has
   * null-checked, so every field stays non-null for the life of the object.
   */
  private ActivityVoicePrintBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageButton butStartGather, @NonNull CheckBox isCheckBox,
      @NonNull TextView isTongyi, @NonNull LayoutTitleBinding layoutTitle, @NonNull TextView nr,
      @NonNull Chronometer recordAudioChronometerTime, @NonNull RelativeLayout relativeAgree,
      @NonNull RelativeLayout start, @NonNull TextView szFour, @NonNull LinearLayout szLayout,
      @NonNull TextView szOne, @NonNull TextView szThree, @NonNull TextView szTwo,
      @NonNull TextView text, @NonNull TextView tishi, @NonNull LinearLayout toplayout,
      @NonNull TextView voiceAgreement, @NonNull LinearLayout wzLayout) {
    this.rootView = rootView;
    this.butStartGather = butStartGather;
    this.isCheckBox = isCheckBox;
    this.isTongyi = isTongyi;
    this.layoutTitle = layoutTitle;
    this.nr = nr;
    this.recordAudioChronometerTime = recordAudioChronometerTime;
    this.relativeAgree = relativeAgree;
    this.start = start;
    this.szFour = szFour;
    this.szLayout = szLayout;
    this.szOne = szOne;
    this.szThree = szThree;
    this.szTwo = szTwo;
    this.text = text;
    this.tishi = tishi;
    this.toplayout = toplayout;
    this.voiceAgreement = voiceAgreement;
    this.wzLayout = wzLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_ attributes have no parent
   * to build layout params from and the caller must place the returned root itself.
   */
  @NonNull
  public static ActivityVoicePrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoicePrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root from it.
    // Attaching is left to the addView below, so the inflater returns the layout root rather than
    // the parent and bind receives the right view.
    View root = inflater.inflate(R.layout.activity_voice_print, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoicePrintBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each lookup breaks out on null, so only the first missing view is reported. For example,
    // with but_start_gather present and is_check_box absent, id is R.id.is_check_box at the break
    // and the later ids are never checked.
    missingId: {
      id = R.id.but_start_gather;
      // findChildViewById searches below rootView, not rootView itself, and its generic result is
      // cast to the declared type, so a view of another class under this id throws
      // ClassCastException instead of counting as missing.
      ImageButton butStartGather = ViewBindings.findChildViewById(rootView, id);
      if (butStartGather == null) {
        break missingId;
      }

      id = R.id.is_check_box;
      CheckBox isCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (isCheckBox == null) {
        break missingId;
      }

      id = R.id.is_tongyi;
      TextView isTongyi = ViewBindings.findChildViewById(rootView, id);
      if (isTongyi == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The nested binding is built as soon as the include is found, so its own lookups run before
      // nr and the later ids are checked.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.nr;
      TextView nr = ViewBindings.findChildViewById(rootView, id);
      if (nr == null) {
        break missingId;
      }

      id = R.id.record_audio_chronometer_time;
      Chronometer recordAudioChronometerTime = ViewBindings.findChildViewById(rootView, id);
      if (recordAudioChronometerTime == null) {
        break missingId;
      }

      id = R.id.relative_agree;
      RelativeLayout relativeAgree = ViewBindings.findChildViewById(rootView, id);
      if (relativeAgree == null) {
        break missingId;
      }

      id = R.id.start;
      RelativeLayout start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.sz_four;
      TextView szFour = ViewBindings.findChildViewById(rootView, id);
      if (szFour == null) {
        break missingId;
      }

      id = R.id.sz_layout;
      LinearLayout szLayout = ViewBindings.findChildViewById(rootView, id);
      if (szLayout == null) {
        break missingId;
      }

      id = R.id.sz_one;
      TextView szOne = ViewBindings.findChildViewById(rootView, id);
      if (szOne == null) {
        break missingId;
      }

      id = R.id.sz_three;
      TextView szThree = ViewBindings.findChildViewById(rootView, id);
      if (szThree == null) {
        break missingId;
      }

      id = R.id.sz_two;
      TextView szTwo = ViewBindings.findChildViewById(rootView, id);
      if (szTwo == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tishi;
      TextView tishi = ViewBindings.findChildViewById(rootView, id);
      if (tishi == null) {
        break missingId;
      }

      id = R.id.toplayout;
      LinearLayout toplayout = ViewBindings.findChildViewById(rootView, id);
      if (toplayout == null) {
        break missingId;
      }

      id = R.id.voice_agreement;
      TextView voiceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (voiceAgreement == null) {
        break missingId;
      }

      id = R.id.wz_layout;
      LinearLayout wzLayout = ViewBindings.findChildViewById(rootView, id);
      if (wzLayout == null) {
        break missingId;
      }

      // Reached only when all 18 lookups succeeded. Arguments are positional, so a new view must
      // be inserted at the same position here and in the constructor signature.
      return new ActivityVoicePrintBinding((LinearLayoutCompat) rootView, butStartGather,
          isCheckBox, isTongyi, binding_layoutTitle, nr, recordAudioChronometerTime,
          relativeAgree, start, szFour, szLayout, szOne, szThree, szTwo, text, tishi, toplayout,
          voiceAgreement, wzLayout);
    }
    // Turns the numeric id into its resource name, for example "com.calrevex.fxry:id/nr", so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the rule that a returned binding never has a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
