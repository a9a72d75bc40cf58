package com.drabelix.androidcore.epg.model;

/**
 * Defines properties of EpgView. Use EpgSettings.EpgSettingsBuilder to create instance of settings
 * and pass them to EpgView.
 *
 * @see EpgSettings.EpgSettingsBuilder
 */
public class EpgSettings {

    private final boolean isRTL;
    private final boolean showTimeline;
    private final int timelineZindex;
    private final long daysForwardMillis;
    private final long daysBackwardMillis;
    private final long timeLabelSpacingMillis;
    private final long hoursInViewportMillis;
    private final int redrawPeriod;
    private final boolean strokeBelowTime;
    private final boolean borderAroundTitle;
    private final boolean showOverTimeBar;
    private final String loadingChannelEventsText;
    private final String timeBarLiveText;
    private EpgTitleProvider epgTitleProvider;
    private EpgTimeProvider epgTimeProvider;
    private final boolean isTimeBarWithBorders;
    private final boolean singleDirectionScroll;
    private final boolean singleDirectionFling;
    private final int eventLabelMaxLines;
    private final EpgLabelPos labelPosition;
    private final boolean force24hTime;
    private final boolean isRTLText;
    private final boolean verticalDiscreteScrollingEnabled;
  /**
   * Immutable apart from the two providers, which are not final but have no setters here.
   */
  private final FocusSettings focusSettings;
    private final boolean isInShortenWordsMode;
    private final boolean focusedEventOnTopEverything;
    private final boolean isStickyText;

    public long getDaysBackwardMillis() {
        return daysBackwardMillis;
    }

    public long getDaysForwardMillis() {
        return daysForwardMillis;
    }

    public EpgTimeProvider getEpgTimeProvider() {
        return epgTimeProvider;
    }

    public EpgTitleProvider getEpgTitleProvider() {
        return epgTitleProvider;
    }

    public int getEventLabelMaxLines() {
        return eventLabelMaxLines;
    }

  public FocusSettings getFocusSettings() {
    return focusSettings;
  }

    public boolean getForce24hTime() {
        return force24hTime;
    }

    public long getHoursInViewportMillis() {
        return hoursInViewportMillis;
    }

    public EpgLabelPos getLabelPosition() {
        return labelPosition;
    }

    public String getLoadingChannelEventsText() {
        return loadingChannelEventsText;
    }

    public int getRedrawPeriod() {
        return redrawPeriod;
    }

    public String getTimeBarLiveText() {
        return timeBarLiveText;
    }

    public long getTimeLabelSpacingMillis() {
        return timeLabelSpacingMillis;
    }

    public int getTimelineZindex() {
        return timelineZindex;
    }

    public boolean isBorderAroundTitle() {
        return borderAroundTitle;
    }

    public boolean isFocusedEventOnTopEverything() {
        return focusedEventOnTopEverything;
    }

    public boolean isInShortenWordsMode() {
        return isInShortenWordsMode;
    }

    public boolean isRTL() {
        return isRTL;
    }

    public boolean isRTLText() {
        return isRTLText;
    }

    public boolean isShowOverTimeBar() {
        return showOverTimeBar;
    }

    public boolean isShowTimeline() {
        return showTimeline;
    }

    public boolean isSingleDirectionFling() {
        return singleDirectionFling;
    }

    public boolean isSingleDirectionScroll() {
        return singleDirectionScroll;
    }

    public boolean isStickyText() {
        return isStickyText;
    }

    public boolean isStrokeBelowTime() {
        return strokeBelowTime;
    }

    public boolean isTimeBarWithBorders() {
        return isTimeBarWithBorders;
    }

    public boolean verticalDiscreteScrollingEnabled() {
        return verticalDiscreteScrollingEnabled;
    }

    /**
     * Copies every builder field, so building again after more builder changes gives a separate
     * settings object.
     */
    private EpgSettings(EpgSettingsBuilder builder) {
        this.isRTL = builder.isRTL;
        this.showTimeline = builder.showTimeline;
        this.timelineZindex = builder.timelineZindex;
        this.daysForwardMillis = builder.daysForwardMillis;
        this.daysBackwardMillis = builder.daysBackwardMillis;
        this.timeLabelSpacingMillis = builder.timeLabelSpacingMillis;
        this.hoursInViewportMillis = builder.hoursInViewportMillis;
        this.redrawPeriod = builder.redrawPeriod;
        this.strokeBelowTime = builder.strokeBelowTime;
        this.borderAroundTitle = builder.borderAroundTitle;
        this.showOverTimeBar = builder.showOverTimeBar;
        this.loadingChannelEventsText = builder.loadingChannelEventsText;
        this.timeBarLiveText = builder.timeBarLiveText;
        this.epgTitleProvider = builder.epgTitleProvider;
        this.epgTimeProvider = builder.epgTimeProvider;
        this.isTimeBarWithBorders = builder.isTimeBarWithBorders;
        this.singleDirectionScroll = builder.singleDirectionScroll;
        this.singleDirectionFling = builder.singleDirectionFling;
        this.eventLabelMaxLines = builder.eventLabelMaxLines;
        this.labelPosition = builder.labelPosition;
        this.force24hTime = builder.force24hTime;
        this.isRTLText = builder.isRTLText;
      this.focusSettings = builder.focusSettings;
        this.isInShortenWordsMode = builder.isInShortenWordsMode;
        this.focusedEventOnTopEverything = builder.focusedEventOnTopEverything;
        this.isStickyText = builder.isStickyText;
        this.verticalDiscreteScrollingEnabled = builder.verticalDiscreteScrollingEnabled;
    }

    /**
     * Builder that creates EpgSettings instance.
     */
    public static class EpgSettingsBuilder {

        private boolean isRTL;
        private boolean showTimeline;
        private int timelineZindex;
        /**
         * Default is one day: 24 * 60 * 60 * 1000 = 86,400,000 ms; the backward span below uses
         * the same value.
         */
        private long daysForwardMillis = 24L * 60L * 60L * 1000L;
        private long daysBackwardMillis = 24L * 60L * 60L * 1000L;
        /**
         * Default label step is 30 minutes, i.e. 1,800,000 ms.
         */
        private long timeLabelSpacingMillis = 30L * 60L * 1000L;
        /**
         * Default viewport is two hours, i.e. 7,200,000 ms.
         */
        private long hoursInViewportMillis = 2L * 60L * 60L * 1000L;
        /**
         * Default period is 30,000, with no unit shown in this code.
         */
        private int redrawPeriod = 30000;
        private boolean strokeBelowTime;
        private boolean borderAroundTitle;
        private boolean showOverTimeBar;
        private String loadingChannelEventsText;
        private String timeBarLiveText;
        private EpgTitleProvider epgTitleProvider = null;
        /**
         * Without a custom provider, the current time comes from the system clock.
         */
        private EpgTimeProvider epgTimeProvider = new SystemEpgTimeProvider();
        private boolean isTimeBarWithBorders;
        private boolean singleDirectionScroll = false;
        private boolean singleDirectionFling = false;
        private int eventLabelMaxLines = 1;
        private EpgLabelPos labelPosition = EpgLabelPos.RIGHT;
        private boolean force24hTime = false;
        private boolean isRTLText = false;
        private boolean isInShortenWordsMode = false;
      /**
       * Every build shares this one FocusSettings instance unless a new one is set.
       */
      private FocusSettings focusSettings = new FocusSettings();
        private boolean focusedEventOnTopEverything = false;
        private boolean isStickyText = false;
        private boolean verticalDiscreteScrollingEnabled = false;

        public EpgSettings build() {
            return new EpgSettings(this);
        }

        public EpgSettingsBuilder daysBackwardMillis(long daysBackwardMillis) {
            this.daysBackwardMillis = daysBackwardMillis;
            return this;
        }

        public EpgSettingsBuilder daysForwardMillis(long daysForwardMillis) {
            this.daysForwardMillis = daysForwardMillis;
            return this;
        }

        /**
         * Sets number of hours that will be displayed in the TV grid
         *
         * @param hoursInViewportMillis number of hours that will be displayed in the TV grid
         */
        public EpgSettingsBuilder hoursInViewport(long hoursInViewportMillis) {
            this.hoursInViewportMillis = hoursInViewportMillis;
            return this;
        }

        /**
         * @param isInShortenWordsMode true when replacing extra characters with dots in case name
         * is wider than channel column width is enabled.
         */
        public EpgSettingsBuilder isInShortenWordsMode(boolean isInShortenWordsMode) {
            this.isInShortenWordsMode = isInShortenWordsMode;
            return this;
        }

        /**
         * Sets EpgView to right to left mode
         *
         * @param isRTL
         */
        public EpgSettingsBuilder isRTL(boolean isRTL) {
            this.isRTL = isRTL;
            return this;
        }

        /**
         * Sets right to left orientation of text in in EpgView
         *
         * @param isRTLText - true if text should be right to left oriented, false otherwise
         */
        public EpgSettingsBuilder isRTLText(boolean isRTLText) {
            this.isRTLText = isRTLText;
            return this;
        }

        /**
         * Sets sticky text mode of event texts.
         *
         * @param isStickyText
         * @return
         */
        public EpgSettingsBuilder isStickyText(boolean isStickyText) {
            this.isStickyText = isStickyText;
            return this;
        }

        /**
         * @param loadingChannelEventsText text shown while events of a channel are loading
         */
        public EpgSettingsBuilder loadingChannelEventsText(String loadingChannelEventsText) {
            this.loadingChannelEventsText = loadingChannelEventsText;
            return this;
        }

        public EpgSettingsBuilder redrawPeriod(int redrawPeriod) {
            this.redrawPeriod = redrawPeriod;
            return this;
        }

        /**
         * Sets the provider of current time and short time labels.
         */
        public EpgSettingsBuilder setEpgTimeProvider(EpgTimeProvider epgTimeProvider) {
            this.epgTimeProvider = epgTimeProvider;
            return this;
        }

        public EpgSettingsBuilder setEpgTitleProvider(EpgTitleProvider epgTitleProvider) {
            this.epgTitleProvider = epgTitleProvider;
            return this;
        }

        public EpgSettingsBuilder setEventLabelMaxLines(int eventLabelMaxLines) {
            this.eventLabelMaxLines = eventLabelMaxLines;
            return this;
        }

      public EpgSettingsBuilder setFocusSettings(FocusSettings focusSettings) {
        this.focusSettings = focusSettings;
        return this;
      }

      /**
         * The focused event is drawn over everything else including channel list and time timeline.
         *
         * @param focusedEventOnTopEverything
         * @return
         */
        public EpgSettingsBuilder setFocusedEventOnTopEverything(boolean focusedEventOnTopEverything) {
            this.focusedEventOnTopEverything = focusedEventOnTopEverything;
            return this;
        }

        public EpgSettingsBuilder setForce24hTime(boolean force24hTime) {
            this.force24hTime = force24hTime;
            return this;
        }

        /**
         * A horizontal position of labels related to event. It can be set to LEFT or RIGHT.
         */
        public EpgSettingsBuilder setLabelPosition(EpgLabelPos labelPosition) {
            this.labelPosition = labelPosition;
            return this;
        }

        /**
         * Allows you to specify a fling (a fast swipe, touch, move and release gesture)
         * in one direction only.
         *
         * @param singleDirectionFling
         */
        public EpgSettingsBuilder setSingleDirectionFling(boolean singleDirectionFling) {
            this.singleDirectionFling = singleDirectionFling;
            return this;
        }

        /**
         * Scroll is allowed only in one direction - horizontal or vertical
         *
         * @param singleDirectionScroll
         */
        public EpgSettingsBuilder setSingleDirectionScroll(boolean singleDirectionScroll) {
            this.singleDirectionScroll = singleDirectionScroll;
            return this;
        }

        public EpgSettingsBuilder setTimeBarWithBorders(boolean isTimeBarWithBorders) {
            this.isTimeBarWithBorders = isTimeBarWithBorders;
            return this;
        }

        public EpgSettingsBuilder setVerticalDiscreteScrollingEnabled(boolean verticalDiscreteScrollingEnabled) {
            this.verticalDiscreteScrollingEnabled = verticalDiscreteScrollingEnabled;
            return this;
        }

        /**
         * Draws a border around event titles.
         */
        public EpgSettingsBuilder showBorderAroundTitle(boolean show) {
            this.borderAroundTitle = show;
            return this;
        }

        /**
         * Displays line below current time.
         */
        public EpgSettingsBuilder showStrokeBelowTime(boolean show) {
            this.strokeBelowTime = show;
            return this;
        }

        /**
         * TimeLine will be drawn.
         *
         * @param timelineZindex  TimeLine zIndex in stack of view layers
         * @param showOverTimeBar displays timeline on top of timebar
         */
        public EpgSettingsBuilder showTimeLine(int timelineZindex,
                boolean showOverTimeBar) {
            this.showTimeline = true;
            this.timelineZindex = timelineZindex;
            this.showOverTimeBar = showOverTimeBar;
            return this;
        }

        /**
         * @param timeBarLiveText text shown in the time bar for the live position
         */
        public EpgSettingsBuilder timeBarLiveText(String timeBarLiveText) {
            this.timeBarLiveText = timeBarLiveText;
            return this;
        }

        public EpgSettingsBuilder timeLabelSpacingMillis(long timeLabelSpacingMillis) {
            this.timeLabelSpacingMillis = timeLabelSpacingMillis;
            return this;
        }

        /**
         * TimeLine will be drawn.
         *
         * @param timelineZindex TimeLine zIndex in stack of view layers
         */
        public EpgSettingsBuilder showTimeLine(int timelineZindex) {
            this.showTimeline = true;
            this.timelineZindex = timelineZindex;
            return this;
        }
    }
}
