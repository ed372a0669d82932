/*
 * Draws a horizontal step bar. The width is split into one equal cell per title, and each cell
 * gets a numbered circle with its title below it and a line back to the previous circle. setTitles
 * and setCurrentStep only store state and call invalidate. onDraw colours each step whose index is
 * at most currentStep with the on colour and the rest with the off colour.
 */
package com.calrevex.fxry.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.calrevex.fxry.R;

/**
 * 步骤条：numbered circles joined by a line, each with its title below; the steps up to the current one are marked.
 */
public class StepView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int on, off;
    private String[] titles = new String[0];
    private int currentStep;

    public StepView(Context context) {
        this(context, null);
    }

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        on = ContextCompat.getColor(context, R.color.color_title);
        off = ContextCompat.getColor(context, R.color.color_b4b4b4);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
        invalidate();
    }

    /** Marks the steps 0..step; a step past the last marks all. */
    public void setCurrentStep(int step) {
        // A negative step leaves every step in the off colour.
        currentStep = step;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = titles.length;
        if (n == 0) return;
        float density = getResources().getDisplayMetrics().density;
        // Worked example: with a width of 300 px, 3 titles and density 2, cell is 100, r is 20 and
        // cy is 28, so the circle centres sit at x 50, 150 and 250.
        float cell = (float) getWidth() / n, r = 10 * density, cy = r + 4 * density;
        paint.setStrokeWidth(2 * density);
        for (int i = 0; i < n; i++) {
            float cx = cell * (i + 0.5f);
            paint.setColor(i <= currentStep ? on : off);
            // The connector runs from the right edge of the previous circle to the left edge of
            // this one, in this step's colour.
            if (i > 0) canvas.drawLine(cx - cell + r, cy, cx - r, cy, paint);
            canvas.drawCircle(cx, cy, r, paint);
            paint.setTextSize(12 * density);
            canvas.drawText(titles[i], cx, cy + r + 18 * density, paint);
            paint.setColor(0xFFFFFFFF);
            // The text size from the title is reused; shifting by half of (descent + ascent)
            // centres the white digit vertically on the filled circle.
            canvas.drawText(String.valueOf(i + 1), cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }
}
