// Stand-in for the NERtc video call SDK's NERtcAudioStreamType, written from the app's callers.
package com.netease.lava.nertc.sdk.audio;

public enum NERtcAudioStreamType {
}
