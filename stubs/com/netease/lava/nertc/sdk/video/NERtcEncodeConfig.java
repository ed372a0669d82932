// Stand-in for the NERtc video call SDK's NERtcEncodeConfig, written from the app's callers.
package com.netease.lava.nertc.sdk.video;

public class NERtcEncodeConfig {
    public enum NERtcVideoFrameRate {
        FRAME_RATE_FPS_30
    }
}
