/*
 * Shows a centered sign-in dialog with a transparent window background whose progress bar advances
 * once per second over a duration given in milliseconds. onCreate builds the views and starts a
 * CountDownTimer. The button stops that timer and cancels the dialog without notifying anyone.
 * Letting the countdown run out cancels the dialog and then calls the listener set through
 * setOnFinishListener.
 */
package com.calrevex.fxry.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;

import com.calrevex.fxry.R;

/**
 * 签到弹窗
 *
 * @des 签到弹窗
 */
public class CustomDialog extends Dialog {

    private CustomDialogInterface listener ;
    private long time ;
    private Integer maxTime ;
    private CountDownTimer timer ;

    public CustomDialog(Context context, long time) {
        super(context);
        this.time = time ;
    }

    public void setOnFinishListener(CustomDialogInterface listener){
        this.listener = listener ;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_sign_dialog);

        Window window = getWindow() ;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        ProgressBar djs = findViewById(R.id.djs) ;
        Button button = findViewById(R.id.btn) ;

        // Whole seconds, truncated: a time of 5500 gives a maximum of 5, matching the one-second
        // tick interval below.
        maxTime = (int)(time/1000) ;
        djs.setMax(maxTime);

        button.setOnClickListener(view -> {
            if (timer != null){
                timer.cancel();
            }
            cancel();
        });

        timer = new CountDownTimer(time,1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Converts the remaining time to seconds passed: with time 5000, a tick with 3000
                // left yields 5 - 3 = 2.
                int elapsed = maxTime - (int)(millisUntilFinished/1000) ;
                djs.setProgress(elapsed);
            }

            @Override
            public void onFinish() {
                // Notifies only while the dialog is still shown, so a countdown that ends after
                // the dialog was closed does nothing.
                if (isShowing()){
                    // close the dialog itself, not the timer
                    CustomDialog.this.cancel();
                    if (listener != null){
                        listener.onFinish();
                    }
                }
            }
        };
        timer.start();
    }
}
