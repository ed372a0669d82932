/*
 * Lays out nine touch targets in a centred square grid, records the ones the finger passes over,
 * and on release turns them into a digit string. finishGesture then does one of two things: it
 * runs the two-drawing setting flow, reporting to a GesturePasswordSettingListener and storing the
 * result through GesturePreference, or it compares the drawing with the stored pattern, counting
 * misses and notifying the event and exceed listeners. onDraw reads the same path list and error
 * flag, so each state change ends in invalidate.
 */
package com.calrevex.gesturelock.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.calrevex.gesturelock.view.listener.GesturePasswordSettingListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 3x3 gesture lock. The finger joins points; the pattern is the joined points' numbers (1-9, row by row) as a
 * string. With no stored pattern, or after setInPasswordSettingMode(), a pattern is set (drawn twice);
 * otherwise each drawing is checked against the stored one.
 */
public class GestureLockViewGroup extends View {
    public interface GestureEventListener {
        void onGestureEvent(boolean matched);
    }

    public interface GestureUnmatchedExceedListener {
        void onUnmatchedExceedBoundary();
    }

    /**
     * BLUE draws a normal path, RED draws a path after an error, and GREY draws points that are
     * not joined.
     */
    private static final int BLUE = Color.parseColor("#1F6DCF"), GREY = Color.parseColor("#B4B4B4"), RED = Color.parseColor("#E53935");
    private final GesturePreference preference;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Integer> path = new ArrayList<>();
    /**
     * cell, left and top are set by onSizeChanged; fingerX and fingerY hold the last touch point
     * for the trailing line.
     */
    private float cell, left, top, fingerX, fingerY;
    private boolean drawing, error, settingMode;
    /**
     * first keeps the first drawing of the setting flow until a second drawing is compared with
     * it; password is the pattern this view stored last.
     */
    private String first, password;
    /**
     * misses only grows: resetView and setInPasswordSettingMode leave it unchanged.
     */
    private int misses, maxMisses;
    private GesturePasswordSettingListener settingListener;
    private GestureEventListener eventListener;
    private GestureUnmatchedExceedListener exceedListener;

    public GestureLockViewGroup(Context context) {
        this(context, null);
    }

    public GestureLockViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        preference = new GesturePreference(context);
    }

    /** Sets a new pattern even when one is stored. */
    public void setInPasswordSettingMode() {
        settingMode = true;
        first = null;
        resetView();
    }

    public void setGesturePasswordSettingListener(GesturePasswordSettingListener listener) {
        settingListener = listener;
    }

    public void setGestureEventListener(GestureEventListener listener) {
        eventListener = listener;
    }

    /** The listener is called when the misses reach times. */
    public void setGestureUnmatchedExceedListener(int times, GestureUnmatchedExceedListener listener) {
        maxMisses = times;
        exceedListener = listener;
    }

    /** The pattern set last. */
    public String getPassword() {
        return password;
    }

    public void resetView() {
        path.clear();
        drawing = false;
        error = false;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Worked example: for a 1080 x 1400 view the side is 1080, so cell is 360, left is 0 and
        // top is 160, and the middle point 4 sits at (540, 700).
        float side = Math.min(w, h);
        cell = side / 3;
        left = (w - side) / 2;
        top = (h - side) / 2;
    }

    /**
     * Point i is in column i % 3 and row i / 3, numbered row by row from the top left.
     */
    private float cx(int i) {
        return left + cell * (i % 3 + 0.5f);
    }

    private float cy(int i) {
        return top + cell * (i / 3 + 0.5f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // ACTION_DOWN clears the last drawing and then falls through to ACTION_MOVE, so
                // the touch-down spot itself can already join a point.
                resetView();
                drawing = true;
            case MotionEvent.ACTION_MOVE:
                // Moves are ignored unless this view saw the DOWN that started them.
                if (!drawing) break;
                fingerX = event.getX();
                fingerY = event.getY();
                for (int i = 0; i < 9; i++) {
                    // Centres are one cell apart and the hit radius is 0.3 cell, so at most one
                    // point joins per event, and a point the finger jumps over between two events
                    // is not added; contains keeps each point to one use.
                    if (!path.contains(i) && Math.hypot(fingerX - cx(i), fingerY - cy(i)) < cell * 0.3f) path.add(i);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                if (drawing) {
                    drawing = false;
                    // A touch that joined no point ends without any check.
                    if (!path.isEmpty()) finishGesture();
                    // The finished path stays on screen, red on error, until the next touch-down
                    // or resetView.
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // CANCEL drops the drawing without checking it.
                resetView();
        }
        // Returning true for every action keeps this view receiving the rest of the gesture.
        return true;
    }

    private void finishGesture() {
        StringBuilder sb = new StringBuilder();
        // For example, indices 0, 4 and 8 become "159"; each point adds exactly one digit.
        for (int i : path) sb.append(i + 1);
        String pattern = sb.toString();
        String stored = preference.ReadStringPreference();
        // Setting runs when it was asked for or when nothing is stored; a missing key reads as an
        // empty string, which counts as not stored.
        if (settingMode || stored == null || stored.isEmpty()) {
            // Without a setting listener the drawing is ignored, and first keeps its value.
            if (settingListener == null) return;
            if (first == null) {
                // The listener judges the length; on false the path turns red and first stays
                // null, so the next drawing counts as a first drawing again.
                if (settingListener.onFirstInputComplete(path.size())) first = pattern;
                else error = true;
            } else if (first.equals(pattern)) {
                // A matching second drawing is stored, becomes password and ends setting mode, so
                // later drawings are checked against it.
                preference.WriteStringPreference(pattern);
                password = pattern;
                first = null;
                settingMode = false;
                settingListener.onSuccess();
            } else {
                // A different second drawing clears first, so setting starts over.
                first = null;
                error = true;
                settingListener.onFail();
            }
        } else {
            // A wrong drawing turns red and adds a miss. The event listener hears every check.
            // Once misses reaches maxMisses, the exceed listener fires on that miss and on each
            // miss after it.
            boolean matched = pattern.equals(stored);
            if (!matched) {
                error = true;
                misses++;
            }
            if (eventListener != null) eventListener.onGestureEvent(matched);
            if (!matched && exceedListener != null && misses >= maxMisses) exceedListener.onUnmatchedExceedBoundary();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int color = error ? RED : BLUE;
        // The stroke width is 4% of a cell.
        paint.setStrokeWidth(cell * 0.04f);
        paint.setColor(color);
        for (int k = 1; k < path.size(); k++) {
            canvas.drawLine(cx(path.get(k - 1)), cy(path.get(k - 1)), cx(path.get(k)), cy(path.get(k)), paint);
        }
        // While the finger is down, a line trails from the last joined point to the finger.
        if (drawing && !path.isEmpty()) {
            int last = path.get(path.size() - 1);
            canvas.drawLine(cx(last), cy(last), fingerX, fingerY, paint);
        }
        for (int i = 0; i < 9; i++) {
            boolean on = path.contains(i);
            paint.setColor(on ? color : GREY);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(cx(i), cy(i), cell * 0.3f, paint);
            paint.setStyle(Paint.Style.FILL);
            // A joined point gets a bigger centre dot, 0.12 cell against 0.06.
            canvas.drawCircle(cx(i), cy(i), cell * (on ? 0.12f : 0.06f), paint);
        }
    }
}
