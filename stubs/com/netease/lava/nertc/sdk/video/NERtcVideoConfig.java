// Stand-in for the NERtc video call SDK's NERtcVideoConfig, written from the app's callers.
package com.netease.lava.nertc.sdk.video;

public class NERtcVideoConfig {
    public int width;
    public int height;
    public NERtcEncodeConfig.NERtcVideoFrameRate frameRate;
}
