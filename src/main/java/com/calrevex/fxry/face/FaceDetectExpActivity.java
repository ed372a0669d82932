/*
 * Extends the base face-detection screen so that a finished detection drives a server call, with
 * the outcome returned to the caller as a result code. On an OK status it ranks the source images
 * by the number in the third underscore-separated part of each key. It saves the top one as
 * facesign.jpg and sends its base64 with the current user's two ids. The "type" extra picks the
 * call: 1 registers and answers 99 or 98, anything else searches and answers 101, 102 or 103. A
 * detection timeout instead shows a non-cancelable dialog and pauses; its two buttons either
 * resume detection or close the screen.
 */
package com.calrevex.fxry.face;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;
import com.calrevex.face.ui.FaceDetectActivity;
import com.calrevex.faceapi.APIService;
import com.calrevex.faceapi.exception.FaceError;
import com.calrevex.faceapi.model.RegResult;
import com.calrevex.faceapi.model.SearchResult;
import com.calrevex.faceapi.utils.OnResultListener;
import com.calrevex.fxry.consts.User;
import com.calrevex.fxry.utils.FaceSavePic;
import com.calrevex.fxry.view.TimeoutDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FaceDetectExpActivity extends FaceDetectActivity implements TimeoutDialog.OnTimeoutDialogClickListener {
    /**
     * 超时弹框
     */
    private TimeoutDialog mTimeoutDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDetectCompletion(FaceStatusNewEnum status, String message, HashMap<String, ImageInfo> base64ImageCropMap,
                                   HashMap<String, ImageInfo> base64ImageSrcMap) {
        super.onDetectCompletion(status, message, base64ImageCropMap, base64ImageSrcMap);
        // mIsCompletion comes from the superclass, so an OK status alone does not start the
        // upload; both must hold.
        if (status == FaceStatusNewEnum.OK && mIsCompletion) {
            getBestImage(base64ImageCropMap, base64ImageSrcMap);
        } else if (status == FaceStatusNewEnum.DetectRemindCodeTimeout) {
            if (mViewBg != null) {
                mViewBg.setVisibility(View.VISIBLE);
            }

            showMessageDialog();
        }
    }

    private void getBestImage(HashMap<String, ImageInfo> base64ImageCropMap, HashMap<String, ImageInfo> base64ImageSrcMap) {
        String base64 = null;
        // With a null or empty map, base64 stays null, nothing is saved, and the server call below
        // still runs with that null value.
        if (base64ImageSrcMap != null && base64ImageSrcMap.size() > 0) {
            List<Map.Entry<String, ImageInfo>> infoIds = new ArrayList<>(base64ImageSrcMap.entrySet());

            //按键名第三段的数值降序排序
            Collections.sort(infoIds, new Comparator<Map.Entry<String, ImageInfo>>() {
                @Override
                public int compare(Map.Entry<String, ImageInfo> o1, Map.Entry<String, ImageInfo> o2) {
                    // Each key needs at least three underscore-separated parts, with a third part
                    // that parses as a float. Otherwise the sort throws.
                    String p1 = o1.getKey().split("_")[2];
                    String p2 = o2.getKey().split("_")[2];
                    // Comparing p2 to p1 sorts in descending order. For example, keys ending
                    // "_0.80" and "_0.95" put the 0.95 entry at index 0.
                    return Float.valueOf(p2).compareTo(Float.valueOf(p1));
                }
            });
            base64 = infoIds.get(0).getValue().getBase64();
            FaceSavePic.INSTANCE.saveBitmap(FaceSavePic.INSTANCE.convertBase64ToPic(base64), "facesign.jpg", this);
        }
        // The extra defaults to 0, so a missing or any other value takes the search branch.
        if (getIntent().getIntExtra("type", 0) == 1) {
            APIService.getInstance().reg(new OnResultListener<RegResult>() {
                @Override
                public void onResult(RegResult result) {
                    // setResult and finish are posted to the UI thread because the listener may be
                    // called from another thread.
                    runOnUiThread(() -> {
                        setResult(99);
                        finish();
                    });
                }

                @Override
                public void onError(FaceError error) {
                    runOnUiThread(() -> {
                        setResult(98);
                        finish();
                    });
                }
            }, base64, User.getUser().getJzbm(), User.getUser().getFyid());
        } else {
            APIService.getInstance().search(new OnResultListener<SearchResult>() {
                @Override
                public void onResult(SearchResult result) {
                    runOnUiThread(() -> {
                        // The search succeeds only when the group id matches fyid and the user id
                        // matches jzbm, the same two values passed with the request.
                        if (result.getGroupId().equals(User.getUser().getFyid()) && result.getUserId().equals(User.getUser().getJzbm()))
                            setResult(101);
                        else
                            setResult(102);
                        finish();
                    });
                }

                @Override
                public void onError(FaceError error) {
                    runOnUiThread(() -> {
                        // Only this path attaches an extra, under the key "error", for the caller
                        // to read.
                        setResult(103, new Intent().putExtra("error", "人脸比对失败"));
                        finish();
                    });
                }
            }, base64, User.getUser().getJzbm(), User.getUser().getFyid());

        }
    }

    /**
     * 显示超时弹框
     */
    private void showMessageDialog() {
        mTimeoutDialog = new TimeoutDialog(this);
        mTimeoutDialog.setDialogListener(this);
        // The dialog cannot be dismissed by touch or back, so the user must pick onRecollect or
        // onReturn.
        mTimeoutDialog.setCanceledOnTouchOutside(false);
        mTimeoutDialog.setCancelable(false);
        mTimeoutDialog.show();
        // onPause is called directly while the dialog is shown; onRecollect pairs it with a direct
        // onResume.
        onPause();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onRecollect() {
        if (mTimeoutDialog != null) {
            mTimeoutDialog.dismiss();
        }
        if (mViewBg != null) {
            mViewBg.setVisibility(View.GONE);
        }
        // Resumes after the dialog and background are hidden, undoing the manual pause from
        // showMessageDialog.
        onResume();
    }

    @Override
    public void onReturn() {
        if (mTimeoutDialog != null) {
            mTimeoutDialog.dismiss();
        }
        // No result code is set on this path, so the caller gets the activity's default result.
        finish();
    }
}
