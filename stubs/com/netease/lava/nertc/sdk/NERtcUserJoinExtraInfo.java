// Stand-in for the NERtc video call SDK's NERtcUserJoinExtraInfo, written from the app's callers.
package com.netease.lava.nertc.sdk;

public class NERtcUserJoinExtraInfo {
}
