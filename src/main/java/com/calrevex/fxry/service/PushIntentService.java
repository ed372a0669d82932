/*
 * Treats each start intent as one push event. A call opens CallFragmentActivity with the caller's
 * details, and a cancel tells the registered listener. In every case the service stops itself for
 * that start id.
 */
package com.calrevex.fxry.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.calrevex.fxry.call.CallFragmentActivity;

/**
 * 推送消息：启动本服务的 Intent 即一条推送。
 * extras：type（"call" 来电 / "cancel" 对方取消），来电另带 fromName、channel、fromAccount、from(int)
 */
public class PushIntentService extends Service {

    public interface OnListener {
        void onFinish(String type);
    }

    private static OnListener listener;

    public static void setOnChangedListener(OnListener l) {
        listener = l;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, or any type other than call and cancel, only stops the service.
        String type = intent == null ? null : intent.getStringExtra("type");
        if ("call".equals(type)) {
            // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a service. A
            // missing from extra becomes 0.
            Intent call = new Intent(this, CallFragmentActivity.class)
                    .putExtra("fromName", intent.getStringExtra("fromName"))
                    .putExtra("channel", intent.getStringExtra("channel"))
                    .putExtra("fromAccount", intent.getStringExtra("fromAccount"))
                    .putExtra("from", intent.getIntExtra("from", 0))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(call);
        } else if ("cancel".equals(type) && listener != null) {
            listener.onFinish("cancel");
        }
        // stopSelf(startId) stops only if no newer start arrived meanwhile, so a push received
        // during handling is not cut off.
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
