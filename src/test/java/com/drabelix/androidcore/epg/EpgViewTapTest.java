package com.drabelix.androidcore.epg;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.drabelix.androidcore.epg.model.EpgChannel;
import com.drabelix.androidcore.epg.model.EpgData;
import com.drabelix.androidcore.epg.model.EpgEvent;
import com.drabelix.androidcore.epg.model.EpgSettings;
import com.drabelix.androidcore.epg.model.EpgTimeProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A tap on the guide grid picks the event of the tapped row at the tapped time; a tap on the channel column picks the channel. */
@RunWith(RobolectricTestRunner.class)
public class EpgViewTapTest {
    private static final long NOW = 1_700_000_000_000L;
    private static final long MIN = 60_000L;

    private final List<String> clicks = new ArrayList<>();

    @Test
    public void tapPicksTheEventOfTheRowAndTimeUnderIt() {
        EpgChannel first = channel("a");
        EpgChannel second = channel("b");
        Map<EpgChannel, List<EpgEvent>> rows = new LinkedHashMap<>();
        rows.put(first, Arrays.asList(new EpgEvent("a-now", NOW - 60 * MIN, NOW + 60 * MIN, "A now"),
                new EpgEvent("a-next", NOW + 60 * MIN, NOW + 120 * MIN, "A next")));
        rows.put(second, Arrays.asList(new EpgEvent("b-now", NOW - 30 * MIN, NOW + 30 * MIN, "B now"),
                new EpgEvent("b-next", NOW + 30 * MIN, NOW + 120 * MIN, "B next")));

        EpgView view = new EpgView(RuntimeEnvironment.getApplication());
        // A tap while the guide still waits for its data does nothing.
        tap(view, 10, 10);
        EpgSettings settings = new EpgSettings.EpgSettingsBuilder()
                .hoursInViewport(60 * MIN).daysBackwardMillis(0).setEpgTimeProvider(new FixedTime()).build();
        view.setEpgData(new EpgData(rows), settings);
        int width = view.getResources().getDisplayMetrics().widthPixels;
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, 600);
        view.addEpgViewClickListener(new EpgView.EpgViewClickListener() {
            @Override public void onEventClicked(int channelIndex, int programIndex, EpgEvent event) {
                clicks.add(channelIndex + "/" + programIndex + "/" + event.getId());
            }

            @Override public void onChannelClicked(int channelPosition, EpgChannel channel) {
                clicks.add(channelPosition + "/" + channel.getId());
            }
        });

        int rowHeight = view.epgStyle.getChannelLayoutHeight() + view.epgStyle.getChannelLayoutMargin();
        int secondRowY = view.getVerticalDistanceFromTopToTheFirstRow() + rowHeight + rowHeight / 2;
        int at45 = view.getXFrom(NOW + 45 * MIN) - view.getScrollX();

        tap(view, at45, secondRowY);
        tap(view, at45, secondRowY - rowHeight);
        tap(view, view.epgStyle.getChannelLayoutWidth() / 2, secondRowY);

        assertEquals(Arrays.asList("1/1/b-next", "0/0/a-now", "1/b"), clicks);
    }

    private static EpgChannel channel(String id) {
        EpgChannel channel = new EpgChannel();
        channel.setId(id);
        channel.setName("Channel " + id);
        return channel;
    }

    private static void tap(View view, int x, int y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0);
        view.onTouchEvent(down);
        view.onTouchEvent(up);
        down.recycle();
        up.recycle();
    }

    private static class FixedTime implements EpgTimeProvider {
        @Override public long getNow() {
            return NOW;
        }

        @Override public String getShortTime(long time, boolean use24h) {
            return "";
        }
    }
}
