// Stand-in for the NERtc video call SDK's NERtcVideoView, written from the app's callers: a plain View, nothing is rendered.
package com.netease.lava.nertc.sdk.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.netease.lava.api.IVideoRender;

public class NERtcVideoView extends View implements IVideoRender {
    public NERtcVideoView(Context context) {
        super(context);
    }

    public NERtcVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void clearImage() {
        invalidate();
    }
}
