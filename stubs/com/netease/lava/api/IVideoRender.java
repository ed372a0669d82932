// Stand-in for the NERtc video call SDK's IVideoRender, written from the app's callers.
package com.netease.lava.api;

public interface IVideoRender {
}
