/*
 * Wraps an inflated activity_fysq layout and exposes each of its required child views as a typed
 * public field, so callers reach views without calling findViewById themselves. Both inflate
 * overloads inflate the layout and hand its root to bind. bind looks up every child by resource id
 * and passes them all to the private constructor. An instance exists only once every lookup has
 * succeeded; otherwise bind throws and names the first id it could not find. The included title
 * layout is wrapped in its own LayoutTitleBinding rather than stored as a plain view.
 */
package com.calrevex.fxry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.fxry.R;
import com.calrevex.fxry.view.StepView;

/**
 * Holds no state besides the root and its children, all final and assigned once in the private
 * constructor, so instances come only from inflate or bind.
 */
public final class ActivityFysqBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat because bind casts the root to that class, and getRoot hands it
   * back with the same type.
   */
  private final LinearLayoutCompat rootView;

  public final Button back;

  public final EditText bsqrEt;

  public final EditText bsqrSfzhmEt;

  public final EditText bsqrZsdzEt;

  public final CheckBox cnCheck;

  /**
   * Typed TextView, like sfzhmEt and sqrEt, while the other fields ending in Et are EditText, so
   * methods that only EditText has need a cast here.
   */
  public final TextView csrqEt;

  public final TextView csrqTv;

  public final LinearLayout fiveLayout;

  public final TextView fysqJgszd;

  public final EditText fysqSqlyEt;

  public final CheckBox fysqWyyd;

  public final EditText fysqYzm;

  /**
   * Nested binding for the included title layout; that layout's own children are reached through
   * this object, not as fields of this class.
   */
  public final LayoutTitleBinding layoutTitle;

  public final EditText lxdhEt;

  public final TextView lxdhTv;

  public final AppCompatSpinner mzSpinner;

  public final TextView mzTv;

  public final EditText nlEt;

  public final TextView nlTv;

  public final LinearLayout oneLayout;

  public final Button oneXyb;

  public final TextView sfzhmEt;

  public final TextView sfzhmTv;

  public final Button shenqingjilu;

  public final TextView sqlyTv;

  public final TextView sqrEt;

  public final TextView sqrTv;

  public final StepView stepView;

  public final LinearLayout threeLayout;

  public final Button threeSyb;

  public final Button threeXyb;

  public final LinearLayout toplayout;

  public final LinearLayout twoLayout;

  public final Button twoSyb;

  public final Button twoXyb;

  public final TextView wxts;

  public final RadioButton xbRbMan;

  public final RadioButton xbRbWoman;

  public final RadioGroup xbRg;

  public final TextView xbTv;

  public final ImageView yzmIv;

  public final EditText zsdzEt;

  public final TextView zsdzTv;

  public final RadioGroup zxsxlxzxRg;

  /**
   * Private so that every instance comes from bind, which has already rejected each null view. The
   * argument order must match the call in bind exactly, because many parameters share a type and a
   * swapped pair would still compile.
   */
  private ActivityFysqBinding(LinearLayoutCompat rootView, Button back, EditText bsqrEt,
      EditText bsqrSfzhmEt, EditText bsqrZsdzEt, CheckBox cnCheck, TextView csrqEt,
      TextView csrqTv, LinearLayout fiveLayout, TextView fysqJgszd, EditText fysqSqlyEt,
      CheckBox fysqWyyd, EditText fysqYzm, LayoutTitleBinding layoutTitle, EditText lxdhEt,
      TextView lxdhTv, AppCompatSpinner mzSpinner, TextView mzTv, EditText nlEt, TextView nlTv,
      LinearLayout oneLayout, Button oneXyb, TextView sfzhmEt, TextView sfzhmTv, Button shenqingjilu,
      TextView sqlyTv, TextView sqrEt, TextView sqrTv, StepView stepView, LinearLayout threeLayout,
      Button threeSyb, Button threeXyb, LinearLayout toplayout, LinearLayout twoLayout,
      Button twoSyb, Button twoXyb, TextView wxts, RadioButton xbRbMan, RadioButton xbRbWoman,
      RadioGroup xbRg, TextView xbTv, ImageView yzmIv, EditText zsdzEt, TextView zsdzTv,
      RadioGroup zxsxlxzxRg) {
    this.rootView = rootView;
    this.back = back;
    this.bsqrEt = bsqrEt;
    this.bsqrSfzhmEt = bsqrSfzhmEt;
    this.bsqrZsdzEt = bsqrZsdzEt;
    this.cnCheck = cnCheck;
    this.csrqEt = csrqEt;
    this.csrqTv = csrqTv;
    this.fiveLayout = fiveLayout;
    this.fysqJgszd = fysqJgszd;
    this.fysqSqlyEt = fysqSqlyEt;
    this.fysqWyyd = fysqWyyd;
    this.fysqYzm = fysqYzm;
    this.layoutTitle = layoutTitle;
    this.lxdhEt = lxdhEt;
    this.lxdhTv = lxdhTv;
    this.mzSpinner = mzSpinner;
    this.mzTv = mzTv;
    this.nlEt = nlEt;
    this.nlTv = nlTv;
    this.oneLayout = oneLayout;
    this.oneXyb = oneXyb;
    this.sfzhmEt = sfzhmEt;
    this.sfzhmTv = sfzhmTv;
    this.shenqingjilu = shenqingjilu;
    this.sqlyTv = sqlyTv;
    this.sqrEt = sqrEt;
    this.sqrTv = sqrTv;
    this.stepView = stepView;
    this.threeLayout = threeLayout;
    this.threeSyb = threeSyb;
    this.threeXyb = threeXyb;
    this.toplayout = toplayout;
    this.twoLayout = twoLayout;
    this.twoSyb = twoSyb;
    this.twoXyb = twoXyb;
    this.wxts = wxts;
    this.xbRbMan = xbRbMan;
    this.xbRbWoman = xbRbWoman;
    this.xbRg = xbRg;
    this.xbTv = xbTv;
    this.yzmIv = yzmIv;
    this.zsdzEt = zsdzEt;
    this.zsdzTv = zsdzTv;
    this.zxsxlxzxRg = zxsxlxzxRg;
  }

  /**
   * Returns the same root view that bind received, typed as LinearLayoutCompat instead of the
   * plain View that ViewBinding declares.
   */
  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and attachToParent false, so the three-argument form never touches the
   * parent and the null causes no failure.
   */
  public static ActivityFysqBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since parent.addView is then called on it.
   */
  public static ActivityFysqBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the parent
    // without attaching. The inflated layout root is returned rather than the parent, so bind
    // always gets the right view.
    View root = inflater.inflate(R.layout.activity_fysq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in the order written, which is alphabetical by resource name, so when several views
   * are absent the message names the earliest one. For example, with both csrq_tv and mz_tv
   * missing, it reports csrq_tv.
   */
  public static ActivityFysqBinding bind(View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labelled block, and the code after it runs only on
    // such a break, because the success path returns from inside.
    missingId: {
      // id is assigned before each lookup, so when a break happens it still holds the id that was
      // just searched for and not found.
      id = R.id.back;
      // findChildViewById is generic, so the declared type of each local decides the cast. A view
      // with this id but of another class throws ClassCastException here instead of taking the
      // missing-id path.
      Button back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bsqr_et;
      EditText bsqrEt = ViewBindings.findChildViewById(rootView, id);
      if (bsqrEt == null) {
        break missingId;
      }

      id = R.id.bsqr_sfzhm_et;
      EditText bsqrSfzhmEt = ViewBindings.findChildViewById(rootView, id);
      if (bsqrSfzhmEt == null) {
        break missingId;
      }

      id = R.id.bsqr_zsdz_et;
      EditText bsqrZsdzEt = ViewBindings.findChildViewById(rootView, id);
      if (bsqrZsdzEt == null) {
        break missingId;
      }

      id = R.id.cn_check;
      CheckBox cnCheck = ViewBindings.findChildViewById(rootView, id);
      if (cnCheck == null) {
        break missingId;
      }

      id = R.id.csrq_et;
      TextView csrqEt = ViewBindings.findChildViewById(rootView, id);
      if (csrqEt == null) {
        break missingId;
      }

      id = R.id.csrq_tv;
      TextView csrqTv = ViewBindings.findChildViewById(rootView, id);
      if (csrqTv == null) {
        break missingId;
      }

      id = R.id.five_layout;
      LinearLayout fiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (fiveLayout == null) {
        break missingId;
      }

      id = R.id.fysq_jgszd;
      TextView fysqJgszd = ViewBindings.findChildViewById(rootView, id);
      if (fysqJgszd == null) {
        break missingId;
      }

      id = R.id.fysq_sqly_et;
      EditText fysqSqlyEt = ViewBindings.findChildViewById(rootView, id);
      if (fysqSqlyEt == null) {
        break missingId;
      }

      id = R.id.fysq_wyyd;
      CheckBox fysqWyyd = ViewBindings.findChildViewById(rootView, id);
      if (fysqWyyd == null) {
        break missingId;
      }

      id = R.id.fysq_yzm;
      EditText fysqYzm = ViewBindings.findChildViewById(rootView, id);
      if (fysqYzm == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Fetched as a plain View because only its presence is checked here; it is wrapped by
      // LayoutTitleBinding.bind in the next step.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Runs only after the null check, so LayoutTitleBinding.bind never receives null. Any
      // exception it throws propagates out of this method uncaught.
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

      id = R.id.mz_spinner;
      AppCompatSpinner mzSpinner = ViewBindings.findChildViewById(rootView, id);
      if (mzSpinner == null) {
        break missingId;
      }

      id = R.id.mz_tv;
      TextView mzTv = ViewBindings.findChildViewById(rootView, id);
      if (mzTv == null) {
        break missingId;
      }

      id = R.id.nl_et;
      EditText nlEt = ViewBindings.findChildViewById(rootView, id);
      if (nlEt == null) {
        break missingId;
      }

      id = R.id.nl_tv;
      TextView nlTv = ViewBindings.findChildViewById(rootView, id);
      if (nlTv == null) {
        break missingId;
      }

      id = R.id.one_layout;
      LinearLayout oneLayout = ViewBindings.findChildViewById(rootView, id);
      if (oneLayout == null) {
        break missingId;
      }

      id = R.id.one_xyb;
      Button oneXyb = ViewBindings.findChildViewById(rootView, id);
      if (oneXyb == null) {
        break missingId;
      }

      id = R.id.sfzhm_et;
      TextView sfzhmEt = ViewBindings.findChildViewById(rootView, id);
      if (sfzhmEt == null) {
        break missingId;
      }

      id = R.id.sfzhm_tv;
      TextView sfzhmTv = ViewBindings.findChildViewById(rootView, id);
      if (sfzhmTv == null) {
        break missingId;
      }

      id = R.id.shenqingjilu;
      Button shenqingjilu = ViewBindings.findChildViewById(rootView, id);
      if (shenqingjilu == null) {
        break missingId;
      }

      id = R.id.sqly_tv;
      TextView sqlyTv = ViewBindings.findChildViewById(rootView, id);
      if (sqlyTv == null) {
        break missingId;
      }

      id = R.id.sqr_et;
      TextView sqrEt = ViewBindings.findChildViewById(rootView, id);
      if (sqrEt == null) {
        break missingId;
      }

      id = R.id.sqr_tv;
      TextView sqrTv = ViewBindings.findChildViewById(rootView, id);
      if (sqrTv == null) {
        break missingId;
      }

      id = R.id.stepView;
      StepView stepView = ViewBindings.findChildViewById(rootView, id);
      if (stepView == null) {
        break missingId;
      }

      id = R.id.three_layout;
      LinearLayout threeLayout = ViewBindings.findChildViewById(rootView, id);
      if (threeLayout == null) {
        break missingId;
      }

      id = R.id.three_syb;
      Button threeSyb = ViewBindings.findChildViewById(rootView, id);
      if (threeSyb == null) {
        break missingId;
      }

      id = R.id.three_xyb;
      Button threeXyb = ViewBindings.findChildViewById(rootView, id);
      if (threeXyb == null) {
        break missingId;
      }

      id = R.id.toplayout;
      LinearLayout toplayout = ViewBindings.findChildViewById(rootView, id);
      if (toplayout == null) {
        break missingId;
      }

      id = R.id.two_layout;
      LinearLayout twoLayout = ViewBindings.findChildViewById(rootView, id);
      if (twoLayout == null) {
        break missingId;
      }

      id = R.id.two_syb;
      Button twoSyb = ViewBindings.findChildViewById(rootView, id);
      if (twoSyb == null) {
        break missingId;
      }

      id = R.id.two_xyb;
      Button twoXyb = ViewBindings.findChildViewById(rootView, id);
      if (twoXyb == null) {
        break missingId;
      }

      id = R.id.wxts;
      TextView wxts = ViewBindings.findChildViewById(rootView, id);
      if (wxts == null) {
        break missingId;
      }

      id = R.id.xb_rb_man;
      RadioButton xbRbMan = ViewBindings.findChildViewById(rootView, id);
      if (xbRbMan == null) {
        break missingId;
      }

      id = R.id.xb_rb_woman;
      RadioButton xbRbWoman = ViewBindings.findChildViewById(rootView, id);
      if (xbRbWoman == null) {
        break missingId;
      }

      id = R.id.xb_rg;
      RadioGroup xbRg = ViewBindings.findChildViewById(rootView, id);
      if (xbRg == null) {
        break missingId;
      }

      id = R.id.xb_tv;
      TextView xbTv = ViewBindings.findChildViewById(rootView, id);
      if (xbTv == null) {
        break missingId;
      }

      id = R.id.yzm_iv;
      ImageView yzmIv = ViewBindings.findChildViewById(rootView, id);
      if (yzmIv == null) {
        break missingId;
      }

      id = R.id.zsdz_et;
      EditText zsdzEt = ViewBindings.findChildViewById(rootView, id);
      if (zsdzEt == null) {
        break missingId;
      }

      id = R.id.zsdz_tv;
      TextView zsdzTv = ViewBindings.findChildViewById(rootView, id);
      if (zsdzTv == null) {
        break missingId;
      }

      id = R.id.zxsxlxzx_rg;
      RadioGroup zxsxlxzxRg = ViewBindings.findChildViewById(rootView, id);
      if (zxsxlxzxRg == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level element is a LinearLayoutCompat. The lookups above
      // searched beneath the root, so the root itself was never type-checked before this point.
      return new ActivityFysqBinding((LinearLayoutCompat) rootView, back, bsqrEt, bsqrSfzhmEt,
          bsqrZsdzEt, cnCheck, csrqEt, csrqTv, fiveLayout, fysqJgszd, fysqSqlyEt, fysqWyyd, fysqYzm,
          binding_layoutTitle, lxdhEt, lxdhTv, mzSpinner, mzTv, nlEt, nlTv, oneLayout, oneXyb,
          sfzhmEt, sfzhmTv, shenqingjilu, sqlyTv, sqrEt, sqrTv, stepView, threeLayout, threeSyb,
          threeXyb, toplayout, twoLayout, twoSyb, twoXyb, wxts, xbRbMan, xbRbWoman, xbRg, xbTv,
          yzmIv, zsdzEt, zsdzTv, zxsxlxzxRg);
    }
    // Resolved only on failure, turning the numeric id into its full package:type/entry resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a missing view as an unchecked NullPointerException whose message names the
    // absent id; nothing checked is declared.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
