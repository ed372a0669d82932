/*
 * Holds one process-wide set of face quality thresholds. readQualityFile parses one level's object
 * out of a face_config JSON into a QualityConfig and replaces the stored one. getConfig returns
 * whatever the last read left, which is null before any read and after a failed one.
 */
package com.calrevex.face.ui.manager;

import com.google.gson.JsonObject;

/** The face quality thresholds of one level, read from the face_config JSON's "quality" object. */
public class QualityConfigManager {
    public static class QualityConfig {
        public final float blur, minIllum, maxIllum, leftEyeOcclusion, rightEyeOcclusion, noseOcclusion, mouseOcclusion,
                leftContourOcclusion, rightContourOcclusion, chinOcclusion;
        public final int pitch, yaw, roll;

        /**
         * Every key is required: a missing key makes get return null and getAsFloat or getAsInt
         * throw, so a partial level object never gives a config.
         */
        QualityConfig(JsonObject q) {
            blur = q.get("blur").getAsFloat();
            minIllum = q.get("minIllum").getAsFloat();
            maxIllum = q.get("maxIllum").getAsFloat();
            leftEyeOcclusion = q.get("leftEyeOcclusion").getAsFloat();
            rightEyeOcclusion = q.get("rightEyeOcclusion").getAsFloat();
            noseOcclusion = q.get("noseOcclusion").getAsFloat();
            mouseOcclusion = q.get("mouseOcclusion").getAsFloat();
            leftContourOcclusion = q.get("leftContourOcclusion").getAsFloat();
            rightContourOcclusion = q.get("rightContourOcclusion").getAsFloat();
            chinOcclusion = q.get("chinOcclusion").getAsFloat();
            pitch = q.get("pitch").getAsInt();
            yaw = q.get("yaw").getAsInt();
            roll = q.get("roll").getAsInt();
        }
    }

    private static final QualityConfigManager INSTANCE = new QualityConfigManager();
    /**
     * Replaced as a whole on each read, never merged with an earlier level.
     */
    private QualityConfig config;

    public static QualityConfigManager getInstance() {
        return INSTANCE;
    }

    /** Reads faceConfigJson["quality"][level]; a missing level or part leaves the config null. */
    public void readQualityFile(int qualityLevel, JsonObject faceConfigJson) {
        try {
            // The level is looked up as a string key, so level 2 reads quality["2"].
            config = new QualityConfig(faceConfigJson.getAsJsonObject("quality").getAsJsonObject(String.valueOf(qualityLevel)));
        } catch (RuntimeException e) {
            config = null;
        }
    }

    public QualityConfig getConfig() {
        return config;
    }
}
