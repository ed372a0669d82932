/*
 * A dialog in the DefaultDialog style that shows the DialogTimeOutBinding layout. Its two buttons
 * pass clicks to the listener set through setDialogListener, as onRecollect or onReturn.
 */
package com.calrevex.fxry.view;

import android.app.Dialog;
import android.content.Context;

import com.calrevex.fxry.R;
import com.calrevex.fxry.databinding.DialogTimeOutBinding;

/**
 * 人脸采集超时弹框：重新采集 or 返回.
 */
public class TimeoutDialog extends Dialog {
    public interface OnTimeoutDialogClickListener {
        void onRecollect();

        void onReturn();
    }

    private OnTimeoutDialogClickListener listener;

    public TimeoutDialog(Context context) {
        super(context, R.style.DefaultDialog);
        DialogTimeOutBinding binding = DialogTimeOutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The listener is read at click time, so it may be set after construction. With no
        // listener, clicks do nothing, and these handlers never dismiss the dialog themselves.
        binding.btnDialogRecollect.setOnClickListener(v -> {
            if (listener != null) listener.onRecollect();
        });
        binding.btnDialogReturn.setOnClickListener(v -> {
            if (listener != null) listener.onReturn();
        });
    }

    public void setDialogListener(OnTimeoutDialogClickListener listener) {
        this.listener = listener;
    }
}
