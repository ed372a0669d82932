// Stand-in for the NERtc video call SDK's NERtcVideoStreamType, written from the app's callers.
package com.netease.lava.nertc.sdk.video;

public enum NERtcVideoStreamType {
    kNERtcVideoStreamTypeMain
}
