/*
 * Shows an incoming video call and runs it once accepted. On start it initialises the NERtc engine
 * with this activity as the callback, reads the caller's name, channel and account from the
 * intent, loops a ringtone from assets, and posts status 1 through updateZt along with the
 * location through updateXl. Accepting stops the ring, posts PushConnentApi and joins the channel,
 * swapping the callee panel for the call panel; rejecting posts status 0 and PushHangupApi and
 * closes. A call ends from the hang-up button, from a remote user leaving, or from a "cancel"
 * push; each of these posts status 0, leaves and releases the engine, and finishes.
 */
package com.calrevex.fxry.call

import android.graphics.Rect
import android.media.MediaPlayer
import android.util.Log
import android.view.View
import android.view.WindowManager
import com.calrevex.base.http.model.HttpData
import com.calrevex.fxry.utils.shortToast
import com.calrevex.fxry.R
import com.calrevex.fxry.base.BaseActivity
import com.calrevex.fxry.consts.Consts
import com.calrevex.fxry.consts.User
import com.calrevex.fxry.databinding.ActivityCallFragmentBinding
import com.calrevex.fxry.entity.GpsEntity
import com.calrevex.fxry.http.api.sphc.PushConnentApi
import com.calrevex.fxry.http.api.sphc.PushHangupApi
import com.calrevex.fxry.http.api.sphc.SpztApi
import com.calrevex.fxry.http.api.sphc.UpdateXlApi
import com.calrevex.fxry.service.PushIntentService
import com.calrevex.http.EasyHttp
import com.calrevex.http.listener.HttpCallback
import com.netease.lava.nertc.sdk.LastmileProbeResult
import com.netease.lava.nertc.sdk.NERtcAsrCaptionResult
import com.netease.lava.nertc.sdk.NERtcCallbackEx
import com.netease.lava.nertc.sdk.NERtcEx
import com.netease.lava.nertc.sdk.NERtcUserJoinExtraInfo
import com.netease.lava.nertc.sdk.NERtcUserLeaveExtraInfo
import com.netease.lava.nertc.sdk.audio.NERtcAudioStreamType
import com.netease.lava.nertc.sdk.stats.NERtcAudioVolumeInfo
import com.netease.lava.nertc.sdk.video.NERtcEncodeConfig
import com.netease.lava.nertc.sdk.video.NERtcRemoteVideoStreamType
import com.netease.lava.nertc.sdk.video.NERtcVideoConfig
import com.netease.lava.nertc.sdk.video.NERtcVideoStreamType
import java.nio.ByteBuffer

/**
 * Implements NERtcCallbackEx for engine events and PushIntentService.OnListener for push events.
 * Most engine callbacks are left empty; only the join, leave, video start/stop and data-state
 * overloads below do anything.
 */
class CallFragmentActivity : BaseActivity<ActivityCallFragmentBinding>(), NERtcCallbackEx,
    PushIntentService.OnListener {
    /**
     * The three lateinit fields are set from intent extras in initView, so nothing may read them
     * before initView gets past its isFinishing check.
     */
    private lateinit var fromName: String
    private lateinit var channel: String
    private lateinit var fromAccount: String
    /**
     * Passed unchanged to connect and hangup; it stays 0 when the intent has no "from" extra.
     */
    private var from = 0
    /**
     * Ringtone player. It is null when nothing is ringing, and stopMedia or the completion
     * listener set it back to null.
     */
    private var mMediaPlayer: MediaPlayer? = null

    /**
     * These three flags track the mic, camera and speaker toggles. Each starts true (on) and is
     * flipped only after the matching SDK call returns 0, so the icon and the flag change
     * together.
     */
    private var localAudioStream = true
    private var enableLocalVideo = true
    private var allRemoteAudioStreams = true

    override fun initBinding(): ActivityCallFragmentBinding {
        return ActivityCallFragmentBinding.inflate(layoutInflater)
    }

    /**
     * Push callback. Only the type "cancel" acts: it runs the same teardown as the hang-up button
     * (ring off, status 0, leave, release, finish). Any other type is ignored.
     */
    override fun onFinish(type: String) {
        if ("cancel" == type) {
            stopMedia()
            updateZt(0)
            NERtcEx.getInstance().leaveChannel()
            NERtcEx.getInstance().release()
            finish()
        }
    }

    override fun initView() {
        // Keeps the screen on while ringing. onPause clears it and onResume adds it again.
        this@CallFragmentActivity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Registers this activity to receive push events such as "cancel" through onFinish.
        PushIntentService.setOnChangedListener(this)
        click()
        initializeSDK()
        // initializeSDK calls finish when init throws. This check then skips the rest, so the
        // extras are never read and no ring starts.
        if (isFinishing) return
        // The !! on each string extra throws if the launching intent left it out.
        fromName = intent.getStringExtra("fromName")!!
        channel = intent.getStringExtra("channel")!!
        fromAccount = intent.getStringExtra("fromAccount")!!
        from = intent.getIntExtra("from", 0)
        // The screen starts on the callee (ringing) panel; join later swaps to the call panel.
        binding.callPlay.callRoot.visibility = View.GONE
        binding.callee.clleeRoot.visibility = View.VISIBLE
        binding.callee.tvUserName.text = fromName
        setPlayMedia()
        // Status 1 is posted while ringing, and every path that ends the call posts 0.
        updateZt(1)
        updateXl()
    }


    override fun onPause() {
        super.onPause()
        this@CallFragmentActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onResume() {
        super.onResume()
        this@CallFragmentActivity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Wires every button. The three toggles share one pattern: call the SDK with the new value,
     * and on a non-zero return show a toast and leave both the icon and the flag unchanged.
     */
    private fun click() {
        // Reject stops the ring, posts status 0, tells the caller through PushHangupApi, then
        // closes. The channel was never joined here; onDestroy still runs leaveChannel and
        // release.
        binding.callee.ivReject.setOnClickListener { // 拒绝
            stopMedia()
            updateZt(0)
            hangup()
            finish()
        }
        // Accept posts no status change. connect notifies the server, and join enters the channel
        // right away without waiting for the HTTP reply.
        binding.callee.ivAccept.setOnClickListener { // 接受
            stopMedia()
            connect()
            join()
        }
        binding.callPlay.switchCamera.setOnClickListener { // 切换摄像头
            NERtcEx.getInstance().switchCamera()
        }
        binding.callPlay.ivMuteAudio.setOnClickListener { // 麦克风
            val muteAudio = binding.callPlay.ivMuteAudio
            if (localAudioStream) {
                if (NERtcEx.getInstance().muteLocalAudioStream(true) != 0) {
                    shortToast(this@CallFragmentActivity, "操作失败")
                    return@setOnClickListener
                }
                muteAudio.setImageResource(R.drawable.voice_off)
                localAudioStream = false
            } else {
                if (NERtcEx.getInstance().muteLocalAudioStream(false) != 0) {
                    shortToast(this@CallFragmentActivity, "操作失败")
                    return@setOnClickListener
                }
                muteAudio.setImageResource(R.drawable.voice_on)
                localAudioStream = true
            }
        }
        binding.callPlay.ivMuteVideo.setOnClickListener { // 摄像头
            val muteVideo = binding.callPlay.ivMuteVideo
            if (enableLocalVideo) {
                if (NERtcEx.getInstance().enableLocalVideo(false) != 0) {
                    shortToast(this@CallFragmentActivity, "操作失败")
                    return@setOnClickListener
                }
                // After capture stops, this clears the last local frame left in the small view, so
                // a frozen image is not shown.
                binding.callPlay.videoViewSmall.clearImage()
                muteVideo.setImageResource(R.drawable.cam_off)
                enableLocalVideo = false
            } else {
                if (NERtcEx.getInstance().enableLocalVideo(true) != 0) {
                    shortToast(this@CallFragmentActivity, "操作失败")
                    return@setOnClickListener
                }
                muteVideo.setImageResource(R.drawable.cam_on)
                enableLocalVideo = true
            }
        }
        binding.callPlay.ivMuteSpeaker.setOnClickListener { // 扬声器
            val muteSpeaker = binding.callPlay.ivMuteSpeaker
            // Turning the speaker off unsubscribes from all remote audio.
            // Nothing is played locally.
            if (allRemoteAudioStreams) {
                if (NERtcEx.getInstance().subscribeAllRemoteAudioStreams(false) != 0) {
                    shortToast(this@CallFragmentActivity, "操作失败")
                    return@setOnClickListener
                }
                muteSpeaker.setImageResource(R.drawable.speaker_off)
                allRemoteAudioStreams = false
            } else {
                if (NERtcEx.getInstance().subscribeAllRemoteAudioStreams(true) != 0) {
                    shortToast(this@CallFragmentActivity, "操作失败")
                    return@setOnClickListener
                }
                muteSpeaker.setImageResource(R.drawable.speaker_on)
                allRemoteAudioStreams = true
            }
        }
        // Hang-up posts status 0, leaves, releases and finishes. Unlike reject, it sends no
        // PushHangupApi.
        binding.callPlay.ivHangUp.setOnClickListener { // 挂断
            updateZt(0)

            NERtcEx.getInstance().leaveChannel()
            NERtcEx.getInstance().release()
            finish()
        }
    }

    /**
     * Posts the given status code through SpztApi. Callers pass 1 while ringing and 0 on every end
     * path. onSucceed is empty, so the response is never read.
     */
    private fun updateZt(type: Int) {
        EasyHttp.post(this)
            .api(SpztApi().setZt(type))
            .request(object : HttpCallback<HttpData<Any?>?>(this) {
                override fun onSucceed(result: HttpData<Any?>?) {

                }
            })
    }


    /**
     * Sends the current GpsEntity latitude and longitude as strings, together with dizhi. It is
     * called once, from initView.
     */
    private fun updateXl() {
        val lat = GpsEntity.getInstance().lat.toString()
        val lon = GpsEntity.getInstance().lon.toString()
        EasyHttp.post(this)
            .api(
                UpdateXlApi()
                    .setLatitude(lat)
                    .setLongitude(lon)
                    .setDwdz(GpsEntity.getInstance().dizhi)
            )
            .request(object : HttpCallback<HttpData<Any?>?>(this) {
                override fun onSucceed(result: HttpData<Any?>?) {

                }
            })
    }

    /**
     * Sends from, the caller's account and the address to PushConnentApi. Here dizhi falls back to
     * an empty string when null, whereas updateXl passes it as is.
     */
    private fun connect() {
        val gpsEntity = GpsEntity.getInstance()
        EasyHttp.post(this)
            .api(
                PushConnentApi()
                    .setFrom(from)
                    .setToAccount(fromAccount)
                    .setAddress(gpsEntity.dizhi ?: "")
            )
            .request(object : HttpCallback<HttpData<Any?>?>(this) {
                override fun onSucceed(result: HttpData<Any?>?) {

                }
            })
    }

    /**
     * Used only by the reject button; it sends from and the caller's account to PushHangupApi.
     */
    private fun hangup() {
        EasyHttp.post(this)
            .api(
                PushHangupApi()
                    .setFrom(from)
                    .setToAccount(fromAccount)
            )
            .request(object : HttpCallback<HttpData<Any?>?>(this) {
                override fun onSucceed(result: HttpData<Any?>?) {

                }
            })
    }

    /**
     * Swaps to the call panel, then configures local capture at 640x480 and 30 fps and binds it to
     * the small view before joining. This way the local preview is already set up when the channel
     * is entered.
     */
    private fun join() {
        binding.callee.clleeRoot.visibility = View.GONE
        binding.callPlay.callRoot.visibility = View.VISIBLE
        val videoConfig = NERtcVideoConfig()
        videoConfig.width = 640
        videoConfig.height = 480
        videoConfig.frameRate = NERtcEncodeConfig.NERtcVideoFrameRate.FRAME_RATE_FPS_30
        NERtcEx.getInstance().setLocalVideoConfig(videoConfig)
        NERtcEx.getInstance().enableLocalVideo(NERtcVideoStreamType.kNERtcVideoStreamTypeMain, true)
        NERtcEx.getInstance().setupLocalVideoCanvas(binding.callPlay.videoViewSmall)

        // Joins with a null token, using User.getUser().jzbm converted with toLong() as this
        // device's uid.
        NERtcEx.getInstance().joinChannel(null, channel, User.getUser().jzbm.toLong(), null)

    }

    /**
     * 初始化sdk
     */
    private fun initializeSDK() {
        // Registers this activity as the callback for every NERtcCallbackEx event below. A
        // throwing init shows a toast and finishes the screen.
        try {
            NERtcEx.getInstance().init(applicationContext, Consts.sphc_app_key, this, null)
        } catch (e: Exception) {
            shortToast(this, "视频通话功能启动失败")
            finish()
        }
    }

    /**
     * Stops and releases any earlier player, then builds a new one that plays spth.mp3 from assets
     * through its file descriptor, looping.
     */
    private fun setPlayMedia() {
        try {
            if (mMediaPlayer != null) {
                mMediaPlayer!!.stop()
                mMediaPlayer!!.release()
            }
            mMediaPlayer = MediaPlayer().apply { reset() }
            val afd = assets.openFd("spth.mp3")
            mMediaPlayer!!.setDataSource(
                afd.fileDescriptor, afd.startOffset,
                afd.length
            )
            afd.close()
            // prepareAsync returns before the player is ready, so playback starts in the prepared
            // listener rather than here.
            mMediaPlayer!!.prepareAsync()
            mMediaPlayer!!.isLooping = true
            mMediaPlayer!!.setOnPreparedListener { mediaPlayer: MediaPlayer ->
                mediaPlayer.start()
            }
            if (mMediaPlayer != null) {
                // On completion the player stops and releases itself, then clears the field so
                // stopMedia will not touch a released player.
                mMediaPlayer!!.setOnCompletionListener { mediaPlayer: MediaPlayer? ->
                    if (mediaPlayer != null) {
                        mediaPlayer.stop()
                        mediaPlayer.release()
                    }
                    mMediaPlayer = null
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A null field is skipped, so repeated calls from accept, reject, cancel and onDestroy are
     * harmless; the field always ends as null.
     */
    private fun stopMedia() {
        if (mMediaPlayer != null) {
            mMediaPlayer!!.stop()
            mMediaPlayer!!.release()
        }
        mMediaPlayer = null
    }

    /**
     * The empty override swallows the back press. The call ends only through the buttons, a remote
     * leave or a cancel push.
     */
    override fun onBackPressed() {
    }

    override fun onUserJoined(uid: Long) {

    }

    override fun onUserJoined(uid: Long, joinExtraInfo: NERtcUserJoinExtraInfo?) {

    }

    /**
     * Any uid leaving ends the call with the same teardown as the hang-up button, whatever the
     * reason code.
     */
    override fun onUserLeave(uid: Long, reason: Int) {
        updateZt(0)
        NERtcEx.getInstance().leaveChannel()
        NERtcEx.getInstance().release()
        finish()
    }

    /**
     * This overload is empty; leaves are handled by the two-argument version above.
     */
    override fun onUserLeave(uid: Long, reason: Int, leaveExtraInfo: NERtcUserLeaveExtraInfo?) {

    }

    /**
     * Binds the remote user's main video to the big view and subscribes to its high-quality
     * stream. onUserVideoStop undoes the binding.
     */
    override fun onUserVideoStart(uid: Long, maxProfile: Int) {
        NERtcEx.getInstance().setupRemoteVideoCanvas(
            binding.callPlay.videoViewBig, uid
        )
        NERtcEx.getInstance().subscribeRemoteVideoStream(
            uid, NERtcRemoteVideoStreamType.kNERtcRemoteVideoStreamTypeHigh, true
        )
    }

    override fun onUserSubStreamVideoStart(uid: Long, maxProfile: Int) {

    }

    override fun onFirstVideoDataReceived(uid: Long) {

    }

    override fun onFirstVideoDataReceived(streamType: NERtcVideoStreamType?, uid: Long) {

    }

    override fun onUserVideoProfileUpdate(uid: Long, maxProfile: Int) {

    }

    override fun onFirstVideoFrameDecoded(userID: Long, width: Int, height: Int) {

    }

    override fun onFirstVideoFrameDecoded(
        streamType: NERtcVideoStreamType?, userID: Long, width: Int, height: Int
    ) {

    }

    /**
     * A null canvas unbinds the big view from the uid whose video stopped.
     */
    override fun onUserVideoStop(uid: Long) {
        NERtcEx.getInstance().setupRemoteVideoCanvas(null, uid)
    }

    /**
     * This stream-type overload is empty; video start and stop are handled by the overloads
     * without a stream type.
     */
    override fun onUserVideoStart(uid: Long, streamType: NERtcVideoStreamType?, maxProfile: Int) {

    }

    override fun onUserVideoStop(uid: Long, streamType: NERtcVideoStreamType?) {

    }

    override fun onUserSubStreamVideoStop(uid: Long) {

    }

    override fun onUserVideoMute(uid: Long, muted: Boolean) {

    }

    override fun onUserVideoMute(streamType: NERtcVideoStreamType?, uid: Long, muted: Boolean) {

    }

    override fun onUserAudioStart(uid: Long) {

    }

    override fun onUserSubStreamAudioStart(uid: Long) {

    }

    override fun onUserAudioStop(uid: Long) {

    }

    override fun onUserSubStreamAudioStop(uid: Long) {

    }

    override fun onUserAudioMute(uid: Long, muted: Boolean) {

    }

    override fun onUserSubStreamAudioMute(uid: Long, muted: Boolean) {

    }

    override fun onFirstAudioDataReceived(uid: Long) {

    }

    override fun onFirstAudioFrameDecoded(uid: Long) {

    }

    override fun onUserDataStart(uid: Long) {

    }

    /**
     * The data-channel stop and state-change events are only logged.
     */
    override fun onUserDataStop(uid: Long) {
        Log.e("hyh", "onUserDataStop")
    }

    override fun onUserDataStateChanged(uid: Long) {
        Log.e("hyh", "onUserDataStateChanged")
    }

    override fun onUserDataReceiveMessage(uid: Long, bufferData: ByteBuffer?, bufferSize: Long) {

    }

    override fun onApiCallExecuted(apiName: String?, result: Int, message: String?) {

    }

    override fun onUserDataBufferedAmountChanged(uid: Long, previousAmount: Long) {

    }

    override fun onFirstVideoFrameRender(
        userID: Long,
        streamType: NERtcVideoStreamType?,
        width: Int,
        height: Int,
        elapsedTime: Long
    ) {

    }

    override fun onVideoDeviceStageChange(deviceState: Int) {
    }

    override fun onAudioDeviceStateChange(deviceType: Int, deviceState: Int) {
    }

    override fun onReconnectingStart() {

    }

    override fun onReJoinChannel(result: Int, channelId: Long) {

    }

    override fun onClientRoleChange(oldRole: Int, newRole: Int) {

    }

    override fun onAudioDeviceChanged(selected: Int) {

    }

    override fun onConnectionTypeChanged(newConnectionType: Int) {

    }

    /**
     * Only logs the result code; nothing else reacts to whether the join succeeded.
     */
    override fun onJoinChannel(result: Int, channelId: Long, elapsed: Long, uid: Long) {
        Log.e("hyh", "onJoinChannel:$result")
    }

    override fun onAudioMixingStateChanged(reason: Int) {

    }

    override fun onAudioEffectFinished(effectId: Int) {

    }

    override fun onVirtualBackgroundSourceEnabled(enabled: Boolean, reason: Int) {

    }

    override fun onLocalPublishFallbackToAudioOnly(
        isFallback: Boolean, videoStreamType: NERtcVideoStreamType?
    ) {

    }

    override fun onAudioMixingTimestampUpdate(timestampMs: Long) {

    }

    override fun onLocalVideoWatermarkState(
        videoStreamType: NERtcVideoStreamType?,
        state: Int
    ) {

    }

    override fun onLiveStreamState(taskId: String, pushUrl: String, liveState: Int) {

    }

    override fun onCameraFocusChanged(rect: Rect?) {

    }

    override fun onPermissionKeyWillExpire() {

    }

    override fun onCameraExposureChanged(rect: Rect?) {

    }

    override fun onAudioEffectTimestampUpdate(id: Long, timestampMs: Long) {

    }

    /**
     * Closing the screen stops the ring, leaves and releases the SDK; a stop (background, screen
     * off) keeps the call. On the hang-up paths this runs after they have already done so.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopMedia()
        NERtcEx.getInstance().leaveChannel()
        NERtcEx.getInstance().release()
    }

    override fun onMediaRightChange(isAudioBannedByServer: Boolean, isVideoBannedByServer: Boolean) {

    }

    override fun onLocalAudioVolumeIndication(volume: Int, vadFlag: Boolean) {

    }

    override fun onLocalAudioVolumeIndication(volume: Int) {

    }

    override fun onRemoteAudioVolumeIndication(volumeArray: Array<out NERtcAudioVolumeInfo>?, totalVolume: Int) {

    }

    /**
     * A disconnect does not close the screen here; only the end paths described above do.
     */
    override fun onDisconnect(reason: Int) {

    }

    override fun onWarning(code: Int) {

    }

    override fun onLeaveChannel(result: Int) {

    }

    override fun onLocalAudioFirstPacketSent(audioStreamType: NERtcAudioStreamType?) {

    }

    override fun onLocalVideoRenderSizeChanged(videoType: NERtcVideoStreamType?, width: Int, height: Int) {

    }

    override fun onLastmileProbeResult(result: LastmileProbeResult?) {

    }

    override fun onRemoteVideoSizeChanged(userId: Long, videoType: NERtcVideoStreamType?, width: Int, height: Int) {

    }

    override fun onAudioRecording(code: Int, filePath: String?) {

    }

    override fun onLastmileQuality(quality: Int) {

    }

    override fun onUpdatePermissionKey(key: String?, error: Int, timeout: Int) {

    }

    /**
     * Engine error codes are not acted on.
     */
    override fun onError(code: Int) {

    }

    override fun onMediaRelayStatesChange(state: Int, channelName: String?) {

    }

    override fun onMediaRelayReceiveEvent(event: Int, code: Int, channelName: String?) {

    }

    override fun onRemoteSubscribeFallbackToAudioOnly(
        uid: Long,
        isFallback: Boolean,
        streamType: NERtcVideoStreamType?
    ) {

    }

    override fun onAsrCaptionStateChanged(asrState: Int, code: Int, message: String?) {

    }

    override fun onAsrCaptionResult(result: Array<out NERtcAsrCaptionResult>?, resultCount: Int) {

    }

    override fun onRecvSEIMsg(userID: Long, seiMsg: String?) {

    }

    /**
     * Connection state changes are not tracked; the call panel stays as it is.
     */
    override fun onConnectionStateChanged(state: Int, reason: Int) {

    }

    override fun onLabFeatureCallback(key: String?, param: Any?) {

    }

    override fun onAiData(type: String?, data: String?) {

    }
}
