/*
 * Liveness variant of the face capture screen; it differs only in the actions it asks for.
 */
package com.calrevex.fxry.face;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.LivenessTypeEnum;

import java.util.List;

/**
 * 活体检测：按 FaceConfig 的活体动作逐个检测，存图、注册/比对及结果同 FaceDetectExpActivity
 */
public class FaceLivenessExpActivity extends FaceDetectExpActivity {

    @Override
    protected List<LivenessTypeEnum> livenessActions() {
        // Returns the SDK FaceConfig's list as is, so that configuration decides which actions are
        // asked for and in what order.
        return FaceSDKManager.getInstance().getFaceConfig().getLivenessTypeList();
    }
}
