/*
 * Draws a ring-style progress indicator: a filled center circle, then two arcs from the configured
 * starting degree. The arc in the circle paint sweeps the progress angle, and the arc in the bar
 * paint sweeps the rest of the 360 degrees. Colors, widths and the starting degree are read once
 * from styled attributes in the constructor, and progress and max then set the sweep through
 * getProgressAngle. Every invalidate rebuilds the three paints from the fields before redrawing.
 * Measuring honours exact sizes and otherwise falls back to 100dp per side.
 */
package com.welnovio.tceverywhere.widgets.progresswheel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.binding.ProgressWheelStyleables;

public class ProgressWheel extends View {

    private int max = 100;
    private float progress = 0;

    private int circleColor;
    private int barColor;
    private int centerColor;

    private float circleWidth;
    private float barWidth;

    private RectF backgroundBounds = new RectF();
    private RectF progressBounds = new RectF();

    private Paint centerPaint;
    private Paint progressPaint;
    private Paint backgroundPaint;

    private int startingDegree;

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    /**
     * readAttributes must run before setupPaints, because the paints copy the colors and widths it
     * stores.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        // Load attributes
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs, ProgressWheelStyleables.ProgressWheel, defStyle, 0);

        readAttributes(typedArray);

        setupPaints();
    }

    /**
     * With a density of 2, the fallback is 100 * 2 + 0.5 = 200.5, cast to 200 px. AT_MOST caps it
     * at the offered size, and UNSPECIFIED keeps 200.
     */
    private int measureDimension(int measureSpec) {
        int result;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            result = (int) DensityUtils.dpToPx(getResources(), 100);
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    private int getMax() {
        return max;
    }

    private float getProgress() {
        return progress;
    }

    /**
     * For example, progress 25 of max 100 gives 0.25 * 360 = 90 degrees.
     */
    private float getProgressAngle() {
        return (getProgress() / (float) max) * 360f;
    }

    private int getStartingDegree() {
        return startingDegree;
    }

    /**
     * Non-positive values are ignored, so max stays above zero and the division in
     * getProgressAngle never divides by zero.
     */
    private void setMax(int max) {
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    @SuppressLint("AnimatorKeep")
    private void setProgress(float progress) {
        // A value above max wraps by modulo, so 250 of 100 becomes 50. A value exactly equal to
        // max stays there and draws a full progress sweep.
        this.progress = progress;
        if (this.progress > this.getMax()) {
            this.progress %= this.getMax();
        }
        invalidate();
    }

    /**
     * Indices are positions in the styleable array, and each read falls back to the given default
     * when the attribute is unset.
     */
    protected void readAttributes(TypedArray typedArray) {
        // Sets the values of the user set attributes (styleable indices).
        barColor = typedArray.getColor(0, Color.WHITE);
        circleColor = typedArray.getColor(3, Color.GRAY);
        startingDegree = typedArray.getInt(5, 0);
        centerColor = typedArray.getColor(2, Color.TRANSPARENT);
        barWidth = typedArray.getDimension(1, 20);
        circleWidth = typedArray.getDimension(4, 20);

        // Sets the default values.
        setMax(max);

        // Both setters call invalidate, so the paints are already built once before init calls
        // setupPaints.
        setProgress(0);
    }

    protected void setupPaints() {
        progressPaint = new Paint();
        progressPaint.setColor(barColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeWidth(barWidth);

        backgroundPaint = new Paint();
        backgroundPaint.setColor(circleColor);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStrokeWidth(circleWidth);

        centerPaint = new Paint();
        centerPaint.setColor(centerColor);
        centerPaint.setAntiAlias(true);
    }

    @Override
    public void invalidate() {
        // Rebuilding here lets color or width changes made through setMax or setProgress take
        // effect on the next draw.
        setupPaints();
        super.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Inset by the wider stroke so both centered arc strokes stay inside the view.
        final float space = Math.max(barWidth, circleWidth);

        backgroundBounds.set(space, space, getWidth() - space, getHeight() - space);
        progressBounds.set(space, space, getWidth() - space, getHeight() - space);

        // Draw the center point
        float circleSize =
                (getWidth() - Math.min(barWidth, circleWidth) + Math.abs(barWidth - circleWidth))
                        / 2f;
        // The radius comes from the width only: width 200, bar 20 and circle 10 give (200 - 10 +
        // 10) / 2 = 100.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, circleSize, centerPaint);

        // Draw the background
        canvas.drawArc(backgroundBounds, getStartingDegree(), (getProgressAngle()), false, backgroundPaint);

        // Draw the bar
        canvas.drawArc(progressBounds, getStartingDegree() + getProgressAngle(), 360 - getProgressAngle(), false, progressPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width and height are measured independently, so the view is not forced square.
        int viewWidth = measureDimension(widthMeasureSpec);
        int viewHeight = measureDimension(heightMeasureSpec);

        setMeasuredDimension(viewWidth, viewHeight);
    }
}
