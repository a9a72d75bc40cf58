/*
 * A seek bar that draws cue-point markers as short horizontal line segments across its vertical
 * middle. Cue points are held in milliseconds in a synchronized list, and changes to it lock on
 * that list. setCuePoints fills the list from seconds, and removeCuePoint deletes the point
 * nearest to a given time at or before it. onDraw places each marker by its share of
 * contentDuration, so the duration must be set in milliseconds for markers to land inside the bar.
 */
package com.drabelix.smartexoplayer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.databinding.DimenRes;

import org.jetbrains.annotations.NotNull;

/*
* Marks cue points on the duration bar
*/
public final class DurationBar extends AppCompatSeekBar {

    private long contentDuration;
    private final List<Long> cuePoints = Collections.synchronizedList(new ArrayList<Long>());
    private Paint paint = new Paint();
    /**
     * Length in pixels of each marker line, taken from a dimension resource; the stroke width of 8
     * sets its thickness.
     */
    private int cuePointWith;

    public DurationBar(@NotNull Context context) {
        super(context);
        paint.setColor(Color.YELLOW);
        paint.setStrokeWidth(8);
        cuePointWith = getResources().getDimensionPixelSize(DimenRes.smart_exo_player_cue_point_width);
    }

    public DurationBar(@NotNull Context context, @NotNull AttributeSet attributeSet) {
        super(context, attributeSet);
        paint.setColor(Color.YELLOW);
        paint.setStrokeWidth(8);
        cuePointWith = getResources().getDimensionPixelSize(DimenRes.smart_exo_player_cue_point_width);
    }

    public DurationBar(@NotNull Context context, @NotNull AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        paint.setColor(Color.YELLOW);
        paint.setStrokeWidth(8);
        cuePointWith = getResources().getDimensionPixelSize(DimenRes.smart_exo_player_cue_point_width);
    }

    public final void clearCuePoints() {
        synchronized (this.cuePoints) {
            this.cuePoints.clear();
        }
    }

    public final long getContentDuration() {
        return this.contentDuration;
    }

    @Override
    protected void onDraw(@NotNull Canvas canvas) {
        super.onDraw(canvas);
        final Drawable progressDrawable = this.getProgressDrawable();
        float width = (float) progressDrawable.getBounds().width();
        Iterator<Long> iterator = this.cuePoints.iterator();

        while (iterator.hasNext()) {
            Long cuePoint = iterator.next();
            // Maps a time to a horizontal pixel position: a cue at 30000 ms with duration 120000,
            // width 400 and start padding 16 gives 0.25 * 400 + 16 = 116.
            float y =  (float) cuePoint / contentDuration  * width + getPaddingStart() ;
            canvas.drawLine(y, getHeight() / 2f, y + cuePointWith, getHeight() / 2f, paint);
        }
    }

    public final void removeCuePoint(double seconds) {
        synchronized (this.cuePoints) {
            if (this.cuePoints.size() != 0) {
                // Fractions are truncated before conversion, so 12.7 s becomes 12000 ms.
                long targetMs = TimeUnit.SECONDS.toMillis((long) seconds);
                // The first point is the fallback: with points 10000 and 20000 and a target of
                // 5000 ms, the loop breaks at once and 10000 is removed.
                Long cuePoint = this.cuePoints.get(0);
                long min = Long.MAX_VALUE;
                Iterator<Long> iterator = this.cuePoints.iterator();

                // Find the cue point closest to the given time, up to that time
                while (iterator.hasNext()) {
                    Long point = iterator.next();
                    if (point > targetMs) {
                        break;
                    }
                    long value = Math.abs(targetMs - point);
                    if (value < min) {
                        cuePoint = point;
                        min = value;
                    }
                }

                // cuePoint is a Long, so this calls remove(Object) and deletes by value rather
                // than by index.
                this.cuePoints.remove(cuePoint);
            }
        }
    }

    public final void setContentDuration(long duration) {
        this.contentDuration = duration;
    }

    public final void setCuePointColor(int color) {
        this.paint.setColor(color);
    }

    /**
     * Points are in seconds; negatives are dropped, fractions truncated, and the given order is
     * kept without sorting.
     */
    public final void setCuePoints(@NotNull List<Double> points) {
        synchronized (this.cuePoints) {
            this.cuePoints.clear();
            List<Double> positiveCuePoints = new ArrayList<>();

            for (Double element : points) {
                if (element >= 0) {
                    positiveCuePoints.add(element);
                }
            }

            for (double seconds : positiveCuePoints) {
                this.cuePoints.add(TimeUnit.SECONDS.toMillis((long) seconds));
            }
        }
    }
}
