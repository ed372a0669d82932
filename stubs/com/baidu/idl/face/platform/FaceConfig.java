// Stand-in for the face detection device's SDK (com.baidu.idl.face.platform), written from the app's callers.
package com.baidu.idl.face.platform;

import java.util.List;

/** The detection settings the app sets; the stand-in's detection reads cacheImageNum, the screen timeDetectModule. */
public class FaceConfig {
    private float blurnessValue, brightnessValue, brightnessMaxValue, occlusionLeftEyeValue, occlusionRightEyeValue,
            occlusionNoseValue, occlusionMouthValue, occlusionLeftContourValue, occlusionRightContourValue,
            occlusionChinValue, eyeClosedValue, notFaceValue, scale, enlargeRatio, faceFarRatio, faceClosedRatio;
    private int headPitchValue, headYawValue, headRollValue, minFaceSize, cropHeight, cropWidth, secType;
    private int cacheImageNum = 3;
    private long timeDetectModule = 15000;
    private boolean livenessRandom, sound;
    private List<LivenessTypeEnum> livenessTypeList;

    public float getBlurnessValue() { return blurnessValue; }
    public void setBlurnessValue(float v) { blurnessValue = v; }
    public float getBrightnessValue() { return brightnessValue; }
    public void setBrightnessValue(float v) { brightnessValue = v; }
    public float getBrightnessMaxValue() { return brightnessMaxValue; }
    public void setBrightnessMaxValue(float v) { brightnessMaxValue = v; }
    public float getOcclusionLeftEyeValue() { return occlusionLeftEyeValue; }
    public void setOcclusionLeftEyeValue(float v) { occlusionLeftEyeValue = v; }
    public float getOcclusionRightEyeValue() { return occlusionRightEyeValue; }
    public void setOcclusionRightEyeValue(float v) { occlusionRightEyeValue = v; }
    public float getOcclusionNoseValue() { return occlusionNoseValue; }
    public void setOcclusionNoseValue(float v) { occlusionNoseValue = v; }
    public float getOcclusionMouthValue() { return occlusionMouthValue; }
    public void setOcclusionMouthValue(float v) { occlusionMouthValue = v; }
    public float getOcclusionLeftContourValue() { return occlusionLeftContourValue; }
    public void setOcclusionLeftContourValue(float v) { occlusionLeftContourValue = v; }
    public float getOcclusionRightContourValue() { return occlusionRightContourValue; }
    public void setOcclusionRightContourValue(float v) { occlusionRightContourValue = v; }
    public float getOcclusionChinValue() { return occlusionChinValue; }
    public void setOcclusionChinValue(float v) { occlusionChinValue = v; }
    public int getHeadPitchValue() { return headPitchValue; }
    public void setHeadPitchValue(int v) { headPitchValue = v; }
    public int getHeadYawValue() { return headYawValue; }
    public void setHeadYawValue(int v) { headYawValue = v; }
    public int getHeadRollValue() { return headRollValue; }
    public void setHeadRollValue(int v) { headRollValue = v; }
    public int getMinFaceSize() { return minFaceSize; }
    public void setMinFaceSize(int v) { minFaceSize = v; }
    public float getEyeClosedValue() { return eyeClosedValue; }
    public void setEyeClosedValue(float v) { eyeClosedValue = v; }
    public float getNotFaceValue() { return notFaceValue; }
    public void setNotFaceValue(float v) { notFaceValue = v; }
    public int getCacheImageNum() { return cacheImageNum; }
    public void setCacheImageNum(int v) { cacheImageNum = v; }
    public List<LivenessTypeEnum> getLivenessTypeList() { return livenessTypeList; }
    public void setLivenessTypeList(List<LivenessTypeEnum> v) { livenessTypeList = v; }
    public void setLivenessRandom(boolean v) { livenessRandom = v; }
    public void setSound(boolean v) { sound = v; }
    public float getScale() { return scale; }
    public void setScale(float v) { scale = v; }
    public int getCropHeight() { return cropHeight; }
    public void setCropHeight(int v) { cropHeight = v; }
    public int getCropWidth() { return cropWidth; }
    public void setCropWidth(int v) { cropWidth = v; }
    public float getEnlargeRatio() { return enlargeRatio; }
    public void setEnlargeRatio(float v) { enlargeRatio = v; }
    public int getSecType() { return secType; }
    public void setSecType(int v) { secType = v; }
    public long getTimeDetectModule() { return timeDetectModule; }
    public void setTimeDetectModule(long v) { timeDetectModule = v; }
    public float getFaceFarRatio() { return faceFarRatio; }
    public void setFaceFarRatio(float v) { faceFarRatio = v; }
    public float getFaceClosedRatio() { return faceClosedRatio; }
    public void setFaceClosedRatio(float v) { faceClosedRatio = v; }
}
