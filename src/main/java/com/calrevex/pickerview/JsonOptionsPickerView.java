/*
 * Shows an AlertDialog with one or two NumberPicker columns filled from the JsonArray given to
 * setPicker, and sends the chosen indices to the listener when the positive button is pressed. The
 * first column lists each item's "name". At two or more levels, a second column lists the chosen
 * item's "item" children and is refilled each time the first column moves. The third index is
 * always 0, and the layout is passed as the view.
 */
package com.calrevex.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

/**
 * A dialog picking from JSON items [{name, item:[{name}]}]: one column of the items' names, or at level 2 a
 * second column of the chosen item's "item" children.
 */
public class JsonOptionsPickerView {
    private final Context context;
    private final String title;
    private final JsonOptionsPickerBuilder.OnOptionsSelectListener listener;
    private JsonArray items = new JsonArray();
    private int levels = 1;

    JsonOptionsPickerView(Context context, String title, JsonOptionsPickerBuilder.OnOptionsSelectListener listener) {
        this.context = context;
        this.title = title;
        this.listener = listener;
    }

    /**
     * Only stores the values; show() reads them later. Without this call the dialog shows one
     * blank row from the empty default.
     */
    public void setPicker(JsonArray items, int levels) {
        this.items = items;
        this.levels = levels;
    }

    public void show() {
        LinearLayout layout = new LinearLayout(context);
        NumberPicker first = new NumberPicker(context);
        NumberPicker second = new NumberPicker(context);
        // Width 0 with weight 1 splits the row equally between the columns.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        layout.addView(first, lp);
        fill(first, items);
        if (levels >= 2) {
            layout.addView(second, lp);
            fill(second, children(0));
            first.setOnValueChangedListener((p, oldVal, newVal) -> fill(second, children(newVal)));
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, w) ->
                        listener.onOptionsSelect(first.getValue(), levels >= 2 ? second.getValue() : 0, 0, layout))
                .show();
    }

    private JsonArray children(int index) {
        // If the "item" key is missing or is not an array, this returns an empty list, which fill
        // shows as a single blank row.
        JsonElement item = items.get(index).getAsJsonObject().get("item");
        return item != null && item.isJsonArray() ? item.getAsJsonArray() : new JsonArray();
    }

    private static void fill(NumberPicker picker, JsonArray list) {
        // At least one slot, so an empty list still gives a valid 0..0 range whose one name is
        // blank.
        String[] names = new String[Math.max(1, list.size())];
        names[0] = "";
        for (int i = 0; i < list.size(); i++) {
            names[i] = list.get(i).getAsJsonObject().get("name").getAsString();
        }
        // The old names are cleared before the range changes, so the picker never pairs the new
        // range with the previous list's array.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setValue(0);
        picker.setWrapSelectorWheel(false);
    }
}
