package com.calrevex.face.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.baidu.idl.face.platform.model.ImageInfo;

import java.util.HashMap;
import java.util.List;

/**
 * Face detection screen: takes frames from the face SDK's detection until it has cacheImageNum of them, then
 * reports OK with the images; with no face within timeDetectModule it reports DetectRemindCodeTimeout.
 * A liveness screen names its actions (livenessActions): after the first frame it asks for each in turn, one frame each.
 * Detection stops on pause and starts over on resume, until it has completed.
 */
public class FaceDetectActivity extends Activity {
    private static final long FRAME_INTERVAL = 300;
    /** The prompts, in LivenessTypeEnum's order. */
    private static final String[] PROMPTS = {"请眨眨眼", "请张张嘴", "请缓慢抬头", "请缓慢低头", "请向左缓慢转头", "请向右缓慢转头"};
    protected View mViewBg;
    protected boolean mIsCompletion;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final HashMap<String, ImageInfo> cropMap = new HashMap<>();
    private final HashMap<String, ImageInfo> srcMap = new HashMap<>();
    private ImageView preview;
    private TextView tip;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();
            List<LivenessTypeEnum> actions = livenessActions();
            int steps = actions == null ? 0 : actions.size();
            preview.setImageBitmap(FaceSDKManager.getInstance().detect(cropMap, srcMap));
            if (srcMap.size() <= steps) tip.setText(PROMPTS[actions.get(srcMap.size() - 1).ordinal()]);
            if (srcMap.size() <= steps || srcMap.size() < Math.max(1, config.getCacheImageNum())) {
                handler.postDelayed(this, FRAME_INTERVAL);
                return;
            }
            handler.removeCallbacksAndMessages(null);
            mIsCompletion = true;
            onDetectCompletion(FaceStatusNewEnum.OK, "检测成功", cropMap, srcMap);
        }
    };

    private final Runnable timeout = () -> {
        handler.removeCallbacksAndMessages(null);
        onDetectCompletion(FaceStatusNewEnum.DetectRemindCodeTimeout, "检测超时", cropMap, srcMap);
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.WHITE);
        preview = new ImageView(this);
        preview.setScaleType(ImageView.ScaleType.CENTER_CROP);
        root.addView(preview, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        tip = new TextView(this);
        tip.setTextSize(18);
        tip.setTextColor(Color.BLACK);
        tip.setGravity(Gravity.CENTER);
        tip.setPadding(0, 48, 0, 48);
        root.addView(tip, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        mViewBg = new View(this);
        mViewBg.setBackgroundColor(0x99000000);
        mViewBg.setVisibility(View.GONE);
        root.addView(mViewBg, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mIsCompletion) return;
        cropMap.clear();
        srcMap.clear();
        tip.setText("请将脸移入取景框");
        handler.postDelayed(frame, FRAME_INTERVAL);
        handler.postDelayed(timeout, FaceSDKManager.getInstance().getFaceConfig().getTimeDetectModule());
    }

    @Override
    protected void onPause() {
        handler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    /** The liveness actions to ask for; none for a plain detection. */
    protected List<LivenessTypeEnum> livenessActions() {
        return null;
    }

    /** The detection's result; mIsCompletion is set when it is done. */
    public void onDetectCompletion(FaceStatusNewEnum status, String message, HashMap<String, ImageInfo> base64ImageCropMap,
                                   HashMap<String, ImageInfo> base64ImageSrcMap) {
        tip.setText(message);
    }
}
