// Stand-in for the NERtc video call SDK's NERtcEx engine, written from the app's callers: calls succeed and keep
// their state; joining and leaving are reported to the callback on the main thread. No media flows.
package com.netease.lava.nertc.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.lava.api.IVideoRender;
import com.netease.lava.nertc.sdk.video.NERtcRemoteVideoStreamType;
import com.netease.lava.nertc.sdk.video.NERtcVideoConfig;
import com.netease.lava.nertc.sdk.video.NERtcVideoStreamType;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

public class NERtcEx {
    private static final NERtcEx INSTANCE = new NERtcEx();

    private NERtcCallbackEx callback;
    private boolean joined;
    private String channel;
    private long uid;
    private boolean audioMuted;
    private boolean localVideoEnabled;
    private boolean remoteAudioSubscribed = true;
    private boolean frontCamera = true;
    private NERtcVideoConfig videoConfig;
    private IVideoRender localCanvas;
    private final Map<Long, IVideoRender> remoteCanvases = new HashMap<>();
    private final Map<Long, NERtcRemoteVideoStreamType> remoteVideo = new HashMap<>();

    public static NERtcEx getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appKey, NERtcCallbackEx callback, NERtcOption option) {
        if (appKey == null || appKey.isEmpty()) throw new IllegalArgumentException("appKey is empty");
        this.callback = callback;
    }

    public int joinChannel(String token, String channelName, long uid, NERtcJoinChannelOptions options) {
        if (callback == null) return -1;
        joined = true;
        channel = channelName;
        this.uid = uid;
        // NERtc reports the id its server gives the channel. Here the id is the name's hash read
        // as unsigned 32 bits, so a hash of -1 becomes 4294967295.
        long channelId = channelName.hashCode() & 0xffffffffL;
        report(cb -> cb.onJoinChannel(0, channelId, 0, uid));
        return 0;
    }

    public int leaveChannel() {
        if (!joined) return -1;
        joined = false;
        channel = null;
        report(cb -> cb.onLeaveChannel(0));
        return 0;
    }

    public void release() {
        joined = false;
        channel = null;
        callback = null;
        audioMuted = false;
        localVideoEnabled = false;
        remoteAudioSubscribed = true;
        frontCamera = true;
        videoConfig = null;
        localCanvas = null;
        remoteCanvases.clear();
        remoteVideo.clear();
    }

    public int switchCamera() {
        frontCamera = !frontCamera;
        return 0;
    }

    public int muteLocalAudioStream(boolean mute) {
        audioMuted = mute;
        return 0;
    }

    public int enableLocalVideo(boolean enable) {
        localVideoEnabled = enable;
        return 0;
    }

    /**
     * The stream type is ignored, so the main and sub streams share one flag here, whereas NERtc
     * switches each stream's video on or off on its own.
     */
    public int enableLocalVideo(NERtcVideoStreamType streamType, boolean enable) {
        return enableLocalVideo(enable);
    }

    public int subscribeAllRemoteAudioStreams(boolean subscribe) {
        remoteAudioSubscribed = subscribe;
        return 0;
    }

    public int subscribeRemoteVideoStream(long uid, NERtcRemoteVideoStreamType streamType, boolean subscribe) {
        if (subscribe) remoteVideo.put(uid, streamType);
        else remoteVideo.remove(uid);
        return 0;
    }

    public int setLocalVideoConfig(NERtcVideoConfig config) {
        videoConfig = config;
        return 0;
    }

    public int setupLocalVideoCanvas(IVideoRender render) {
        localCanvas = render;
        return 0;
    }

    public int setupRemoteVideoCanvas(IVideoRender render, long uid) {
        if (render == null) remoteCanvases.remove(uid);
        else remoteCanvases.put(uid, render);
        return 0;
    }

    /** The channel joined and not yet left (null when none), and the uid it was joined with. */
    public String getChannel() {
        return channel;
    }

    public long getUid() {
        return uid;
    }

    private void report(Consumer<NERtcCallbackEx> r) {
        NERtcCallbackEx cb = callback;
        new Handler(Looper.getMainLooper()).post(() -> r.accept(cb));
    }
}
