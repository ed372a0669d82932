// Stand-in for the NERtc video call SDK's NERtcAudioVolumeInfo, written from the app's callers.
package com.netease.lava.nertc.sdk.stats;

public class NERtcAudioVolumeInfo {
}
