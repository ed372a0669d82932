package com.calrevex.fxry.view;

/**
 * 自定义弹窗接口
 *
 * @des 自定义弹窗接口
 */
public interface CustomDialogInterface {
    /**
     * Runs only when the countdown expires while the dialog is showing.
     */
    void onFinish();
}
