/*
 * Collects a context, a selection listener and an optional title, and build passes them to a new
 * JsonOptionsPickerView. setTitleText returns the builder so calls chain; if it is never called,
 * the title passed on is null. Each build creates a separate view from the same stored values.
 */
package com.calrevex.pickerview;

import android.content.Context;
import android.view.View;

/** Builds a JsonOptionsPickerView. */
public class JsonOptionsPickerBuilder {
    /** The chosen index of each level (0 for a level not shown). */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final Context context;
    private final OnOptionsSelectListener listener;
    private String title;

    public JsonOptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public JsonOptionsPickerBuilder setTitleText(String title) {
        this.title = title;
        return this;
    }

    public JsonOptionsPickerView build() {
        return new JsonOptionsPickerView(context, title, listener);
    }
}
