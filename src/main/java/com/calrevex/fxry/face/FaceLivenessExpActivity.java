package com.calrevex.fxry.face;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;
import com.calrevex.fxry.utils.FaceSavePic;

import java.util.HashMap;
import java.util.Map;

/**
 * 活体检测：与 FaceDetectExpActivity 相同的注册/比对流程及结果，另将得分最高的图片存为 face/facesign.jpg 供签到上传
 */
public class FaceLivenessExpActivity extends FaceDetectExpActivity {

    @Override
    public void onDetectCompletion(FaceStatusNewEnum status, String message, HashMap<String, ImageInfo> base64ImageCropMap,
                                   HashMap<String, ImageInfo> base64ImageSrcMap) {
        super.onDetectCompletion(status, message, base64ImageCropMap, base64ImageSrcMap);
        if (status != FaceStatusNewEnum.OK || !mIsCompletion || base64ImageSrcMap == null) {
            return;
        }
        String best = null;
        float top = 0;
        // 键名第三段为图片得分
        for (Map.Entry<String, ImageInfo> e : base64ImageSrcMap.entrySet()) {
            float score = Float.parseFloat(e.getKey().split("_")[2]);
            if (best == null || score > top) {
                best = e.getValue().getBase64();
                top = score;
            }
        }
        if (best != null) {
            FaceSavePic.INSTANCE.saveBitmap(FaceSavePic.INSTANCE.convertBase64ToPic(best), "facesign.jpg", this);
        }
    }
}
