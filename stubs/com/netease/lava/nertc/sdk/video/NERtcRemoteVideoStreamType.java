// Stand-in for the NERtc video call SDK's NERtcRemoteVideoStreamType, written from the app's callers.
package com.netease.lava.nertc.sdk.video;

public enum NERtcRemoteVideoStreamType {
    kNERtcRemoteVideoStreamTypeHigh
}
