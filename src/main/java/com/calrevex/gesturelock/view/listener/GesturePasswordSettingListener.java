package com.calrevex.gesturelock.view.listener;

/** Setting a new pattern: the first drawing, then an equal second one stores it. */
public abstract class GesturePasswordSettingListener {
    /** The first drawing has len points; false makes the person draw it again. */
    public abstract boolean onFirstInputComplete(int len);

    /** The second drawing equals the first and is stored. */
    public abstract void onSuccess();

    /** The second drawing differs from the first; setting starts again. */
    public abstract void onFail();
}
