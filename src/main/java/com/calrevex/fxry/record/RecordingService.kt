/*
 * Records microphone audio to an MPEG-4/AAC file while the service runs. The first start command
 * carrying a file name creates and starts the recorder, and onDestroy stops and releases it.
 */
package com.calrevex.fxry.record

import android.app.Service
import android.content.Intent
import android.media.MediaRecorder
import android.os.IBinder
import com.calrevex.fxry.utils.FileUtil
import java.io.File

/**
 * 录音：录到 SoundRecorder/<mFileName>，服务停止时结束录音
 */
class RecordingService : Service() {
    private var recorder: MediaRecorder? = null

    override fun onBind(intent: Intent?): IBinder? = null

    @Suppress("DEPRECATION")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val name = intent?.getStringExtra("mFileName")
        // Only one recording at a time: while a recorder exists, later start commands are ignored,
        // as are any without a name.
        if (recorder == null && !name.isNullOrEmpty()) {
            val r = MediaRecorder()
            r.setAudioSource(MediaRecorder.AudioSource.MIC)
            r.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            r.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            r.setOutputFile(FileUtil.getSaveFilePath(this, "SoundRecorder") + File.separator + name)
            try {
                r.prepare()
                r.start()
                recorder = r
            } catch (e: Exception) {
                e.printStackTrace()
                r.release()
            }
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        recorder?.let {
            try {
                // stop throws when no valid audio was captured yet; the recorder is released
                // either way.
                it.stop()
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
            it.release()
        }
        recorder = null
        super.onDestroy()
    }
}
