// Stand-in for the face detection device's SDK (com.baidu.idl.face.platform), written from the app's callers.
// Its licence check refuses always (no licence is made or faked); its detection needs no initialisation.
package com.baidu.idl.face.platform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Base64;

import com.baidu.idl.face.platform.listener.IInitCallback;
import com.baidu.idl.face.platform.model.ImageInfo;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

public class FaceSDKManager {
    private static final FaceSDKManager INSTANCE = new FaceSDKManager();
    private static final int WIDTH = 480, HEIGHT = 640;
    private FaceConfig faceConfig = new FaceConfig();

    public static FaceSDKManager getInstance() {
        return INSTANCE;
    }

    /** The licence check: there is no valid licence here, so it refuses. */
    public void initialize(Context context, String licenseID, String licenseFileName, IInitCallback callback) {
        callback.initFailure(-1, "license 校验失败");
    }

    public FaceConfig getFaceConfig() {
        return faceConfig;
    }

    public void setFaceConfig(FaceConfig faceConfig) {
        this.faceConfig = faceConfig;
    }

    /** Nothing is held between detections. */
    public void release() {
    }

    /**
     * Detects the face in the device's next frame (generated: a round face on a plain background, a little
     * nearer in each frame) and adds the frame and the face cut from it, as JPEG in base64, to the maps
     * under "src_n_score" and "crop_n_score" (score: the face's share of the frame in percent).
     * Returns the frame for the preview.
     */
    public Bitmap detect(HashMap<String, ImageInfo> cropMap, HashMap<String, ImageInfo> srcMap) {
        int n = srcMap.size();
        int r = Math.min(WIDTH / 2, 120 + 20 * n);
        Bitmap frame = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.rgb(200, 210, 220));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(230, 180, 150));
        new Canvas(frame).drawCircle(WIDTH / 2f, HEIGHT / 2f, r, paint);
        float score = Math.round(Math.PI * r * r * 10000 / (WIDTH * HEIGHT)) / 100f;
        srcMap.put("src_" + n + "_" + score, new ImageInfo(jpeg(frame)));
        cropMap.put("crop_" + n + "_" + score,
                new ImageInfo(jpeg(Bitmap.createBitmap(frame, WIDTH / 2 - r, HEIGHT / 2 - r, 2 * r, 2 * r))));
        return frame;
    }

    private static String jpeg(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
