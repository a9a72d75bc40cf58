/*
 * Paints a scrollable electronic program guide grid entirely in onDraw, with no child views: an
 * optional live-text strip, a time bar, a column of channel rows and, beside it, event boxes
 * placed by their start and end times. Time maps linearly to X through millisPerPixel and
 * timeOffset, with a mirrored mapping in RTL mode. getTimeFrom inverts that mapping for tap
 * hit-testing and for the visible-range callbacks. One of the setEpgData overloads must run first,
 * because onDraw and onTouchEvent bail out without data. Scrolling runs through a Scroller that
 * onDraw advances, touch through a GestureDetector, and D-pad focus through an EpgFocus helper
 * that shares the same scroller.
 */
package com.drabelix.androidcore.epg;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;
import android.widget.TextView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.drabelix.androidcore.epg.model.EpgChannel;
import com.drabelix.androidcore.epg.model.EpgData;
import com.drabelix.androidcore.epg.model.EpgDataType;
import com.drabelix.androidcore.epg.model.EpgEvent;
import com.drabelix.androidcore.epg.model.EpgEventLabel;
import com.drabelix.androidcore.epg.model.EpgLabelPos;
import com.drabelix.androidcore.epg.model.EpgSettings;
import com.drabelix.androidcore.utils.styling.TemplateColors;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.joda.time.DateTimeZone;
import org.joda.time.base.AbstractInstant;
import org.joda.time.format.DateTimeFormat;

/**
 * A view to display an EPG (electronic program guide).
 *
 */

public class EpgView extends ViewGroup {

  /**
   * A single horizontal-ellipsis character, appended to cut text; its measured width is also the
   * narrowest space drawText will draw into.
   */
  private static final String ELLIPSIS_STRING = "\u2026";
  /**
   * Duration in milliseconds handed to Scroller.startScroll for animated scrolls: the smooth
   * initial scroll, scrollToDate and safeScrollBy.
   */
  static final int EPG_SCROLL_SPEED = 600;
  /**
   * Delay in milliseconds before scrollToDateFunctionalityCheck inspects the scroller to see
   * whether the requested scroll actually started.
   */
  private static final int SCROLL_CHECK_DELAY = 100;

  public static final String TAG = "EpgView";

  /**
   * Receives taps and D-pad center/Enter presses; onEventClicked comes from the event area,
   * onChannelClicked only from a tap inside the channel column.
   */
  public interface EpgViewClickListener {
    void onEventClicked(int channelIndex, int programIndex, EpgEvent event);

    void onChannelClicked(int channelPosition, EpgChannel channel);
  }

  /**
   * Reports change of day when the user scrolls the EPG
   */
  public interface EpgDayChangeListener {

    /**
     * When the updated day string becomes available.
     *
     * @param date is the new date.
     * @param dayName is the day name. Like <code>Thursday</code>
     */
    void onDayChanged(Date date, String dayName);
  }

  /**
   * Notified from onScrollChanged on every scroll step, including each frame of a fling or
   * animated scroll.
   */
  public interface OnChannelsVisibleListener {

    /**
     * Reports on visible channels
     *
     * @param firstIndex is the index of the first visible channel.
     * @param lastIndex is the index of the last visible channel.
     * @param startTime is the time at the left edge of the visible area, in milliseconds since epoch.
     * @param endTime is the time at the right edge of the visible area, in milliseconds since epoch.
     */
    void onChannelVisible(int firstIndex, int lastIndex, long startTime, long endTime);
  }

  /**
   * Each view maintains its own EPG settings.
   */
  EpgSettings epgSettings;
  /**
   * Source of channels and events; when it is null or hasData() is false, recalculateAndRedraw and
   * onDraw return without doing anything.
   */
  private EpgDataType epgData;
  /**
   * Set only by addEpgDayChangeListener, so the locale passed with the most recently added
   * listener formats the day name for all of them.
   */
  private Locale locale;
  /**
   * The start time in milliseconds, usually now. X positions are computed relative to
   * {@link #timeOffset} as in
   *
   * xStart = (startTime - timeOffset) / millisPerPixel
   */
  private long startTime = getNowMilliseconds();
  /**
   * The left side of the EPG is always 0, so whatever time corresponds to X=0 is the time offset.
   *
   * @see #calculatedBaseLine()
   */
  private long timeOffset;


  /**
   * Time scale used by every time/X conversion; it is recomputed in resetBoundaries and is 0 until
   * settings exist.
   */
  private long millisPerPixel;
  /**
   * The current selected program.
   */
  EpgEvent selectedEvent;
  /**
   * The current selected channel.
   */
  private EpgChannel selectedChannel;
  /**
   * The current playing event.
   */
  private EpgEvent playingEvent;

  /**
   * Last day name reported; starts null, so the first onDraw with a registered listener always
   * reports once.
   */
  private String previousDay;
  /**
   * Times at the two visible horizontal edges, refreshed at the start of every onDraw; they cull
   * events and decide whether the now-line is drawn.
   */
  private long timeUpperBoundary;
  private long timeLowerBoundary;
  /**
   * The values of the maximum scrolling.
   */
  int maxHorizontalScroll, maxVerticalScroll;


  /**
   * Plain lists: the same listener can be added twice and is then notified twice; all are iterated
   * on the UI thread.
   */
  private ArrayList<EpgViewClickListener> epgViewClickListeners = new ArrayList<>();
  private ArrayList<EpgDayChangeListener> dayChangeListeners = new ArrayList<>();
  private ArrayList<OnChannelsVisibleListener> channelsVisibleListeners = new ArrayList<>();
  /**
   * Feeds touch events to the inner OnGestureListener, which turns them into scrolls, flings and
   * taps.
   */
  private final GestureDetector gestureDetector;
  /**
   * Work paints
   */
  private final Paint fillPaint;
  /**
   * Stroke-only paint; its color and width are reset before each use because several draw methods
   * share it.
   */
  private final Paint borderPaint;
  /**
   * Shared by all text drawing; each text routine sets size, color, alignment and typeface itself,
   * since the previous caller leaves them changed.
   */
  private final TextPaint textPaint;
  /**
   * Work rectangle passed down the draw methods, which overwrite and shift its edges freely; no
   * caller may rely on its value after a call.
   */
  private final Rect drawingRect;
  /**
   * Work rectangle handed to drawTimeLine and drawTimeBarTimeLine, so both now-line drawings share
   * it.
   */
  private final Rect timeLineRect;
  /**
   * Reused for every canvas clip; each use is paired with canvas.save() before it and
   * canvas.restore() after the clipped drawing.
   */
  private final Rect clipRect;
  /**
   * Utility rectangle for measuring text on canvas.
   */
  private final Rect measuringRect;
  /**
   * Reused for each label's bounds inside drawEventLabels.
   */
  private final Rect labelRect;
  /**
   * Utility scroller.
   */
  private final Scroller scroller;
  /**
   * The focus on the program
   */
  private final EpgFocus epgFocus;
  /**
   * Utility maps to cache channel images
   */
  private final Map<String, Bitmap> channelImageCache;
  /**
   * Glide targets for channel images still loading, keyed by URL; an entry means a load is in
   * flight, which stops drawChannelItem starting a second one for the same URL.
   */
  private final Map<String, SimpleTarget> channelTargetCache;
  /**
   * Periodically redraws the view with new times.
   */
  private Handler periodicRedrawHandler = new Handler();
  /**
   * Invalidates, then reschedules itself through startPeriodicRedraw, forming a loop that ends
   * when onDetachedFromWindow removes it or the redraw period is not positive.
   */
  private Runnable periodicRedrawRunnable = new Runnable() {
    @Override public void run() {
      EpgView.this.postInvalidateOnAnimation();
      startPeriodicRedraw();
    }
  };
  /**
   * When scrolling is being performed, this is the threshold (in pixels) for deciding which
   * direction scrolling should be locked to.  When scrolling starts, the user must further move at
   * least this number of pixels in either vertical or horizontal direction to lock the scrolling to
   * only that direction.
   *
   * @see #onTouchEvent(MotionEvent)
   */
  private int scrollTouchSlope;
  /**
   * Sizes, colors and drawables for all drawing; built from the TemplateColors palette unless the
   * caller supplies one to setEpgData.
   */
  EpgStyle epgStyle;
  /**
   * Height of the live-text strip above the time bar, 0 when there is no live text. onDraw sets it
   * just before the time bar is drawn; header math and tap mapping read it, so they see 0 before
   * the first draw.
   */
  private int liveTextIndicatorHeight;

  public EpgView(Context context) {
    this(context, null);
  }

  /**
   * Both short constructors chain into the three-argument constructor with defaults.
   */
  public EpgView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public EpgView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    // A ViewGroup skips onDraw by default; without this line nothing in the guide would ever be
    // painted.
    setWillNotDraw(false);

    // Settings are still null here, so this only records the current time; millisPerPixel and
    // timeOffset stay 0 until setEpgData.
    resetBoundaries();

    borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    borderPaint.setStyle(Paint.Style.STROKE);

    textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    drawingRect = new Rect();
    timeLineRect = new Rect();
    clipRect = new Rect();
    measuringRect = new Rect();
    labelRect = new Rect();
    gestureDetector = new GestureDetector(context, new OnGestureListener());
    scroller = new Scroller(context);
    // Sets the friction the scroller uses to slow flings; a larger value makes a fling stop
    // sooner.
    scroller.setFriction(0.05f);
    channelImageCache = new HashMap<>();
    channelTargetCache = new HashMap<>();

    // The platform touch slop in pixels; onScroll uses it as the distance a drag must travel
    // before a scroll direction is locked.
    scrollTouchSlope = ViewConfiguration.get(context).getScaledTouchSlop();

    // EpgFocus gets the same scroller so that moving focus can scroll the view.
    epgFocus = new EpgFocus(this, scroller);
  }

  /**
   * Each overload stores data plus settings and style (defaults are built where none is passed),
   * then calls recalculateAndRedraw(false, true), which jumps without animation to the start
   * position.
   */
  public void setEpgData(EpgData epgData, EpgSettings epgSettings) {
    this.epgData = epgData;
    this.epgSettings = epgSettings;
    this.epgStyle = new EpgStyle(getContext(), TemplateColors.getInstance().getColorPalette());
    recalculateAndRedraw(false, true);
  }

  public EpgDataType getEpgData() { return epgData; }
  /**
   * Uses a default-built EpgSettings and a style from the shared color palette.
   */
  public void setEpgData(EpgData epgData) {
    this.epgData = epgData;
    this.epgSettings = new EpgSettings.EpgSettingsBuilder().build();
    this.epgStyle = new EpgStyle(getContext(), TemplateColors.getInstance().getColorPalette());
    recalculateAndRedraw(false, true);
  }

  /**
   * Keeps the caller's style but uses default settings.
   */
  public void setEpgData(EpgData epgData, EpgStyle epgStyle) {
    this.epgData = epgData;
    this.epgStyle = epgStyle;
    this.epgSettings = new EpgSettings.EpgSettingsBuilder().build();
    recalculateAndRedraw(false, true);
  }

  public void setEpgData(EpgData epgData, EpgSettings epgSettings, EpgStyle epgStyle) {
    this.epgData = epgData;
    this.epgSettings = epgSettings;
    this.epgStyle = epgStyle;
    recalculateAndRedraw(false, true);
  }


  /**
   * Order matters: boundaries first because the scroll limits divide by millisPerPixel, then
   * limits, then the optional jump to getXPositionStart, then focus lookup and redraw. Does
   * nothing until both data and settings are present.
   */
  public void recalculateAndRedraw(boolean smoothScroll, boolean isInitialScroll) {
    if (epgData == null || !epgData.hasData()) return;

    if (epgSettings == null) return;

    startPeriodicRedraw();
    resetBoundaries();
    calculateMaxVerticalScroll();
    calculateMaxHorizontalScroll();

    if (isInitialScroll) {
      // Only horizontal: dx moves from the current scroll to the start position and dy is 0. With
      // duration 0 the scroll completes on the next onDraw, where computeScrollOffset applies it.
      scroller.startScroll(getScrollX(), getScrollY(), getXPositionStart() - getScrollX(), 0,
          smoothScroll ? EPG_SCROLL_SPEED : 0);
    }
    epgFocus.lookForFocusedEvent();

    redraw();
  }

  /**
   * Resets the start time to now and recalculates the time scale, the time base and the visible
   * time boundaries.
   */
  private void resetBoundaries() {
    // millisPerPixel must be set before the baseline, which multiplies the channel column width by
    // it, and timeOffset before setTimeBoundaries, since getTimeFrom reads both.
    startTime = getNowMilliseconds();
    millisPerPixel = calculateMillisPerPixel();
    timeOffset = calculatedBaseLine();
    setTimeBoundaries();
  }

  /**
   * Invalidates for a new onDraw and also requests a layout pass; onLayout places no children.
   */
  public void redraw() {
    invalidate();
    requestLayout();
  }

  /**
   * No child views are positioned; everything is drawn directly on the canvas.
   */
  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    // ignore child views for now
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Restarts the redraw loop removed on detach; onDetachedFromWindow removes the pending
    // callback so the handler stops invalidating a detached view.
    startPeriodicRedraw();
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    periodicRedrawHandler.removeCallbacks(periodicRedrawRunnable);
  }

  /**
   * Decides whether an event gets state_active in drawEvent. For all channels, any event live now
   * qualifies; for the selected channel, the row must also match selectedChannel by id. Every
   * other style, and a non-live event, yields false.
   */
  private boolean drawAsLive(EpgEvent event, int channelIndex) {
    switch (epgStyle.getDrawLiveStyle()) {
      case DRAW_FOR_ALL_CHANNELS:
        return event.isLive(getNowMilliseconds());
      case DRAW_FOR_SELECTED_CHANNEL:
        if (event.isLive(getNowMilliseconds()) && channelPlaying(channelIndex)) {
          return true;
        }
    }
    return false;
  }

  /**
   * Removing before posting keeps at most one pending callback no matter how often this runs; a
   * period of 0 or less disables the loop.
   */
  private void startPeriodicRedraw() {
    if (epgSettings == null) return;
    int delay = epgSettings.getRedrawPeriod();
    periodicRedrawHandler.removeCallbacks(periodicRedrawRunnable);
    if (delay > 0) {
      periodicRedrawHandler.postDelayed(periodicRedrawRunnable, delay);
    }
  }

  /**
   * Formats the time under the horizontal centre of the view as a full day name and notifies
   * listeners only when that name differs from the previous one. Because only names are compared,
   * two dates with the same weekday name do not trigger a report.
   */
  private void checkOnDayChanged() {
    AbstractInstant date = getDayDateTime();
    String dayName = DateTimeFormat.forPattern("EEEE").withLocale(locale).print(date);
    if (!dayName.equals(previousDay)) {
      for (EpgDayChangeListener dayChangeListener : dayChangeListeners) {
        dayChangeListener.onDayChanged(date.toDate(), dayName);
      }
    }
    previousDay = dayName;
  }

  /**
   * A one-shot Timer checks after SCROLL_CHECK_DELAY ms on its own thread. If the scroller still
   * sits at its start X while a different final X is set, scrollToDate is posted again on the UI
   * thread, and that call schedules another check. The timer cancels itself after its single run.
   */
  private void scrollToDateFunctionalityCheck(final Date d) {
    final Timer t = new Timer();
    t.schedule(new TimerTask() {
      @Override public void run() {
        Log.d(TAG, "CUR:" + scroller.getCurrX()
            + " GOAL:" + scroller.getFinalX()
            + " START:" + scroller.getStartX());
        if (scroller.getCurrX() == scroller.getStartX() &&
            scroller.getCurrX() != scroller.getFinalX()) {
          Log.d(TAG, "START AGAIN");
          if (getContext() != null) {
            Activity activity = (Activity) getContext();
            activity.runOnUiThread(new Runnable() {
              @Override public void run() {
                scrollToDate(d);
              }
            });
          }
        }
        t.cancel();
        t.purge();
      }
    }, SCROLL_CHECK_DELAY);
  }

  @Override
  protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
    // Losing focus clears the focused event and redraws; gaining focus is handled in requestFocus.
    super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);

    if (!gainFocus) {
      epgFocus.setFocused(null);
      postInvalidateOnAnimation();
    }
  }

  private boolean shouldDrawTimeLine(long currentTime) {
    // Inclusive on both edges, so a now-time exactly on either edge still draws the time line.
    return currentTime >= timeLowerBoundary && currentTime <= timeUpperBoundary;
  }

  /**
   * In RTL the right edge maps to the earlier time, so the edges swap. Example LTR: scrollX 1000,
   * width 1280, 10,074 ms/px gives a lower bound of timeOffset + 10,074,000 and an upper bound of
   * timeOffset + 22,968,720.
   */
  private void setTimeBoundaries() {
    if (epgSettings != null) {
      if (epgSettings.isRTL()) {
        timeLowerBoundary = getTimeFrom(getScrollX() + getWidth());
        timeUpperBoundary = getTimeFrom(getScrollX());
      } else {
        timeLowerBoundary = getTimeFrom(getScrollX());
        timeUpperBoundary = getTimeFrom(getScrollX() + getWidth());
      }
    }
  }

  /**
   * Draw the background of the event box.
   *
   * @param drawable is the drawable to draw with. This is supposed to be a StateListDrawable for
   * focused events.
   * @param drawingRect is the rectangle to draw the background in.
   */
  private void drawBackground(Canvas canvas, Drawable drawable, Rect drawingRect, int borderWidth) {


    // Insets the drawable by the border width on every side, so the border stroke drawn afterwards
    // sits on the edge; for example, left 100 and right 300 with border 2 give 102 to 298.
    drawable.setBounds(drawingRect.left + borderWidth, drawingRect.top + borderWidth,
        drawingRect.right - borderWidth, drawingRect.bottom - borderWidth);
    drawable.draw(canvas);
  }

  /**
   * Draw the text for the event box
   */
  protected void drawEventTextAndLabel(Canvas canvas, EpgEvent event, Rect drawingRect, int[] stateSet) {
    // The channel padding also pads event text. With AFTER_TEXT labels, the text is measured first
    // so the label group can sit right after it; otherwise labels are drawn over the whole box.
    int eventTextPadding = epgStyle.getChannelLayoutPadding();

    boolean hasLabels = false;
    if (event.getLabels() != null) {
      hasLabels = event.getLabels().size() > 0;
    }
    // A separate copy, so the label area can be carved out independently of the text area in
    // drawingRect.
    Rect labelDrawingRect = new Rect(drawingRect);

    // labelWidth is the whole group including left and right margins; two labels 40 wide with
    // margins 4 and 4 give 96.
    if (hasLabels && epgSettings.getLabelPosition() == EpgLabelPos.AFTER_TEXT) {
      int labelWidth = 0;
      for (EpgEventLabel label : event.getLabels()) {
        labelWidth = labelWidth + label.getWidth() + label.getMargin().left + label.getMargin().right;
      }
      // Room left for text after padding and the label group, floored at 0 so the layout never
      // gets a negative width.
      int eventTextWidth =
          Math.max(drawingRect.width() - eventTextPadding - labelWidth, 0);
      float eventTextSize = 0f;
      // Measures the widest rendered line, counting only up to the maximum line setting (-1 means
      // unlimited), to find where the text actually ends.
      if (epgSettings.isInShortenWordsMode()) {
        StaticLayout workingLayout =
            createWorkingLayoutInShortenWordsMode(event.getTextToDraw(), textPaint, eventTextWidth, epgSettings.getEventLabelMaxLines());
        // Calculate max width of line. Needed for labels.
        for (int i = 0; i < workingLayout.getLineCount() && (epgSettings.getEventLabelMaxLines() == -1 || i < epgSettings.getEventLabelMaxLines()); i++) {
          eventTextSize = Math.max(eventTextSize, workingLayout.getLineWidth(i));
        }
      } else {
        StaticLayout workingLayout = createWorkingLayout(event.getTextToDraw(), textPaint, eventTextWidth);
        // Calculate max width of line. Needed for labels.
        for (int i = 0; i < workingLayout.getLineCount() && (epgSettings.getEventLabelMaxLines() == -1 || i < epgSettings.getEventLabelMaxLines()); i++) {
          eventTextSize = Math.max(eventTextSize, workingLayout.getLineWidth(i));
        }
      }

      // Text wider than its room pushes the labels to the far edge; otherwise they follow the
      // measured text. Example LTR: box left 100, padding 8, text 150 and labels 96 give labels
      // from 258 to 354. Empty text gives labels the whole box.
      if (eventTextSize > eventTextWidth) {
        if (epgSettings.isRTLText()) {
          labelDrawingRect.right = drawingRect.left + labelWidth;
        } else {
          labelDrawingRect.left = drawingRect.right - labelWidth;
        }
      } else {
        if (!event.getTextToDraw().isEmpty()) {
          if (epgSettings.isRTLText()) {
            labelDrawingRect.left = drawingRect.right - eventTextPadding - (int) eventTextSize - labelWidth;
            labelDrawingRect.right = labelDrawingRect.left + labelWidth;
          } else {
            labelDrawingRect.right = drawingRect.left + eventTextPadding + (int) eventTextSize + labelWidth;
            labelDrawingRect.left = labelDrawingRect.right - labelWidth;
          }
        } else {
          labelDrawingRect.left = drawingRect.left;
          labelDrawingRect.right = drawingRect.right;
        }
      }

      // Narrows the text area by the label group. The padding is added back because drawText (or
      // the RTL branch below) insets by the padding again.
      if (epgSettings.isRTLText()) {
        drawingRect.left = drawingRect.left + labelWidth - eventTextPadding;
      } else {
        drawingRect.right = drawingRect.right - labelWidth + eventTextPadding;
      }
    }

    // Picks the text color matching the event's state set; the list's default color applies when
    // no state matches.
    int color = epgStyle.getEventTextStyle().getColorStateList().getColorForState(stateSet, epgStyle.getEventTextStyle().getColorStateList().getDefaultColor());

    // In RTL mode we draw the RTL text with a TextView, via its drawing cache bitmap,
    // which is then drawn into the canvas.
    if (epgSettings.isRTLText()) {
      // Since we are drawing the bitmap we need to subtract the padding here
      drawingRect.left += eventTextPadding;
      // The bitmap is drawn at the rect's corner, so the padding is applied here rather than
      // inside the TextView.
      drawingRect.right -= eventTextPadding;

      // Skipped when padding leaves no positive width.
      if (drawingRect.left < (drawingRect.right)) {
        TextView rtlText = new TextView(getContext());

        rtlText.setDrawingCacheEnabled(true);
        rtlText.setMaxLines(epgSettings.getEventLabelMaxLines());
        rtlText.setEllipsize(android.text.TextUtils.TruncateAt.END);
        rtlText.setLineSpacing(0f, 1.3f);
        rtlText.setTextSize(TypedValue.COMPLEX_UNIT_PX, epgStyle.getEventTextStyle().getTextSizePx());
        rtlText.setTextColor(color);
        rtlText.setTypeface(epgStyle.getEventTextStyle().getTypeFace());
        rtlText.setWidth(drawingRect.width());
        if (epgSettings.isRTL()) {
          rtlText.setTextDirection(View.TEXT_DIRECTION_RTL);
        } else {
          rtlText.setTextDirection(View.TEXT_DIRECTION_LTR);
        }
        // This branch shows the event title, while the other branch draws getTextToDraw().
        rtlText.setText(event.getTitle());

        // Measured at exactly the rect's size and laid out at the origin, so the drawing cache
        // bitmap has that size.
        rtlText.measure(View.MeasureSpec.makeMeasureSpec(drawingRect.width(), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(drawingRect.height(), View.MeasureSpec.EXACTLY));
        rtlText.layout(0, 0, rtlText.getMeasuredWidth(), rtlText.getMeasuredHeight());

        // Calculate the height to align it with the rest of the text
        int rtlHeightAlignment = (drawingRect.height() - rtlText.getHeight()) / 2;
        drawingRect.top += rtlHeightAlignment;


        // Any exception from drawing the cached bitmap is only logged with the event's title and
        // times, so the rest of onDraw continues.
        try {
          canvas.drawBitmap(rtlText.getDrawingCache(), drawingRect.left, drawingRect.top,
              new Paint());
        } catch (Exception e) {
          Log.d(TAG, "Draw event exception - event: " + event.getTitle() + ", S: " + event.getStartTime() + ", E: " + event.getEndTime());
          Log.d(TAG, "Draw event exception - error: " + e.getMessage());
        }

        // Turns the drawing cache off again once the bitmap has been drawn.
        rtlText.setDrawingCacheEnabled(false);
      }

    } else // No rtl language.
    {

      // Paint alignment follows the layout direction for the StaticLayout drawn in drawText.
      if (epgSettings.isRTL()) {
        textPaint.setTextAlign(Paint.Align.RIGHT);
      } else {
        textPaint.setTextAlign(Paint.Align.LEFT);
      }
      textPaint.setColor(color);
      textPaint.setTextSize(epgStyle.getEventTextStyle().getTextSizePx());
      textPaint.setTypeface(epgStyle.getEventTextStyle().getTypeFace());

      textPaint.getTextBounds(event.getTitle(), 0, event.getTitle().length(), measuringRect);

      String textToDraw = event.getTextToDraw();
      // drawText returns the text it actually showed, which may be cut and end in the ellipsis, or
      // be empty.
      String newText = drawText(canvas, textToDraw, drawingRect, textPaint, eventTextPadding);

      boolean stickyText = epgSettings.isStickyText();

      // A shortened result is stored on the event through saveShortText. In sticky mode the left
      // edge of the box follows the scroll, so the fitted text varies from frame to frame and is
      // not stored.
      if (!newText.equals(textToDraw) && !stickyText) event.saveShortText(newText);
    }
    // Labels are drawn after the text, so they paint over it where the two overlap.
    if (hasLabels) {
      drawEventLabels(canvas, labelDrawingRect, event.getLabels());
    }
  }

  /**
   * Draws text vertically centred in the given rect, limited to the configured maximum number of
   * lines. Text that does not fit is cut and ended with ELLIPSIS_STRING.
   *
   * @return String which was actually showed in rect
   */
  private String drawText(final Canvas canvas, String text, final Rect drawingRect, final TextPaint paint, int eventTextPadding) {
    // Insets the rect by the padding on both sides; the caller's rect is modified.
    String drawnText = text;
    drawingRect.left = drawingRect.left + eventTextPadding;
    drawingRect.right = drawingRect.right - eventTextPadding;

    // needed to set text in sticky text
    int channelLayoutWidth = epgStyle.getChannelLayoutPadding() + epgStyle.getChannelLayoutWidth();
    // If the rect straddles x equal to the channel padding plus channel width, its left edge moves
    // to that x so the text starts at that line.
    if (drawingRect.left < channelLayoutWidth && drawingRect.right > channelLayoutWidth) {
      drawingRect.left = channelLayoutWidth;
    }

    Rect rect = new Rect();
    paint.getTextBounds(ELLIPSIS_STRING, 0, 1, rect);

    // Narrower than one ellipsis means nothing is drawn and "" is returned; a non-sticky caller
    // then stores "" as the short text.
    if (drawingRect.right - drawingRect.left < rect.width()) return "";


    int width = drawingRect.right - drawingRect.left;
    StaticLayout workingLayout;

    int maxLines = epgSettings.getEventLabelMaxLines();

    boolean onLeftSide = false;

    // Non-positive width: the padding is restored and a lone ellipsis is drawn, centered
    // horizontally later through onLeftSide.
    if (width <= 0) {
      int left = drawingRect.left -= eventTextPadding;
      width = (drawingRect.right += eventTextPadding) - left;
      onLeftSide = true;
      drawnText = ELLIPSIS_STRING;
      workingLayout = createWorkingLayout(ELLIPSIS_STRING, paint, width);
    } else if (epgSettings.isInShortenWordsMode()) {
      workingLayout = createWorkingLayoutInShortenWordsMode(text, paint, width, maxLines);
    } else {
      workingLayout = createWorkingLayout(text, paint, width);

      if (maxLines != -1) {
        while (workingLayout.getLineCount() > maxLines && text.length() > 0) {
          int end = workingLayout.getLineEnd(maxLines - 1);
          text = text.substring(0, end).trim();
          workingLayout = createWorkingLayout(text + ELLIPSIS_STRING, paint, width);

          // Strip the last word on the trailing line in order to try to make the text fit
          // inside of the event rect
          while (workingLayout.getLineCount() > maxLines && text.length() > 0) {
            int lastSpace = text.lastIndexOf(' ');
            if (lastSpace != -1) {
              text = text.substring(0, lastSpace);
            } else {
              text = "";
            }
            workingLayout = createWorkingLayout(text + ELLIPSIS_STRING, paint, width);
          }
          drawnText = text + ELLIPSIS_STRING;
        }
      }
    }

    // Vertical centering; a 60 px rect holding a 44 px layout gets a top offset of 8.
    int textHeight = workingLayout.getHeight();

    int topOffset = (drawingRect.bottom - drawingRect.top - textHeight) / 2;

    // A StaticLayout draws from the canvas origin, so the canvas is translated to the rect's left
    // edge (right edge in RTL) and offset, then restored.
    canvas.save();

    if (epgSettings.isRTL()) {
      canvas.translate(onLeftSide ? drawingRect.right - getCenterDrawingPosition(drawingRect, drawnText) : drawingRect.right, drawingRect.top + topOffset);
    } else {
      canvas.translate(onLeftSide ? drawingRect.left + getCenterDrawingPosition(drawingRect, drawnText) : drawingRect.left, drawingRect.top + topOffset);
    }

    workingLayout.draw(canvas);
    canvas.restore();

    return drawnText;
  }

  private void drawEventLabels(Canvas canvas, Rect drawingRect, ArrayList<EpgEventLabel> eventLabels) {
    // First pass: fittingWidth becomes the width of the longest run of leading labels that fits.
    // Example: width 100 and labels taking 48 each give 48, 96, 144, so fittingWidth is 96.
    int offset = 0;
    int fittingWidth = 0;
    int positionsTaken = 0;
    for (EpgEventLabel label : eventLabels) {
      positionsTaken = positionsTaken + label.getWidth() + label.getMargin().left + label.getMargin().right;
      // do not add width if whole label group does not fit into cell
      if (drawingRect.width() < positionsTaken) continue;
      fittingWidth = positionsTaken;
    }
    // AFTER_TEXT centers the fitting group horizontally, or the first label alone if none fits;
    // rect width 120 and fittingWidth 96 give offsetLeft 12.
    if (epgSettings.getLabelPosition() == EpgLabelPos.AFTER_TEXT) {
      int offsetLeft = 0;
      if (drawingRect.width() > fittingWidth) {
        if (fittingWidth == 0 && !eventLabels.isEmpty()) {
          offsetLeft = (drawingRect.width() - eventLabels.get(0).getWidth()) / 2;
        } else {
          offsetLeft = (drawingRect.width() - fittingWidth) / 2;
        }
      }

      for (EpgEventLabel label : eventLabels) {
        int expectedHeight = label.getMargin().top + label.getHeight() + label.getMargin().bottom;
        // Vertically centers the label together with its top and bottom margins.
        labelRect.top = drawingRect.top + (drawingRect.height() - expectedHeight) / 2;
        labelRect.bottom = labelRect.top + label.getHeight();

        // A label wider than the remaining space gets an empty rect and is skipped, and offsetLeft
        // does not advance for it.
        if ((drawingRect.width() - offsetLeft < label.getWidth())) {
          labelRect.left = 0;
          labelRect.right = 0;
        } else {
          if (fittingWidth > 0) {
            labelRect.left = drawingRect.left + offsetLeft + label.getMargin().left;
          } else {
            labelRect.left = drawingRect.left + offsetLeft;
          }
          labelRect.right = labelRect.left + label.getWidth();
        }

        if (labelRect.width() > 0 && labelRect.height() > 0) {
          Drawable labelDrawable = label.getDrawable();
          labelDrawable.setBounds(labelRect.left,
              labelRect.top,
              labelRect.right,
              labelRect.bottom);
          label.getDrawable().draw(canvas);
          offsetLeft += label.getMargin().left + label.getWidth() + label.getMargin().right;
        }
      }
    } else if (epgSettings.getLabelPosition() == EpgLabelPos.RIGHT) {
      // RIGHT places labels from the right edge leftwards, top-aligned by their top margin; the
      // left side is clamped to the rect, so the last label may be squeezed or skipped.
      for (EpgEventLabel label : eventLabels) {
        labelRect.top = drawingRect.top + label.getMargin().top;
        labelRect.bottom = labelRect.top + label.getHeight();

        labelRect.right = drawingRect.right - offset - label.getMargin().right;
        labelRect.left = labelRect.right - label.getWidth() < drawingRect.left ? drawingRect.left : labelRect.right - label.getWidth();

        if (labelRect.width() > 0 && labelRect.height() > 0) {
          Drawable labelDrawable = label.getDrawable();
          labelDrawable.setBounds(labelRect.left,
              labelRect.top,
              labelRect.right,
              labelRect.bottom);
          label.getDrawable().draw(canvas);
          offset += label.getMargin().left + label.getWidth() + label.getMargin().right;
        }
      }

    } else if (epgSettings.getLabelPosition() == EpgLabelPos.LEFT) {
      // LEFT mirrors RIGHT: labels run rightwards from the left edge, with the right side clamped
      // to the rect.
      for (EpgEventLabel label : eventLabels) {
        labelRect.top = drawingRect.top + label.getMargin().top;
        labelRect.bottom = labelRect.top + label.getHeight();

        labelRect.left = drawingRect.left + offset + label.getMargin().left;
        labelRect.right = labelRect.left + label.getWidth() > drawingRect.right ? drawingRect.right : labelRect.left + label.getWidth();

        if (labelRect.width() > 0 && labelRect.height() > 0) {
          Drawable labelDrawable = label.getDrawable();
          labelDrawable.setBounds(labelRect.left,
              labelRect.top,
              labelRect.right,
              labelRect.bottom);
          label.getDrawable().draw(canvas);
          offset += label.getMargin().left + label.getWidth() + label.getMargin().right;
        }
      }
    }
  }

  /**
   * On API 23 and newer with a line limit, uses a Builder capped at that many lines with an end
   * ellipsis; otherwise falls back to an unlimited plain layout.
   */
  private StaticLayout createWorkingLayoutInShortenWordsMode(String text, TextPaint paint, int width, int eventLabelMaxLines) {
    StaticLayout workingLayout;

    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M && eventLabelMaxLines != -1) {
      StaticLayout.Builder builder = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width);
      builder.setMaxLines(eventLabelMaxLines);
      builder.setEllipsize(TextUtils.TruncateAt.END);
      workingLayout = builder.build();
    } else {
      workingLayout = createWorkingLayout(text, paint, width);
    }

    return workingLayout;
  }

  private StaticLayout createWorkingLayout(String text, TextPaint paint, int width) {
    // Normal alignment, line spacing multiplier 1, extra spacing 0 and no font padding; the
    // paint's current attributes decide the measurement.
    return new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
  }

  /**
   * Get y position of the upper border of the channel represented by given position
   */
  private int getTopOfTheChannelOnPosition(int position) {
    // For position 0 the summed range 0..-1 is empty, so the first row starts at the header
    // height. With a 60 px header and rows of 80 + 4 margin, position 3 starts at 60 + 252 = 312.
    return getVerticalDistanceFromTopToTheFirstRow() + getSummedHeightOfChannels(0, position - 1);
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);

    // Recalculates without the initial scroll, so a resize keeps the current scroll position.
    recalculateAndRedraw(false, false);
  }

  private String getTitleText() {
    DateTimeZone timeZone = DateTimeZone.getDefault();
    // The title reflects the time at the left edge of the event area (just right of the channel
    // column); without a title provider the title is empty.
    AbstractInstant dateTime = new org.joda.time.DateTime(getTimeFrom(getScrollX() + epgStyle.getChannelLayoutWidth()), timeZone);

    return epgSettings.getEpgTitleProvider() != null ? epgSettings.getEpgTitleProvider().getTitleText(dateTime.toDate()) : "";
  }

  /**
   * Draw the stroke below the time bar
   */
  private void drawTimebarBottomStroke(Canvas canvas, Rect drawingRect) {
    // A band directly under the top bar, one margin plus one border width tall, filled with the
    // border color.
    drawingRect.left = getScrollX();
    drawingRect.top = getScrollY() + epgStyle.getTopBarHeightPx();
    drawingRect.right = drawingRect.left + getWidth();
    drawingRect.bottom = drawingRect.top + epgStyle.getChannelLayoutMargin() + epgStyle.getBorderWidth();

    fillPaint.setColor(epgStyle.getBorderColor(new int[0]));
    canvas.drawRect(drawingRect, fillPaint);
  }

  /**
   * Draw the EPG_Title indicator on every scroll in the top left corner
   */
  private void drawTitle(Canvas canvas, Rect drawingRect) {
    // The title cell sits over the channel column, at the left (right in RTL) of the visible area
    // and below the live-text strip.
    if (epgSettings.isRTL()) {
      drawingRect.right = getScrollX() + getWidth();
      drawingRect.left = drawingRect.right - epgStyle.getChannelLayoutWidth();
    } else {
      drawingRect.left = getScrollX();
      drawingRect.right = drawingRect.left + epgStyle.getChannelLayoutWidth();
    }
    drawingRect.top = getScrollY() + liveTextIndicatorHeight;
    drawingRect.bottom = drawingRect.top + epgStyle.getTopBarHeightPx() + epgStyle.getChannelLayoutMargin();

    fillPaint.setColor(epgStyle.getTimeTitleBackgroundColor());
    canvas.drawRect(drawingRect, fillPaint);

    // The border is inset by half the stroke so it stays inside the cell.
    if (epgSettings.isBorderAroundTitle()) {
      borderPaint.setColor(epgStyle.getBorderColor(new int[0]));
      borderPaint.setStrokeWidth(epgStyle.getBorderWidth());
      drawRectStrokeFitAllSides(canvas, drawingRect, epgStyle.getBorderWidth(), borderPaint);
    }

    drawTextInCenterOfRect(canvas, drawingRect, getTitleText(), (int) epgStyle.getTitleTextStyle().getTextSizePx(), epgStyle.getTitleTextStyle().getTextColor(), epgStyle.getTitleTextStyle().getTypeFace());
  }

  /**
   * Does nothing while now is outside the visible time range or no event-area drawable is set.
   * Clips to the event area below the header, then draws the drawable as a vertical strip at now's
   * X.
   */
  private void drawTimeLine(Canvas canvas, Rect drawingRect) {
    long currentTime = getNowMilliseconds();
    if (!shouldDrawTimeLine(currentTime)) return;

    if (epgStyle.getTimeLineDrawableForEventArea() != null) {
      if (epgSettings.isRTL()) {
        clipRect.right = getScrollX() + getWidth() - eventAreaOffset();
        clipRect.left = getScrollX();
      } else {
        clipRect.left = getScrollX() + eventAreaOffset();
        clipRect.right = clipRect.left + getWidth();
      }
      clipRect.top = getScrollY() + getVerticalDistanceFromTopToTheFirstRow() - getBorderOffset();
      clipRect.bottom = getScrollY() + getHeight();

      canvas.save();
      canvas.clipRect(clipRect);

      if (epgSettings.isRTL()) {
        drawingRect.left = getXFrom(currentTime) - 2 * epgStyle.getChannelLayoutMargin() - epgStyle.getTimeLineWidth();
        drawingRect.right = drawingRect.left + epgStyle.getTimeLineWidth();
      } else {
        drawingRect.left = getXFrom(currentTime) + epgStyle.getChannelLayoutMargin();
        drawingRect.right = drawingRect.left + epgStyle.getTimeLineWidth();
      }
      drawingRect.top = getScrollY() + epgStyle.getTopBarHeightPx() + epgStyle.getChannelLayoutMargin() + liveTextIndicatorHeight - getBorderOffset() * 2;
      drawingRect.bottom = drawingRect.top + getHeight();
      epgStyle.getTimeLineDrawableForEventArea().setBounds(drawingRect);
      epgStyle.getTimeLineDrawableForEventArea().draw(canvas);

      canvas.restore();
    }
  }

  /**
   * Draw the EPG-Time indicator
   */
  private void drawTimebar(Canvas canvas, Rect drawingRect) {
    // Order: optional stroke and title, then the time bar background clipped to exclude the
    // channel column, then the optional now-line and border, then the time labels in a clip
    // narrowed by the time bar padding.
    if (epgSettings.isStrokeBelowTime()) {
      drawTimebarBottomStroke(canvas, drawingRect);
    }
    if (epgSettings.getEpgTitleProvider() != null) {
      drawTitle(canvas, drawingRect);
    }
    if (epgSettings.isRTL()) {
      clipRect.right = getScrollX() + getWidth() - eventAreaOffset();
      clipRect.left = clipRect.right - getWidth();
    } else {
      clipRect.left = getScrollX() + eventAreaOffset();
      clipRect.right = clipRect.left + getWidth();
    }
    clipRect.top = getScrollY() + liveTextIndicatorHeight;
    clipRect.bottom = clipRect.top + epgStyle.getTopBarHeightPx() + epgStyle.getChannelLayoutMargin();

    canvas.save();
    canvas.clipRect(clipRect);

    drawingRect.left = getScrollX();
    drawingRect.right = drawingRect.left + getWidth();
    drawingRect.top = getScrollY() + liveTextIndicatorHeight;
    drawingRect.bottom = drawingRect.top + epgStyle.getTopBarHeightPx();



    fillPaint.setColor(epgStyle.getTimeBarBackgroundColor());
    canvas.drawRect(drawingRect, fillPaint);

    if (epgSettings.isShowTimeline() && epgSettings.isShowOverTimeBar()) {
      drawTimeBarTimeLine(canvas, timeLineRect);
    }

    if (epgSettings.isBorderAroundTitle()) {
      borderPaint.setColor(epgStyle.getBorderColor(new int[0]));
      borderPaint.setStrokeWidth(epgStyle.getBorderWidth());
      canvas.drawRect(drawingRect, borderPaint);
    }

    canvas.restore();

    clipRect.left += epgStyle.getTimeBarAreaPadding().left;
    clipRect.top += epgStyle.getTimeBarAreaPadding().top;
    clipRect.right -= epgStyle.getTimeBarAreaPadding().right;
    clipRect.bottom -= epgStyle.getTimeBarAreaPadding().bottom;

    drawingRect.top += epgStyle.getTimeBarAreaPadding().top;
    drawingRect.bottom -= epgStyle.getTimeBarAreaPadding().bottom;

    canvas.save();
    canvas.clipRect(clipRect);

    if (epgSettings.isRTL()) textPaint.setTextAlign(Paint.Align.RIGHT);
    else textPaint.setTextAlign(Paint.Align.LEFT);

    textPaint.setColor(epgStyle.getTimeBarTextStyle().getTextColor());
    textPaint.setTypeface(epgStyle.getTimeBarTextStyle().getTypeFace());
    textPaint.setTextSize(epgStyle.getTimeBarTextStyle().getTextSizePx());

    Paint.Align alignment = epgStyle.getTimeBarTextStyle().getTextAlign();
    float yPos = (textPaint.descent() + textPaint.ascent()) / 2f;

    borderPaint.setColor(epgStyle.getTimeBarBorderColor());
    borderPaint.setStrokeWidth(epgStyle.getBorderWidth());
    Rect borderRectangle = new Rect();
    borderRectangle.top = drawingRect.top;
    borderRectangle.bottom = drawingRect.bottom;
    // Draws viewport / spacing + 2 labels so partial slots at both edges are covered. Each time is
    // rounded to the nearest spacing multiple: with 30 min spacing and a lower bound 7 min past a
    // multiple, the first label is that multiple.
    for (int i = 0; i < epgSettings.getHoursInViewportMillis() / getTimeLabelSpacingMillis() + 2; i++) {
      long time = getTimeLabelSpacingMillis() * ((timeLowerBoundary + getTimeLabelSpacingMillis() * i + (getTimeLabelSpacingMillis() / 2)) / getTimeLabelSpacingMillis());
      // Draw a border around each time label slot.
      if (epgSettings.isTimeBarWithBorders()) {
        borderRectangle.left = getXFrom(time);
        borderRectangle.right = getXFrom(time + getTimeLabelSpacingMillis());

        drawRectStrokeFitLeftTopBottom(canvas, borderRectangle, epgStyle.getBorderWidth(), borderPaint);
      }

      if (epgSettings != null && epgSettings.getEpgTimeProvider() != null) {
        // The time provider formats the label; the settings decide whether 24-hour time is forced.
        String line = epgSettings.getEpgTimeProvider().getShortTime(time, epgSettings.getForce24hTime());

        textPaint.getTextBounds(line, 0, line.length(), measuringRect);

        float alignedXPos = 0;

        // Shifts the anchor by the measured text width so right or centre alignment puts the
        // text's end or middle at the slot position.
        switch (alignment) {
          case RIGHT:
            alignedXPos = measuringRect.width();
            break;
          case CENTER:
            alignedXPos = measuringRect.width() / 2f;
            break;
          default: {
            alignedXPos = 0;
          }
        }

        float xPosition = getXFrom(time) + epgStyle.getChannelLayoutMargin() + epgStyle.getTimeBarLeftMargin() - alignedXPos;

        // yPos is the midpoint of ascent and descent; subtracting it from the rect's centre
        // centres the glyphs. Ascent -20 and descent 6 give yPos -7, so a 0-50 rect gets baseline
        // 32.
        float yPosition = drawingRect.top + ((drawingRect.bottom - drawingRect.top) / 2f - yPos);

        canvas.drawText(line, xPosition, yPosition, textPaint);
      }
    }

    canvas.restore();
  }

  /**
   * Here drawingRect is timeLineRect as passed from drawTimebar. When now is visible and a
   * time-bar drawable exists, it clips to the bar (leaving out the title cell when a title
   * provider is set) and draws the drawable there.
   */
  private void drawTimeBarTimeLine(Canvas canvas, Rect drawingRect) {
    long currentTime = getNowMilliseconds();
    if (!shouldDrawTimeLine(currentTime)) return;

    if (epgStyle.getTimeLineDrawableForTimebar() != null) {
      int offset = 0;
      if (epgSettings.getEpgTitleProvider() != null)
        offset = epgStyle.getChannelLayoutWidth() + epgStyle.getChannelLayoutMargin();
      if (epgSettings.isRTL()) {
        clipRect.right = getScrollX() + getWidth() - offset;
        clipRect.left = getScrollX();
      } else {
        clipRect.left = getScrollX() + offset;
        clipRect.right = clipRect.left + getWidth();
      }
      clipRect.top = getScrollY()
          + liveTextIndicatorHeight;
      clipRect.bottom = drawingRect.top + epgStyle.getTopBarHeightPx() + epgStyle.getChannelLayoutMargin();

      canvas.save();
      canvas.clipRect(clipRect);

      if (epgSettings.isRTL()) {
        timeLineRect.left = getXFrom(currentTime) - 2 * epgStyle.getChannelLayoutMargin() - epgStyle.getTimeLineWidth();
        timeLineRect.right = timeLineRect.left + epgStyle.getTimeLineWidth();
      } else {
        timeLineRect.left = getXFrom(currentTime) + epgStyle.getChannelLayoutMargin();
        timeLineRect.right = timeLineRect.left + epgStyle.getTimeLineWidth();
      }
      drawingRect.top = getScrollY() + liveTextIndicatorHeight;
      drawingRect.bottom = drawingRect.top + epgStyle.getTopBarHeightPx() + epgStyle.getChannelLayoutMargin();
      epgStyle.getTimeLineDrawableForTimebar().setBounds(drawingRect);

      epgStyle.getTimeLineDrawableForTimebar().draw(canvas);

      canvas.restore();
    }
  }

  /**
   * Clips to the live-text strip at the top of the visible area; when now is visible, the live
   * text is centered on now's X.
   */
  private void drawLiveTitleIndicator(Canvas canvas, Rect drawingRect) {
    long currentTime = getNowMilliseconds();

    clipRect.top = drawingRect.top;
    clipRect.bottom = clipRect.top + epgStyle.getTimeBarLiveTextHeight();
    clipRect.left = drawingRect.left;
    clipRect.right = clipRect.left + getWidth();

    canvas.save();
    canvas.clipRect(clipRect);

    if (shouldDrawTimeLine(currentTime)) {
      drawingRect.top = getScrollY();
      drawingRect.bottom = drawingRect.top + epgStyle.getTimeBarLiveTextHeight();

      if (epgSettings.isRTL()) {
        drawingRect.left = getXFrom(currentTime) - 2 * epgStyle.getChannelLayoutMargin();
        drawingRect.right = drawingRect.left;
      } else {
        drawingRect.left = getXFrom(currentTime);
        drawingRect.right = drawingRect.left + epgStyle.getTimeBarLiveTextHeight();
      }

      drawTextInCenterOfRect(canvas, drawingRect, epgSettings.getTimeBarLiveText(), (int) epgStyle.getTimeBarLiveTextStyle().getTextSizePx(), epgStyle.getTimeBarLiveTextStyle().getTextColor(), epgStyle.getTimeBarLiveTextStyle().getTypeFace());
    }

    canvas.restore();
  }

  private void drawTextInCenterOfRect(Canvas canvas, Rect rect, String text, int textSizeInPixels, int textColor, Typeface typeface) {
    drawTextInRect(canvas, rect, text, textSizeInPixels, textColor, typeface, Paint.Align.CENTER);
  }

  private void drawTextInRect(Canvas canvas, Rect rect, String text, int textSizeInPixels, int textColor, Typeface typeface, Paint.Align align) {
    // All four paint attributes are set on each call because textPaint is shared.
    textPaint.setTextSize(textSizeInPixels);
    textPaint.setColor(textColor);
    textPaint.setTextAlign(align);
    textPaint.setTypeface(typeface);

    textPaint.getTextBounds(text, 0, text.length(), measuringRect);
    // Moves rect.top to the baseline: the rect's middle plus half the text height. A 100-160 rect
    // with 20 px text gives baseline 140; the caller's rect is changed.
    rect.top = rect.top + ((rect.bottom - rect.top) / 2 + measuringRect.height() / 2);
    if (align == Paint.Align.LEFT) {
      canvas.drawText(text, rect.left, rect.top, textPaint);
    } else if (align == Paint.Align.RIGHT) {
      canvas.drawText(text, rect.right, rect.top, textPaint);
    } else {
      canvas.drawText(text, rect.exactCenterX(), rect.top, textPaint);
    }
  }


  /**
   * Draw rectangle stroke and fit rectangle size to stroke size The original rect is not
   * modified.
   *
   * @param rect drawn rectangle, will be not changed
   */
  private void drawRectStrokeFitLeftTopBottom(Canvas canvas, Rect rect, int strokeWidth, Paint paint) {
    // Insets top, bottom and left by half the stroke so the stroke stays inside the rect, then
    // restores those edges; stroke 4 insets by 2.
    rect.top += strokeWidth / 2;
    rect.bottom -= strokeWidth / 2;
    rect.left += strokeWidth / 2;

    canvas.drawRect(rect, paint);

    rect.top -= strokeWidth / 2;
    rect.left -= strokeWidth / 2;
    rect.bottom += strokeWidth / 2;
  }

  private void drawRectStrokeFitAllSides(Canvas canvas, Rect rect, int strokeWidth, Paint paint) {
    // Insets top and bottom by half the stroke, then drawRectStrokeFitSides insets the sides and
    // draws.
    rect.top += strokeWidth / 2;
    rect.bottom -= strokeWidth / 2;

    drawRectStrokeFitSides(canvas, rect, strokeWidth, paint);

    rect.left -= strokeWidth / 2;
    rect.bottom += strokeWidth / 2;
  }

  /**
   * Draw rectangle stroke and fit rectangle size to stroke size The original rect is not modified.
   *
   * @param rect drawn rectangle, will be not changed
   */
  private void drawRectStrokeFitSides(Canvas canvas, Rect rect, int strokeWidth, Paint paint) {
    // Insets left and right by half the stroke, draws, then puts both edges back.
    rect.left += strokeWidth / 2;
    rect.right -= strokeWidth / 2;

    canvas.drawRect(rect, paint);

    rect.left -= strokeWidth / 2;
    rect.right += strokeWidth / 2;
  }

  private int getCenterDrawingPosition(Rect drawingRect, String drawnText) {
    // Offset from the rect's edge that centers the text; a 30 px rect and 10 px text give 10.
    int width = (drawingRect.right - drawingRect.left) / 2;
    Rect textBounds = new Rect();
    textPaint.getTextBounds(drawnText, 0, drawnText.length(), textBounds);
    return width - textBounds.width() / 2;
  }

  /**
   * Returns Rect which will be drawn as image
   *
   * @param drawingRect area rectangle
   * @param bitmap image which will fill this area
   *
   * @return rectangle which will be pass to canvas as dst parameter during image drawing
   */
  private Rect getDrawingRectForChannelImage(Rect drawingRect, Bitmap bitmap) {
    // Insets by the channel padding, then letterboxes to the bitmap's aspect ratio. Example: a
    // 100x40 area and a 200x50 bitmap (ratio 0.25) need 25 px of height, so top and bottom move in
    // by 7. The passed rect is modified and returned.
    drawingRect.left += epgStyle.getChannelLayoutPadding();
    drawingRect.top += epgStyle.getChannelLayoutPadding();
    drawingRect.right -= epgStyle.getChannelLayoutPadding();
    drawingRect.bottom -= epgStyle.getChannelLayoutPadding();

    int bitmapWidth = bitmap.getWidth();
    float bitmapRatio = (float) bitmap.getHeight() / bitmapWidth;

    int right = drawingRect.right;
    int left = drawingRect.left;
    int bottom = drawingRect.bottom;
    int top = drawingRect.top;

    float realRatio = (float) (bottom - top) / (right - left);

    if (realRatio >= bitmapRatio) {
      int diff = (int) (bottom - top - (right - left) * bitmapRatio) / 2;
      drawingRect.top = top + diff;
      drawingRect.bottom = bottom - diff;
    } else {
      int diff = (int) (right - left - (bottom - top) / bitmapRatio) / 2;
      drawingRect.left = left + diff;
      drawingRect.right = right - diff;
    }
    return drawingRect;
  }

  /**
   * Calculates the maximum horizontal scroll position
   */
  private void calculateMaxHorizontalScroll() {
    // Scroll range covers the back and forward spans minus one viewport. Back 1 day, forward 7
    // days and a 3 h viewport give 680,400,000 ms, which at 10,074 ms/px is 67,540 px.
    maxHorizontalScroll = (int) ((getDaysBackMillis() + getDaysForwardMillis() - epgSettings.getHoursInViewportMillis()) / millisPerPixel);
  }


  private void calculateMaxVerticalScroll() {
    // Total content height: all rows, plus one more regular row, minus one margin, plus the border
    // offset.
    int totalHeightOfAllChannels = getSummedHeightOfChannels() + epgStyle.getChannelLayoutHeight() - epgStyle.getChannelLayoutMargin() + getBorderOffset();

    // Content shorter than the view cannot scroll vertically, so the limit is 0.
    maxVerticalScroll = totalHeightOfAllChannels < getHeight() ? 0 : totalHeightOfAllChannels - getHeight();
  }

  /**
   * The time scale of the EPG in milliseconds per pixel.
   */
  private long calculateMillisPerPixel() {
    if (epgSettings == null) return 0L;
    // Spreads the viewport hours over the display width (not the view width) minus the channel
    // column. 3 h over 1280 - (200 + 8) = 1072 px gives 10,074 ms per pixel after integer
    // division.
    return epgSettings.getHoursInViewportMillis() / (getResources().getDisplayMetrics().widthPixels - (epgStyle.getChannelLayoutWidth() + epgStyle.getChannelLayoutMargin()));
  }

  /**
   * Returns the base line position for the time i.e. all drawing of events are relative to this
   * line.<br> <br>
   *
   * Normal:<br> &nbsp;now *------------------*<br> this corresponds to a standard layout<br>
   * <br>
   *
   * RTL: <br> *------------------* now<br> this corresponds to a RTL layout <br>
   * <br>
   */
  private long calculatedBaseLine() {
    // when things are not setup at the beginning
    if (epgSettings == null) return 0L;

    // LTR: X = 0 lies daysBack before the start, shifted left by the channel column's worth of
    // time, so the start sits just right of the column when scrolled to 0. RTL: it lies
    // daysForward before the start.
    return epgSettings.isRTL() ? startTime - getDaysForwardMillis() : startTime - getDaysBackMillis() - (eventAreaOffset() * millisPerPixel);
  }

  /**
   * Get the channel position by the Y scroll value
   */
  private int getChannelPosition(int scroll) {
    // Walks cumulative row heights (group rows have their own height) and returns the first row
    // whose bottom is past the offset. With 84 px rows, offset 200 gives 2; an offset past the end
    // gives the last row, and no channels gives -1.
    if (epgData.getChannelCount() == 0) return -1;

    int temp = 0;
    int i = 0;

    while (i < epgData.getChannelCount()) {
      temp = temp + (epgData.getChannel(i).isChannelGroup() ? epgStyle.getChannelGroupLayoutHeight() : epgStyle.getChannelLayoutHeight()) + epgStyle.getChannelLayoutMargin();
      if (temp > scroll) return i;
      ++i;
    }

    return epgData.getChannelCount() - 1;
  }

  /**
   * The offset inside the cell, derived from the smallest of the border widths.
   */
  int getBorderOffset() {
    // Negative half of the thinnest of the three border widths; widths 4, 6 and 2 give -1, and 0
    // gives 0.
    int minBorderSize = Math.min(Math.min(epgStyle.getBorderWidth(), epgStyle.getBorderWidthFocused()), epgStyle.getBorderWidthSelected());
    return (minBorderSize > 0 ? (minBorderSize / 2) : minBorderSize) * -1;
  }

  private int getFirstVisibleChannelPosition() {
    int firstVisibleChannelPosition = getChannelPosition(getScrollY());
    // getChannelPosition's -1 for an empty guide becomes 0.
    return firstVisibleChannelPosition < 0 ? 0 : firstVisibleChannelPosition;
  }

  private org.joda.time.DateTime getDayDateTime() {
    // The time under the view's horizontal centre, in the device's default time zone.
    int currentXAxisPosition = getScrollX() + getWidth() / 2;
    DateTimeZone zoneId = DateTimeZone.getDefault();
    return new org.joda.time.DateTime(getTimeFrom(currentXAxisPosition), zoneId);
  }

  public String getCurrentDay(Locale locale) {
    return DateTimeFormat.forPattern("EEEE").withLocale(locale).print(getDayDateTime());
  }

  private void eventClick(int i, int j, EpgEvent event) {
    for (EpgViewClickListener epgViewClickListener : epgViewClickListeners) {
      epgViewClickListener.onEventClicked(i, j, event);
    }
  }

  /**
   * Translate the time # into an X position in the normal (left to right) layout.
   */
  private int getNormalXFrom(long eventTime) {
    // Example: a time one hour after timeOffset at 10,074 ms/px gives 3,600,000 / 10,074 = 357.
    return (int) ((eventTime - timeOffset) / millisPerPixel);
  }

  /**
   * Translate the time # into an X position in the RTL layout, mirrored around the start time.
   */
  private int getRtlXFrom(long eventTime) {
    // Reflects the time around startTime (2 * startTime - time) before the normal conversion, so
    // later events move left; one hour after the start lands 357 px left of the start's X.
    return (int) ((eventTime - timeOffset + (startTime - eventTime) * 2) / millisPerPixel);
  }

  private int getProgramPosition(int i, long l) {
    List<EpgEvent> programs = epgData.getEvents(i);
    if (programs != null) {
      for (int progCount = 0; progCount < programs.size(); progCount++) {
        EpgEvent prog = programs.get(progCount);
        long start = prog.getStartTime();
        long end = prog.getEndTime();

        // Both ends are inclusive, so a time on the boundary between two events matches the
        // earlier one in the list; no match or a null list gives -1.
        if (start <= l && end >= l) return progCount;
      }
    }
    return -1;
  }

  /**
   * Returns the start X position of the current view.
   */
  private int getXPositionStart() {
    // With no backward span, the start time is placed at the channel column's edge (the right side
    // in RTL). Otherwise the start is centered by scrolling to half a viewport before it.
    if (getDaysBackMillis() == 0) {
      if (epgSettings.isRTL()) {
        // In RTL mode we snap to the right side of the screen since that is where
        // the first events should be
        return getNormalXFrom(startTime) - getWidth() + epgStyle.getChannelLayoutWidth();
      } else {
        return getNormalXFrom(startTime) - epgStyle.getChannelLayoutWidth();
      }
    } else {
      return getNormalXFrom(startTime - epgSettings.getHoursInViewportMillis() / 2);
    }
  }

  /**
   * Whether the event is visible within the current window of time.
   */
  private boolean isEventVisible(long startTime, long endTime) {
    // Visible if the start or the end falls inside the window, or if the event spans the whole
    // window.
    return startTime >= timeLowerBoundary && startTime <= timeUpperBoundary ||        // start time
        endTime >= timeLowerBoundary && endTime <= timeUpperBoundary ||          // end time
        startTime <= timeLowerBoundary && endTime >= timeUpperBoundary;          // Over whole screen

  }

  private boolean channelPlaying(int i) {
    EpgChannel channel = epgData.getChannel(i);

    if (selectedChannel != null) {
      // Channels match by id, not by object identity; no selected channel means no playing
      // channel.
      return selectedChannel.getId().equals(channel.getId());
    } else {
      return false;
    }
  }

  /**
   * Draw the visible events of a channel, or a loading text while its events are being loaded.
   *
   * @return the channel position if it holds the selected event, otherwise -1
   */
  private int drawEventForChannel(Canvas canvas, Rect drawingRect, int i) {
    List<EpgEvent> programs = epgData.getEvents(i);
    int programPlaying = -1;
    EpgChannel channel = epgData.getChannel(i);
    boolean drawProgram = false;
    // While the channel reports loading for the visible time range, a placeholder event (fixed id,
    // zero times) takes focus if this row is focused, and the loading text is drawn across the
    // event area.
    if (channel.isLoading(getTimeFrom(drawingRect.left), getTimeFrom(drawingRect.right))) {
      EpgEvent loading = new EpgEvent("loading-event-id", 0L, 0L, epgSettings.getLoadingChannelEventsText());
      int[] stateSet = new int[1];
      int count = 0;
      if (i == epgFocus.focusedChannelPosition) {
        stateSet[count++] = android.R.attr.state_focused;
        epgFocus.setFocused(loading);
      }

      // Trims the state array to the states actually set, as the color state list expects.
      stateSet = Arrays.copyOfRange(stateSet, 0, count);
      int color = epgStyle.getLoadingTextStyle().getColorStateList().getColorForState(stateSet,
          epgStyle.getLoadingTextStyle().getColorStateList().getDefaultColor());
      textPaint.setColor(color);

      drawingRect.left = getScrollX() + epgStyle.getChannelLayoutWidth();
      drawingRect.right = getScrollX() + getWidth();
      drawingRect.top = getTopOfTheChannelOnPosition(i);
      drawingRect.bottom = drawingRect.top + epgStyle.getChannelLayoutHeight();
      drawText(canvas, epgSettings.getLoadingChannelEventsText(), drawingRect, textPaint, epgStyle.getChannelLayoutPadding());
    } else {
      // A focused row that has lost its focused event looks one up again once it has data.
      if (i == epgFocus.focusedChannelPosition && epgFocus.focusedEvent == null) {
        epgFocus.lookForFocusedEvent();
      }
    }
    // Skips the selected and focused events, which drawEvents paints later on top. The loop stops
    // at the first invisible event after a visible one, so it relies on events being in time
    // order.
    for (EpgEvent program : programs) {
      long startTime = program.getStartTime();
      long endTime = program.getEndTime();

      if (isEventVisible(startTime, endTime)) {
        if (!program.equals(selectedEvent)) {
          if (!program.equals(epgFocus.focusedEvent)) {
            drawEvent(canvas, i, program, drawingRect);
          }
        } else {
          programPlaying = i;
        }
        drawProgram = true;
      } else {
        if (drawProgram) {
          break;
        }
      }
    }
    return programPlaying;
  }

  /**
   * Draw all the programs onto the canvas.
   */
  private void drawEvents(Canvas canvas, Rect drawingRect) {
    // prepareCanvasForEvents saves and clips; the canvas.restore at the end pairs with that save.
    prepareCanvasForEvents(canvas);

    int i = getFirstVisibleChannelPosition();
    int j = getLastVisibleChannelPosition();
    int selectedEventPosition = -1;

    while (i <= j) {
      int pos = drawEventForChannel(canvas, drawingRect, i);
      // Remembers the last row that held the selected event, so it can be drawn after all rows.
      if (pos >= 0) selectedEventPosition = pos;
      ++i;
    }

    // Unless the focused event is drawn later in drawEventsOnTop, it is drawn here after all rows
    // so it overlaps its neighbours; the selected event comes last of all.
    if (!epgSettings.isFocusedEventOnTopEverything()) {
      EpgEvent focusedEvent = epgFocus.focusedEvent;
      if (focusedEvent != null) {

        i = epgFocus.focusedChannelPosition;
        if (i >= getFirstVisibleChannelPosition() && i <= getLastVisibleChannelPosition()) {
          drawEvent(canvas, i, focusedEvent, drawingRect);
        }
      }
    }

    if (selectedEvent != null && selectedEventPosition >= 0) {
      drawEvent(canvas, selectedEventPosition, selectedEvent, drawingRect);
    }

    canvas.restore();
  }

  private void drawEventsOnTop(Canvas canvas, Rect drawingRect) {
    // Called after the now-line, so in this mode the focused event paints above the line too.
    if (!epgSettings.isFocusedEventOnTopEverything()) return;

    prepareCanvasForEvents(canvas);
    int first = getFirstVisibleChannelPosition();
    int last = getLastVisibleChannelPosition();

    EpgEvent focusedEvent = epgFocus.focusedEvent;
    if (focusedEvent != null) {

      int i = epgFocus.focusedChannelPosition;
      if (i >= first && i <= last) {
        drawEvent(canvas, i, focusedEvent, drawingRect);
      }
    }
    canvas.restore();
  }

  private void prepareCanvasForEvents(Canvas canvas) {
    if (epgSettings.isRTL()) {
      // Clips to the event area beside the channel column, widened by the (negative) border
      // offset; the caller must restore the canvas.
      clipRect.right = getScrollX() + getWidth() - eventAreaOffset() - getBorderOffset();
      clipRect.left = getScrollX();
    } else {
      clipRect.left = getScrollX() + eventAreaOffset() + getBorderOffset();
      clipRect.right = clipRect.left + getWidth();
    }
    clipRect.top = getScrollY() + getVerticalDistanceFromTopToTheFirstRow() - getBorderOffset();
    clipRect.bottom = getScrollY() + getHeight() + getBorderOffset();

    canvas.save();
    canvas.clipRect(clipRect);
  }

  private int getSummedHeightOfChannels() {
    return getSummedHeightOfChannels(0, epgData.getChannelCount() - 1);
  }


  /**
   * Calculates summed height of the channels between the given positions, inclusive
   */
  private int getSummedHeightOfChannels(int firstVisibleChannelPosition, int lastVisibleChannelPosition) {
    // Inclusive range; a last index below the first sums nothing and returns 0.
    int totalSummedHeight = 0;
    for (int i = firstVisibleChannelPosition; i <=
        lastVisibleChannelPosition; i++) {
      totalSummedHeight = totalSummedHeight + (epgData.getChannel(i).isChannelGroup() ? epgStyle.getChannelGroupLayoutHeight() : epgStyle.getChannelLayoutHeight()) + epgStyle.getChannelLayoutMargin();
    }
    return totalSummedHeight;
  }

  int getXFrom(long time) {
    return epgSettings.isRTL() ? getRtlXFrom(time) : getNormalXFrom(time);
  }

  /**
   * Draw a single event box with its state dependent background, border and text
   */
  private void drawEvent(Canvas canvas, int channelPosition, EpgEvent event, Rect drawingRect) {
    // The border width defaults to the normal width; selected overrides it, and focused overrides
    // again, so focused wins when both apply.
    int borderSize = epgStyle.getBorderWidth();
    setEventDrawingRectangle(channelPosition, event.getStartTime(), event.getEndTime(), drawingRect);

    int[] stateSet = new int[4];
    int stateSetCount = 0;

    if (event.equals(selectedEvent)) {
      stateSet[stateSetCount++] = android.R.attr.state_selected;
      borderSize = epgStyle.getBorderWidthSelected();
    }

    if (event.equals(playingEvent)) {
      stateSet[stateSetCount++] = android.R.attr.state_activated;
    }

    if (event.equals(epgFocus.focusedEvent)) {
      stateSet[stateSetCount++] = android.R.attr.state_focused;
      borderSize = epgStyle.getBorderWidthFocused();
    }

    if (drawAsLive(event, channelPosition)) {
      stateSet[stateSetCount++] = android.R.attr.state_active;
    }

    // Up to four states are collected and then trimmed; a StateListDrawable gets them before
    // drawing so its image matches.
    stateSet = Arrays.copyOfRange(stateSet, 0, stateSetCount);
    if (epgStyle.getEventBackgroundDrawable() instanceof StateListDrawable) {
      StateListDrawable backgroundStateDrawable =
          (StateListDrawable) epgStyle.getEventBackgroundDrawable();
      backgroundStateDrawable.setState(stateSet);
      drawBackground(canvas, backgroundStateDrawable, drawingRect, borderSize);
    } else {
      drawBackground(canvas, epgStyle.getEventBackgroundDrawable(), drawingRect, borderSize);
    }
    // Draw order is background, border, then text and labels; drawEventTextAndLabel changes
    // drawingRect, so nothing after it may reuse the rect.
    drawBorder(canvas, borderPaint, epgStyle.getBorderColor(stateSet), borderSize, drawingRect);
    drawEventTextAndLabel(canvas, event, drawingRect, stateSet);
  }


  /**
   * Utility method to position the rectangle View.
   *
   * @param outRect will be changed to fit given parameters
   */
  private void setEventDrawingRectangle(int channelPosition, long startTime, long endTime, Rect outRect) {
    boolean isStickyText = epgSettings.isStickyText();
    if (epgSettings.isRTL()) {
      // RTL width comes from the difference of the unmirrored X positions; the box then extends
      // left of the mirrored start.
      int width = (int) ((endTime - timeOffset) / millisPerPixel)
          - (int) ((startTime - timeOffset) / millisPerPixel);
      outRect.left = getXFrom(startTime) - width - epgStyle.getChannelLayoutMargin();
      int temp = getXFrom(startTime);
      outRect.right = temp - epgStyle.getChannelLayoutMargin() * 2;
      // Sticky text clamps the box's edge to the channel column when the box crosses it, so its
      // text stays visible while scrolling.
      if (isStickyText) {
        int offset = getScrollX() + getWidth() - (epgStyle.getChannelLayoutWidth() + epgStyle.getChannelLayoutMargin());

        if (outRect.right > offset && outRect.left < offset) {
          outRect.right = offset;
        }
      }
    } else {
      // Example LTR: start at X 500, end at 857 and margin 4 give a box from 504 to 857.
      outRect.left = getXFrom(startTime) + epgStyle.getChannelLayoutMargin();
      outRect.right = getXFrom(endTime);
      if (isStickyText) {
        int offset = getScrollX() + (epgStyle.getChannelLayoutWidth() + epgStyle.getChannelLayoutMargin());
        if (outRect.left < offset && outRect.right > offset) {
          outRect.left = offset;
        }
      }
    }

    outRect.top = getTopOfTheChannelOnPosition(channelPosition);
    // Every event box uses the regular row height.
    outRect.bottom = outRect.top + epgStyle.getChannelLayoutHeight();
  }

  /**
   * Translate the X-Axis position into time
   */
  long getTimeFrom(int xPos) {
    // when things are not set up at the beginning
    if (epgSettings == null) return 0L;

    // Inverts getXFrom. Integer division in the forward direction means a round trip can lose up
    // to one pixel's worth of milliseconds.
    return epgSettings.isRTL() ? (getXFrom(timeOffset) - xPos) * millisPerPixel + timeOffset
        : xPos * millisPerPixel + timeOffset;
  }

  /**
   * Current time in milliseconds, taken from the time provider when one is set.
   */

  private long getNowMilliseconds() {
    // A time provider, when set, replaces the system clock for now, including the time line and
    // the live state.
    return epgSettings == null || epgSettings.getEpgTimeProvider() == null
        ? org.joda.time.DateTime.now().getMillis()
        : epgSettings.getEpgTimeProvider().getNow();
  }

  /**
   * Always the last visible channel position index in row by scrolling
   */
  int getLastVisibleChannelPosition() {
    // The viewport's bottom edge measured from the first row's top; its row is returned when it
    // lies within rows 0..pos or is the last row.
    int sumOffset = getScrollY() + getHeight() - getVerticalDistanceFromTopToTheFirstRow();
    int pos = getChannelPosition(sumOffset);

    if (sumOffset <= getSummedHeightOfChannels(0, pos)) return pos;
    if (pos >= epgData.getChannelCount() - 1) return pos;


    Log.d(TAG, "getLastVisibleChannelPosition ... add one extra row if we don't fill screen with current");
    return pos + 1;
  }

  public void setStartTime(long timeInMillis) {
    // resetBoundaries overwrites this with the current time, so it holds only until the next
    // recalculateAndRedraw.
    startTime = timeInMillis;
  }

  public long getDaysBackMillis() {
    return epgSettings == null ? 0 : epgSettings.getDaysBackwardMillis();
  }

  /**
   * The time span into the future, in milliseconds
   */
  public long getDaysForwardMillis() {
    return epgSettings == null ? 0 : epgSettings.getDaysForwardMillis();
  }

  public long getTimeLabelSpacingMillis() {
    return epgSettings == null ? 0 : epgSettings.getTimeLabelSpacingMillis();
  }

  /**
   * Redraw the EPG when seeking to a new position on the EPG
   */
  public void scrollToDate(Date d) {
    // Clamps the animated scroll so it ends inside 0..maxHorizontalScroll. With a limit of 67,540,
    // scrollX 1000 and target 70,000, delta drops from 69,000 to 66,540.
    int from = getXFrom(d.getTime());
    int delta = from - getScrollX();
    int scrollPosition = getScrollX() + delta;

    if (scrollPosition > maxHorizontalScroll) {
      delta -= scrollPosition - maxHorizontalScroll;
    } else if (scrollPosition < 0) {
      delta -= scrollPosition - 0;
    }
    scroller.startScroll(getScrollX(), getScrollY(), delta, 0, EPG_SCROLL_SPEED);
    redraw();

    // Check shortly afterwards that the scroll has started, otherwise start it again.
    scrollToDateFunctionalityCheck(d);
  }

  /**
   * The locale is shared by all day-change listeners and used to format day names.
   */
  public void addEpgDayChangeListener(EpgDayChangeListener epgDayChangeListener, Locale locale) {
    this.locale = locale;
    dayChangeListeners.add(epgDayChangeListener);
  }

  public void removeEpgDayChangeListener(EpgDayChangeListener epgDayChangeListener) {
    dayChangeListeners.remove(epgDayChangeListener);
  }

  public void addEpgViewClickListener(EpgViewClickListener epgViewClickListener) {
    this.epgViewClickListeners.add(epgViewClickListener);
  }

  public void removeEpgviewClickListener(EpgViewClickListener epgViewClickListener) {
    epgViewClickListeners.remove(epgViewClickListener);
  }

  public void addChannelsVisibleListener(OnChannelsVisibleListener channelsVisibleListener) {
    channelsVisibleListeners.add(channelsVisibleListener);
  }

  public void addOnEventFocusedListener(EpgFocus.OnEventFocusedListener onEventFocusedListener) {
    epgFocus.addOnEventFocusedListener(onEventFocusedListener);
  }

  public void removeOnEventFocusedListener(EpgFocus.OnEventFocusedListener onEventFocusedListener) {
    epgFocus.removeOnEventFocusedListener(onEventFocusedListener);
  }

  public void removeChannelsVisibleListener(OnChannelsVisibleListener channelsVisibleListener) {
    channelsVisibleListeners.remove(channelsVisibleListener);
  }

  @Override
  protected void onScrollChanged(int l, int t, int oldl, int oldt) {
    super.onScrollChanged(l, t, oldl, oldt);

    // Reports the visible row range and the times at both horizontal edges of the visible area.
    int firstVisibleChannelPosition = getFirstVisibleChannelPosition();
    int lastVisibleChannelPosition = getLastVisibleChannelPosition();
    for (OnChannelsVisibleListener channelsVisibleListener : channelsVisibleListeners) {
      channelsVisibleListener.onChannelVisible(firstVisibleChannelPosition,
          lastVisibleChannelPosition,
          getTimeFrom(getScrollX()),
          getTimeFrom(getScrollX() + getWidth()));
    }
  }

  /**
   * Touch events are handled by the gesture detector.
   */
  @SuppressLint("ClickableViewAccessibility") @Override public boolean onTouchEvent(MotionEvent event) {
    // Touch is ignored until data, settings and style are all set.
    if (epgData == null || epgSettings == null || epgStyle == null) return false;
    return gestureDetector.onTouchEvent(event);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    if (epgData == null || !epgData.hasData()) return;

    textPaint.setColor(epgStyle.getColorPalette().getTextPrimary());
    borderPaint.setStrokeWidth(epgStyle.getBorderWidth());
    // Boundaries follow the current scroll before any culling happens.
    setTimeBoundaries();

    drawingRect.left = getScrollX();
    drawingRect.right = getScrollX() + getWidth();
    drawingRect.top = getScrollY();
    drawingRect.bottom = getScrollY() + getHeight();

    if (epgSettings.getTimeBarLiveText() != null) {
      drawLiveTitleIndicator(canvas, drawingRect);
    }

    // Set after the live indicator and before the time bar, so the header and row layout below
    // include the strip.
    liveTextIndicatorHeight = epgSettings.getTimeBarLiveText() == null ? 0 : epgStyle.getTimeBarLiveTextHeight();

    drawTimebar(canvas, drawingRect);

    // The ordering of drawing channels, timeline and events matters
    drawChannelListItems(canvas, drawingRect);

    // Z-index 1 draws the now-line under the events, -1 above them; any other value draws no line.
    if (epgSettings.isShowTimeline() && epgSettings.getTimelineZindex() == 1) {
      drawTimeLine(canvas, timeLineRect);
    }
    drawEvents(canvas, drawingRect);

    if (epgSettings.isShowTimeline() && epgSettings.getTimelineZindex() == -1) {
      drawTimeLine(canvas, timeLineRect);
    }
    if (epgSettings.isFocusedEventOnTopEverything()) {
      drawEventsOnTop(canvas, drawingRect);
    }


    drawChannelListShadow(canvas);

    // Scroll animation runs here: each frame applies the scroller's position and posts another
    // frame until the scroller finishes.
    if (scroller.computeScrollOffset()) {
      scrollTo(scroller.getCurrX(), scroller.getCurrY());
      postInvalidateOnAnimation();
    }

    // Checked after the scroll update, so the day reflects this frame's position.
    if (dayChangeListeners.size() > 0) {
      checkOnDayChanged();
    }
  }


  public EpgEvent getFocusedEvent() {
    return epgFocus.focusedEvent;
  }

  public int getFocusedChannelPosition() {
    return epgFocus.focusedChannelPosition;
  }

  public void setFocusedChannelPosition(int focusedChannelPosition) {
    // Setting the row alone makes EpgFocus look up the event to focus in it.
    this.epgFocus.focusedChannelPosition = focusedChannelPosition;
    this.epgFocus.lookForFocusedEvent();
  }

  public void setFocusedEvent(int channelPosition, EpgEvent event) {
    this.epgFocus.focusedChannelPosition = channelPosition;
    this.epgFocus.focusedEvent = event;
    this.epgFocus.setFocused(event);
  }

  /**
   * lockedDirection holds the direction chosen for the current gesture; onDown resets it, so each
   * touch starts unlocked.
   */
  private class OnGestureListener extends GestureDetector.SimpleOnGestureListener {
    private static final int ORIENTATION_UNLOCKED = 0;
    private static final int ORIENTATION_VERTICAL = 1;
    private static final int ORIENTATION_HORIZONTAL = 2;
    private int lockedDirection;

    OnGestureListener() {
      lockedDirection = ORIENTATION_UNLOCKED;
    }

    @Override
    public boolean onDown(MotionEvent e) {
      lockedDirection = ORIENTATION_UNLOCKED;
      // A touch stops any running fling or animated scroll immediately; returning true keeps the
      // detector tracking the gesture.
      if (!scroller.isFinished()) {
        scroller.forceFinished(true);
      }
      return true;
    }

    @Override public boolean onSingleTapUp(MotionEvent event) {
      int clickedXPosition = (int) event.getX();
      int clickedYPosition = (int) event.getY();
      // Converts the tap's Y into content space below the time bar and live strip, then picks the
      // row. Hit areas are in view coordinates, so the channel and event areas are tested without
      // scroll.
      int row = getScrollY() - liveTextIndicatorHeight + clickedYPosition - epgStyle.getTopBarHeightPx();
      int position = getChannelPosition(row);
      Rect channelArea = calculateChannelsHitArea();

      if (position != -1) {

        if (channelArea.contains(clickedXPosition, clickedYPosition)) {

          for (EpgViewClickListener epgViewClickListener : epgViewClickListeners) {
            epgViewClickListener.onChannelClicked(position, epgData.getChannel(position));
          }

        } else {
          Rect programsArea = calculateProgramsHitArea();

          // calculate relative position of the click on epg-canvas.
          if (programsArea.contains(clickedXPosition, clickedYPosition)) {
            // The tap's X plus scrollX gives the time, and the event whose range contains that
            // time receives the click.
            int program = getProgramPosition(position, getTimeFrom(getScrollX() + clickedXPosition));
            if (program != -1) {
              eventClick(position, program, epgData.getEvent(position, program));
            }
          }
        }
      }

      return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
      // Zeroes the velocity on the axis not in use: a locked gesture keeps its axis, and an
      // unlocked single-direction fling keeps the dominant one.
      if (lockedDirection == ORIENTATION_UNLOCKED) {
        if (epgSettings.isSingleDirectionFling()) {
          if (Math.abs(velocityX) > Math.abs(velocityY)) {
            velocityY = 0;
          } else {
            velocityX = 0;
          }
        }
      } else if (lockedDirection == ORIENTATION_HORIZONTAL) {
        velocityY = 0;
      } else if (lockedDirection == ORIENTATION_VERTICAL) {
        velocityX = 0;
      }

      // Velocities are negated because scroll offsets move opposite to the finger; the fling is
      // bounded by both scroll limits.
      scroller.fling(getScrollX(),
          getScrollY(),
          -(int) velocityX,
          -(int) velocityY,
          0,
          maxHorizontalScroll,
          0,
          maxVerticalScroll);

      redraw();
      return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

      // With single-direction scrolling, nothing moves until the drag travels the touch slop from
      // the down point, and then it locks to the larger axis. Example: 12 px across and 5 down
      // with slop 8 gives 13, which locks horizontal.
      int dx = (int) distanceX;
      int dy = (int) distanceY;
      int scrollX = getScrollX();
      int scrollY = getScrollY();

      if (epgSettings.isSingleDirectionScroll()) {
        if (lockedDirection == ORIENTATION_UNLOCKED) {
          // Calculate distance
          double tempXDist = Math.abs(e2.getX() - e1.getX());
          double tempYDist = Math.abs(e2.getY() - e1.getY());
          double dist = Math.sqrt((tempXDist * tempXDist) + (tempYDist * tempYDist));
          if (dist < scrollTouchSlope) {
            return false;
          } else {
            if (tempXDist > tempYDist) {
              lockedDirection = ORIENTATION_HORIZONTAL;
              dy = 0;
            } else {
              lockedDirection = ORIENTATION_VERTICAL;
              dx = 0;
            }
          }
        } else if (lockedDirection == ORIENTATION_HORIZONTAL) {
          dy = 0;
        } else if (lockedDirection == ORIENTATION_VERTICAL) {
          dx = 0;
        }
      }

      // Clamps the step so the scroll stays within 0 and the computed limits.
      if (scrollX + dx < 0) {
        dx = 0 - scrollX;
      }
      if (scrollY + dy < 0) {
        dy = 0 - scrollY;
      }

      if (scrollX + dx > maxHorizontalScroll) {
        dx = maxHorizontalScroll - scrollX;
      }
      if (scrollY + dy > maxVerticalScroll) {
        dy = maxVerticalScroll - scrollY;
      }

      scrollBy(dx, dy);

      return true;
    }
  }

  public void setSelectedEvent(EpgEvent selectedEvent) {
    // Redraws immediately; setPlayingEvent stores its value without redrawing.
    this.selectedEvent = selectedEvent;
    redraw();
  }

  public EpgEvent getSelectedEvent() {
    return selectedEvent;
  }

  private Rect calculateProgramsHitArea() {
    Rect programsArea = new Rect();
    // In view coordinates: from below the header to the last row's bottom or the view's bottom,
    // whichever is higher, beside the channel column.
    programsArea.top = getVerticalDistanceFromTopToTheFirstRow();
    int lastChannelBottom = programsArea.top + getSummedHeightOfChannels();
    programsArea.bottom = lastChannelBottom < getHeight() ? lastChannelBottom : getHeight();

    if (epgSettings.isRTL()) {
      programsArea.left = 0;
      programsArea.right = getWidth() - epgStyle.getChannelLayoutWidth();
    } else {
      programsArea.left = epgStyle.getChannelLayoutWidth();
      programsArea.right = getWidth();
    }
    return programsArea;
  }

  private Rect calculateChannelsHitArea() {
    Rect channelArea = new Rect();
    // The same vertical span as the event area, limited to the channel column (the right side in
    // RTL).
    channelArea.top = getVerticalDistanceFromTopToTheFirstRow();
    int lastChannelBottom = channelArea.top + getSummedHeightOfChannels();
    channelArea.bottom = lastChannelBottom < getHeight() ? lastChannelBottom : getHeight();

    if (epgSettings.isRTL()) {
      channelArea.left = getWidth() - epgStyle.getChannelLayoutWidth();
      channelArea.right = getWidth();
    } else {
      channelArea.left = 0;
      channelArea.right = epgStyle.getChannelLayoutWidth();
    }
    return channelArea;
  }

  /**
   * Get distance from top edge of component to the beginning of the top edge of first drawn
   * channel.
   * <p>
   * It's the distance between top edge of component and top-bar
   *
   * @return int value for distance from top edge of component to first drawn channel
   */
  int getVerticalDistanceFromTopToTheFirstRow() {
    // Header height: top bar, margin, live strip and the negative border offset; 50 + 4 + 20 - 1 =
    // 73.
    return epgStyle.getTopBarHeightPx() + epgStyle.getChannelLayoutMargin() + liveTextIndicatorHeight + getBorderOffset();
  }

  private int eventAreaOffset() {
    // Horizontal space taken by the channel column and its margin.
    return epgStyle.getChannelLayoutWidth() + epgStyle.getChannelLayoutMargin();
  }

  /**
   * Returns the current selected channel.
   *
   * @return EpgChannel
   */
  public EpgChannel getSelectedChannel() {
    return selectedChannel;
  }

  /**
   * Sets the current selected channel and redraws the view.
   */
  public void setSelectedChannel(EpgChannel channel) {
    selectedChannel = channel;
    redraw();
  }

  public EpgEvent getPlayingEvent() {
    return playingEvent;
  }

  public void setPlayingEvent(EpgEvent programPlaying) {
    this.playingEvent = programPlaying;
  }

  /**
   * Draw border around the program when the border size is positive.
   */
  private void drawBorder(Canvas canvas, Paint paint, int color, int borderSize, Rect borderRect) {
    // Color and width are set even when nothing is drawn; a border size of 0 or less skips the
    // stroke.
    paint.setColor(color);
    paint.setStrokeWidth(borderSize);

    if (borderSize > 0) {
      canvas.drawRect(borderRect, paint);
    }
  }

  private void drawChannelItem(Canvas canvas, int i, Rect drawingRect) {
    EpgChannel channel = epgData.getChannel(i);
    String imageURL = channel.getImageUrl();

    // Group rows span the whole visible width at group height; in RTL regular channels sit at the
    // right edge.
    if (epgSettings.isRTL() && !channel.isChannelGroup()) {
      drawingRect.left = getScrollX() + getWidth() - epgStyle.getChannelLayoutWidth();
    } else {
      drawingRect.left = getScrollX();
    }
    if (channel.isChannelGroup()) {
      drawingRect.right = getScrollX() + getWidth();
    } else {
      drawingRect.right = drawingRect.left + epgStyle.getChannelLayoutWidth();
    }
    drawingRect.top = getTopOfTheChannelOnPosition(i);
    drawingRect.bottom = drawingRect.top + (channel.isChannelGroup() ? epgStyle.getChannelGroupLayoutHeight() : epgStyle.getChannelLayoutHeight());

    // Copy of the full row, since the number, image and label areas are each placed relative to
    // it.
    Rect listOriginalDrawableRect = new Rect(drawingRect);

    // background drawing
    if (channel.equals(selectedChannel)) {
      epgStyle.getChannelBackgroundDrawableSelected().setBounds(drawingRect.left,
          drawingRect.top,
          drawingRect.right,
          drawingRect.bottom);
      epgStyle.getChannelBackgroundDrawableSelected().draw(canvas);

      if (epgStyle.getBorderWidthSelected() > 0) {
        borderPaint.setColor(epgStyle.getChannelBorderColor(new int[]{android.R.attr.state_selected}));
        borderPaint.setStrokeWidth(epgStyle.getBorderWidthSelected());
        drawRectStrokeFitSides(canvas, drawingRect, epgStyle.getBorderWidth(), borderPaint);
      }

    } else {
      epgStyle.getChannelBackgroundDrawable().setBounds(drawingRect.left,
          drawingRect.top,
          drawingRect.right,
          drawingRect.bottom);
      epgStyle.getChannelBackgroundDrawable().draw(canvas);

      if (epgStyle.getBorderWidth() > 0) {
        borderPaint.setColor(epgStyle.getChannelBorderColor(new int[0]));
        borderPaint.setStrokeWidth(epgStyle.getBorderWidth());
        drawRectStrokeFitSides(canvas, drawingRect, epgStyle.getBorderWidth(), borderPaint);
      }
    }

    // Channel number area drawing
    drawingRect.top = listOriginalDrawableRect.top + epgStyle.getChannelNumberArea().top;
    drawingRect.bottom = drawingRect.top + epgStyle.getChannelNumberArea().height();
    if (epgSettings.isRTL()) {
      drawingRect.right = listOriginalDrawableRect.right - epgStyle.getChannelNumberArea().left;
      drawingRect.left = drawingRect.right - epgStyle.getChannelNumberArea().width();
    } else {
      drawingRect.left = listOriginalDrawableRect.left + epgStyle.getChannelNumberArea().left;
      drawingRect.right = drawingRect.left + epgStyle.getChannelNumberArea().width();
    }
    // The number appears only for non-group channels with a number from 0 up to Integer.MAX_VALUE
    // exclusive, and only when its area is non-empty.
    if (!channel.isChannelGroup() && channel.getChannelNumber() < Integer.MAX_VALUE && channel.getChannelNumber() >= 0 && drawingRect.width() > 0 && drawingRect.height() > 0) {
      drawTextInRect(canvas, drawingRect, channel.getChannelNumber() + "",
          (int) epgStyle.getChannelNumberTextStyle().getTextSizePx(),
          epgStyle.getChannelNumberTextStyle().getTextColor(),
          epgStyle.getChannelNumberTextStyle().getTypeFace(),
          epgStyle.getChannelNumberTextStyle().getTextAlign());
    }

    // Channel image/title area drawing
    drawingRect.top = listOriginalDrawableRect.top + epgStyle.getChannelImageArea().top;
    drawingRect.bottom = drawingRect.top + epgStyle.getChannelImageArea().height();
    if (epgSettings.isRTL()) {
      drawingRect.right = listOriginalDrawableRect.right - epgStyle.getChannelImageArea().left;
      drawingRect.left = drawingRect.right - epgStyle.getChannelImageArea().width();
    } else {
      drawingRect.left = listOriginalDrawableRect.left + epgStyle.getChannelImageArea().left;
      drawingRect.right = drawingRect.left + epgStyle.getChannelImageArea().width();
    }
    if (!TextUtils.isEmpty(imageURL)) {
      // A cached bitmap is drawn letterboxed; otherwise one Glide load per URL starts, and on
      // completion it caches the bitmap, redraws and drops the target. Nothing is drawn for the
      // image until then.
      if (channelImageCache.containsKey(imageURL)) {
        Bitmap bitmap = channelImageCache.get(imageURL);
        canvas.drawBitmap(bitmap, null,
            getDrawingRectForChannelImage(drawingRect, bitmap),
            null);
      } else {
        if (!channelTargetCache.containsKey(imageURL)) {
          channelTargetCache.put(imageURL, new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
              channelImageCache.put(imageURL, ((BitmapDrawable) resource).getBitmap());
              redraw();
              channelTargetCache.remove(imageURL);
            }
          });
          EpgHelpers.loadImageInto(getContext(), imageURL, drawingRect.width(), drawingRect.height(), channelTargetCache.get(imageURL));
        }
      }
    } else {
      // If image is not set we draw channel name instead
      drawTextInRect(canvas, drawingRect, channel.getName(),
          (int) (channel.isChannelGroup() ? epgStyle.getChannelGroupTextStyle().getTextSizePx() : epgStyle.getChannelTextStyle().getTextSizePx()),
          epgStyle.getChannelTextStyle().getTextColor(),
          epgStyle.getChannelTextStyle().getTypeFace(),
          channel.isChannelGroup() ? epgSettings.isRTL() ? Paint.Align.RIGHT : Paint.Align.LEFT : Paint.Align.CENTER);
    }

    if (channel.getLabels() != null) {
      // Channel labels are placed over the whole row using the same label-position setting as
      // events.
      drawEventLabels(canvas, listOriginalDrawableRect, channel.getLabels());
    }
  }

  private void drawChannelListItems(Canvas canvas, Rect drawingRect) {
    // Clips below the header across the full visible width.
    clipRect.left = getScrollX();
    clipRect.right = clipRect.left + getWidth();
    clipRect.top = getScrollY() + getVerticalDistanceFromTopToTheFirstRow();
    clipRect.bottom = getScrollY() + getHeight();

    canvas.save();
    canvas.clipRect(clipRect);

    // the selected channel is drawn last so that it stays on top
    int j = -1;
    int i = getFirstVisibleChannelPosition();
    int last = getLastVisibleChannelPosition();

    // The selected channel is skipped here and drawn after the others so its background and border
    // overlap its neighbours.
    while (i <= last) {
      if (epgData.getChannel(i).equals(selectedChannel)) {
        j = i;
      } else {
        drawChannelItem(canvas, i, drawingRect);
      }
      ++i;
    }
    if (selectedChannel != null && j >= 0) {
      drawChannelItem(canvas, j, drawingRect);
    }

    canvas.restore();
  }

  private void drawChannelListShadow(Canvas canvas) {
    // Drawn last in onDraw, the shadow strip beside the channel column overlaps the events.
    if (epgStyle.getChannelListShadowDrawable() != null) {
      getContext().getResources();
      int drawingRectWidth = epgStyle.getChannelLayoutShadowWidth();

      Rect shadowRect = new Rect();
      if (epgSettings.isRTL()) {
        shadowRect.right = getScrollX() - getBorderOffset();
        shadowRect.left = shadowRect.right - drawingRectWidth;
      } else {
        shadowRect.left = getScrollX() + epgStyle.getChannelLayoutWidth() + getBorderOffset();
        shadowRect.right = shadowRect.left + drawingRectWidth;
      }
      shadowRect.top = getScrollY() + getVerticalDistanceFromTopToTheFirstRow() - getBorderOffset();
      shadowRect.bottom = getScrollY() + getHeight();

      Drawable shadowDrawable = epgStyle.getChannelListShadowDrawable();

      shadowDrawable.setBounds(shadowRect);

      shadowDrawable.draw(canvas);
    }
  }

  /**
   * Scrolls by the given amount, starting from the scroller's current position.
   */
  public void safeScrollBy(int x, int y) {
    // Starts from the scroller's current position rather than the view's scroll, and the distance
    // is not clamped to the scroll limits.
    scroller.startScroll(scroller.getCurrX(), scroller.getCurrY(), x, y, EPG_SCROLL_SPEED);
  }

  @Override
  public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
    // Refuses focus when there are no channels; otherwise defaults the focused row to 0 and asks
    // EpgFocus for an event before the normal focus request.
    if (epgData != null && epgData.getChannelCount() != 0) {
      if (epgFocus.focusedChannelPosition < 0) {
        epgFocus.focusedChannelPosition = 0;
      }
      epgFocus.lookForFocusedEvent(true);
      postInvalidateOnAnimation();
    } else {
      return false;
    }
    return super.requestFocus(direction, previouslyFocusedRect);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Only handled while this view is focused. Center/Enter report the focused event with its
    // index in the row, which is -1 if the row's list does not contain it. D-pad keys move focus
    // through EpgFocus and are consumed.
    if (isFocused()) {
      switch (keyCode) {
        case KeyEvent.KEYCODE_DPAD_CENTER:
        case KeyEvent.KEYCODE_ENTER: {
          if (epgFocus.focusedEvent != null) {
            int channelPosition = epgFocus.focusedChannelPosition;
            int programPosition = epgData.getEvents(channelPosition).indexOf(epgFocus.focusedEvent);
            eventClick(channelPosition, programPosition, epgFocus.focusedEvent);
          }
          return true;
        }
        case KeyEvent.KEYCODE_DPAD_RIGHT: {
          epgFocus.moveFocusAndRedraw(View.FOCUS_RIGHT);
          return true;
        }
        case KeyEvent.KEYCODE_DPAD_LEFT: {
          epgFocus.moveFocusAndRedraw(View.FOCUS_LEFT);
          return true;
        }
        case KeyEvent.KEYCODE_DPAD_UP: {
          epgFocus.moveFocusAndRedraw(View.FOCUS_UP);
          return true;
        }
        case KeyEvent.KEYCODE_DPAD_DOWN: {
          epgFocus.moveFocusAndRedraw(View.FOCUS_DOWN);
          return true;
        }
        default:
          return super.onKeyDown(keyCode, event);
      }
    } else {
      return super.onKeyDown(keyCode, event);
    }
  }
}
