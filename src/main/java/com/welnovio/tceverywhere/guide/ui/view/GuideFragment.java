package com.welnovio.tceverywhere.guide.ui.view;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindBool;
import butterknife.BindView;

import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.global.analytics.AnalyticsEvent;
import com.welnovio.tceverywhere.global.analytics.AnalyticsManager;
import com.welnovio.tceverywhere.global.analytics.events.EpgEvents;
import com.welnovio.tceverywhere.global.ui.view.BaseActivity;
import com.welnovio.tceverywhere.global.ui.view.BaseFragment;
import com.welnovio.tceverywhere.global.utils.EpgLayoutCalculator;
import com.welnovio.tceverywhere.global.utils.FontLoader;
import app.epg.fetch.EpgLoader;
import app.epg.mapper.EpgDataMapper;
import app.epg.model.EpgOffsets;
import com.drabelix.androidcore.epg.EpgStyle;
import com.drabelix.androidcore.epg.EpgView;
import com.drabelix.androidcore.epg.model.EpgChannel;
import com.drabelix.androidcore.epg.model.EpgData;
import com.drabelix.androidcore.epg.model.EpgEvent;
import com.drabelix.androidcore.epg.model.EpgLabelPos;
import com.drabelix.androidcore.epg.model.EpgSettings;
import com.drabelix.androidcore.epg.model.EpgTitleProvider;
import com.drabelix.androidcore.utils.BasisObservable;
import com.drabelix.androidcore.utils.styling.TemplateColors;
import com.drabelix.dal.model.epg.EpgDataModel;
import com.drabelix.dal.model.theme.StylingModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/*
 * Guide Fragment Class Summary:
 *
 * This class creates the guide fragment. The guide shows the channel list to the left
 *  and each channel's schedule next to it. It opens at the most recent full or half hour.
 *  This class handles the styling of the guide, what is loaded into it and how it responds
 *  when channels or events are selected.
 */
public class GuideFragment extends BaseFragment implements GuideView, EpgView.EpgViewClickListener,
        EpgView.OnChannelsVisibleListener, EpgView.EpgDayChangeListener {

    // Presenter that loads the EPG data and merges the channel bundles.
    // Styling holds the theme colors used for the guide.
    // Analytics receives the tracking events of the guide.
    EpgLoader presenter;
    StylingModel styling;
    AnalyticsManager analytics;

    //Boolean to check what type of device it is
    @BindBool(R.bool.smart_phone)
    boolean smartPhone;

    // Guide view bound from the layout
    @BindView(R.id.epg_view)
    EpgView epgView;

    // Style of the epg grid, used by the EpgView to format and align the schedules.
    private EpgStyle epgStyle;

    // Object that holds the settings of the guide epg.
    private EpgSettings epgSettings = null;

    // Object that holds the Epg data of information for the channels shown. The Epg Data listed
    // will be shown in the guide fragment for each corresponding channel.
    private EpgData epgData = null;

    // Label offset and size settings passed to the data mapper.
    private EpgOffsets layoutConfig = new EpgOffsets();

    // The last tracking event sent when the end of the channel list was reached.
    // The channelId is the id of the channel passed in the arguments, which is selected initially.
    private AnalyticsEvent lastTracking;
    private String channelId;

    // Object that helps to implement the interface GuideListener.
    // This object will call the functions within the guide listener to handle them.
    private GuideListener listener;

    // Public no-argument constructor, needed when the system re-creates the fragment.
    public GuideFragment() {
        super();
    }

    // Initializes the new Guide fragment class constructor while calling the super() and passing in the guide listener.
    public GuideFragment(GuideListener listener) {
        super();
        this.listener = listener;
    }

    /**
     * @return Returns the event currently airing on the channel at the given index, or null.
     */
    public EpgEvent getEventAt(int index) {
        // An event counts as current only if now lies strictly between its start and end; an event
        // starting exactly now is not matched.
        long currentTime = new Date().getTime();
        // A negative index, as passed when no channel matched, gives null.
        if (index >= 0) {
            List<EpgEvent> events = epgView.getEpgData().getEvents(index);

            for (EpgEvent event : events) {
                if (event.getStartTime() < currentTime && event.getEndTime() > currentTime)
                    return event;
            }
        }

        return null;
    }

    /**
     * @return Return the current epg event for the channel.
     */
    public EpgEvent getCurrentEventForChannel(EpgChannel currentChannel) {
        //find index of channel
        int index = -1;

        // Channels are matched by id, not by object identity; with duplicate ids the first match
        // wins.
        for (int i = 0; i < epgView.getEpgData().getChannelCount(); i++) {
            if (epgView.getEpgData().getChannel(i).getId().equals(currentChannel.getId())) {
                index = i;
                break;
            }
        }

        return getEventAt(index);
    }

    /**
     * @return Return the current epg event for the channel with the given channel id.
     */
    public EpgEvent getCurrentEventForChannelId(String currentChannelId) {
        //find index of channel
        int index = -1;

        for (int i = 0; i < epgView.getEpgData().getChannelCount(); i++) {
            if (epgView.getEpgData().getChannel(i).getId().equals(currentChannelId)) {
                index = i;
                break;
            }
        }

        return getEventAt(index);
    }

    /**
     * Fetches the time offset in milliseconds from now back to the most recent full or half hour
     *
     * @return Returns the (negative) time offset to the last half hour
     */
    public long getTimeOffsetMillis() {
        // Example: at 10:47 the minute is 47, giving 17 and an offset of -1,020,000 ms, so the
        // guide opens at 10:30.
        Time time = new Time();
        time.setToNow();
        int min = time.minute;
        int nearest = min >= 30 ? min - 30 : min;
        return -nearest * 60 * 1000;
    }

    /**
     * Returns the presenter as the observed model.
     */
    @Override
    protected BasisObservable createModel() {
        // The presenter must already be injected when the base class asks for the model, which
        // onCreateView arranges.
        return presenter;
    }

    /**
     * Selects the given event.
     */
    public void selectEvent(EpgEvent event) {
        epgView.setSelectedEvent(event);
    }

    /**
     * This function will hide the channel progress of the channel associated to the index given.
     */
    @Override
    public void hideChannelProgress(int index) {
        // Fails if called before showEpgData has built epgData.
        epgData.setProgressOfChannel(index, false);
    }

    /**
     * This function will display alert when an conflict error occurs.
     */
    @Override
    public void showConflictError(String message) {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).showAlert(getContext(), getString(R.string.api_conflict), message);
        }
    }

    /**
     * This function will show the Epg data.
     */
    @Override
    public void showEpgData(EpgDataModel data) {
        // Building channels
        epgData = EpgDataMapper.buildChannels(getContext(), data,
                getThemeModel().getStylingModel(), layoutConfig);

        // Exiting if there is no data
        if (!epgData.hasData()) {
            // When the mapped data is empty, the view keeps the empty placeholder from
            // onActivityCreated.
            return;
        }

        // If the first channel has more than two entries, the scroll starts at its third event
        if (epgData.getChannelCount() > 0 && epgData.getChannel(0).getChannelList().size() > 2) {
            // The third event of the first channel is index 2, so the size check must stay ahead
            // of this read.
            epgView.setStartTime(epgData.getEvent(0, 2).getStartTime());
        }

        // Applying data to layout
        epgView.setEpgData(epgData, epgSettings, epgStyle);

        // If all channels are taller than three rows, the three-row height is reported
        // and the view is later scrolled to the selected row.

        boolean scrollBy = false;
        // Reports the height of three rows when the channels are taller than that, or else the
        // full height; scrollBy also drives the row scroll below.
        if (listener != null) {
            EpgLayoutCalculator epgLayoutCalculator = new EpgLayoutCalculator(epgData, epgStyle, epgSettings);
            int allChannels = epgLayoutCalculator.totalHeight();
            int threeChannels = epgLayoutCalculator.measureHeight(3);
            scrollBy = allChannels > threeChannels;
            listener.onInitialChannelIndex(scrollBy ? threeChannels : allChannels);
        }


        // Trying to set the first selection.
        int selectedRow = 0;
        boolean alreadyStarted = false;
        // Selecting the requested channel here sets alreadyStarted, so channel 0 is not selected
        // as well further down.
        if (channelId != null) {
            for (int i = 0; i < epgData.getChannelCount(); i++) {
                if (epgData.getChannel(i).getId().equals(channelId)) {
                    selectedRow = i;
                    onChannelClicked(selectedRow, epgData.getChannel(selectedRow));
                    alreadyStarted = true;
                    break;
                }
            }
        }

        // Adjust scroll so the current time is in view
        epgView.recalculateAndRedraw(false, false);
        // Converts the channel column width into time so the current time is not hidden behind the
        // channel column.
        long rangeTimeSize = epgSettings.getHoursInViewportMillis();
        long pixelSize = epgView.getWidth() - epgStyle.getChannelLayoutWidth();
        // Integer division runs first. Example: 3,600,000 ms over 900 px is 4,000 ms per pixel,
        // and a 100 px column gives 400,000 ms. A view no wider than the column gives zero or a
        // negative divisor.
        long timePadding = rangeTimeSize / pixelSize * epgStyle.getChannelLayoutWidth();

        Date now = new Date(System.currentTimeMillis() + getTimeOffsetMillis() - timePadding);
        epgView.scrollToDate(now);

        // On phones the view always scrolls to the selected row, even when all channels fit.
        if (scrollBy || getResources().getBoolean(R.bool.smart_phone))
            epgView.scrollBy(1, selectedRow * epgStyle.getChannelLayoutHeight());

        // With no requested channel, or an id that was not found, the first channel becomes the
        // selection.
        if (!alreadyStarted && epgData.getChannelCount() > 0) {
            onChannelClicked(0, epgData.getChannel(0));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Adding listeners to callback
        epgView.addEpgViewClickListener(this);
        epgView.addChannelsVisibleListener(this);
        epgView.addEpgDayChangeListener(this, Locale.getDefault());

        // Styling init.
        epgStyle = new EpgStyle(getContext(), TemplateColors.getInstance().getColorPalette());
        // Color.parseColor throws on a malformed theme color, so the styling colors must be valid
        // color strings.
        epgStyle.setChannelBackgroundDrawable(new ColorDrawable(Color.parseColor(styling.getEpg().getCellColorOff())));
        epgStyle.setChannelBackgroundDrawableSelected(new ColorDrawable(Color.parseColor(styling.getEpg().getCellColorOn())));


        // The selected state is added first because a StateListDrawable takes the first matching
        // state, and the empty set matches every state.
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, new ColorDrawable(Color.parseColor(styling.getEpg().getCellColorOn())));
        stateListDrawable.addState(new int[]{}, new ColorDrawable(Color.parseColor(styling.getEpg().getCellColorOff())));
        epgStyle.setEventBackgroundDrawable(stateListDrawable);
        ColorStateList borderColor = new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_selected},
                        new int[]{}
                },
                new int[]{
                        Color.parseColor(styling.getEpg().getCellColorBorderOn()),
                        Color.parseColor(styling.getEpg().getCellColorBorderOff())
                }
        );
        epgStyle.setBorderColor(borderColor);


        // Unselected channels get a transparent border, so only the selected channel shows an
        // outline.
        ColorStateList channelBorderColor = new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_selected},
                        new int[]{}
                },
                new int[]{
                        Color.parseColor(styling.getEpg().getCellColorOn()),
                        Color.TRANSPARENT

                }
        );
        epgStyle.setChannelBorderColor(channelBorderColor);

        epgStyle.setBorderWidth(styling.getEpg().getCellLogoBorderSize());
        epgStyle.setBorderWidthSelected(styling.getEpg().getCellLogoBorderSize());
        epgStyle.setChannelLayoutMargin(0);

        // No offsets.
        layoutConfig.setOffset(0);
        layoutConfig.setLimit(getResources().getDimensionPixelSize(R.dimen.label_width));
        layoutConfig.setTotal(getResources().getDimensionPixelSize(R.dimen.label_height));

        epgStyle.setTimeBarBackgroundColor(getResources().getColor(R.color.epg_timebar_fill));
        epgStyle.setTimeBarBorderColor(getResources().getColor(R.color.epg_timebar_border));
        epgStyle.setTimeBarLeftMargin(getResources().getDimensionPixelSize(R.dimen.guide_time_bar_margin_left));
        epgStyle.setTimeTitleBackgroundColor(getResources().getColor(R.color.epg_timebar_fill));
        epgStyle.setChannelLayoutPadding(getResources().getDimensionPixelSize(R.dimen.guide_event_padding));

        int fontSize = getResources().getDimensionPixelSize(R.dimen.guide_event_text_size);
        epgStyle.getEventTextStyle().setTextSizePx(fontSize);
        epgStyle.getEventTextStyle().setTypeFace(FontLoader.loadTypeface(getContext(), "opensans_regular.ttf"));
        epgStyle.getEventTextStyle().setTextColor(Color.parseColor(styling.getEpg().getCellTextColor()));

        fontSize = getResources().getDimensionPixelSize(R.dimen.guide_channel_text_size);
        epgStyle.getChannelTextStyle().setTypeFace(FontLoader.loadTypeface(getContext(), "opensans_regular.ttf"));
        epgStyle.getChannelTextStyle().setTextSizePx(fontSize);
        epgStyle.getChannelTextStyle().setTextColor(Color.parseColor(styling.getEpg().getCellTextColor()));

        fontSize = getResources().getDimensionPixelSize(R.dimen.guide_timebar_text_size);
        epgStyle.getTimeBarTextStyle().setTypeFace(FontLoader.loadTypeface(getContext(), "opensans_light.ttf"));
        epgStyle.getTimeBarTextStyle().setTextSizePx(fontSize);
        epgStyle.getTimeBarTextStyle().setTextColor(Color.parseColor(styling.getEpg().getCellTextColor()));

        fontSize = getResources().getDimensionPixelSize(R.dimen.guide_title_text_size);
        epgStyle.getTitleTextStyle().setTypeFace(FontLoader.loadTypeface(getContext(), "opensans_regular.ttf"));
        epgStyle.getTitleTextStyle().setTextSizePx(fontSize);
        epgStyle.getTitleTextStyle().setTextColor(getResources().getColor(R.color.white_grey_3));

        // The guide can scroll back only to the last half hour and forward two days.
        long backDif = -getTimeOffsetMillis();
        // The L suffix keeps the product in long: 172,800,000 ms.
        long forDif = 2 * 24 * 60 * 60 * 1000L;

        // Building settings.
        epgSettings = new EpgSettings
                .EpgSettingsBuilder()
                .isRTL(false)
                .hoursInViewport(getResources().getInteger(R.integer.epg_seconds_in_viewport) * 1000)
                .daysBackwardMillis(backDif)
                .daysForwardMillis(forDif)
                .setEpgTitleProvider(new GuideTitleProvider())
                .showBorderAroundTitle(true)
                .setTimeBarWithBorders(true)
                .setSingleDirectionFling(true)
                .setSingleDirectionScroll(true)
                .setEventLabelMaxLines(2)
                .setLabelPosition(EpgLabelPos.LEFT)
                .build();

        // Applying empty data
        epgView.setEpgData(new EpgData(new HashMap<EpgChannel, List<EpgEvent>>()), epgSettings, epgStyle);
    }

    @Override
    public void onChannelClicked(int index, EpgChannel channel) {
        // The playing event is null when the channel has nothing airing now.
        EpgEvent event = getEventAt(index);
        epgView.setPlayingEvent(event);
        epgView.setSelectedChannel(channel);
        analytics.trackEvent(EpgEvents.linearSelect(channel.getId()));

        if (listener != null)
            listener.onChannelSelected(getActivity(), channel);
    }

    @Override
    public void onChannelVisible(int firstPosition, int lastPosition, long min, long max) {
        // Visibility callbacks can arrive before any data is loaded.
        if (epgData == null)
            return;

        // Loading data for visible channels that have no events yet
        List<EpgChannel> rows = new ArrayList<>();
        List<Integer> rowIds = new ArrayList<>();
        for (int i = 0; i < epgData.getChannelCount(); i++) {
            // Loads only visible rows that have no events and no request already running; marking
            // a row in progress stops repeat requests for it.
            if (i >= firstPosition && i <= lastPosition &&
                    (epgData.getEvents(i) == null || epgData.getEvents(i).size() <= 0) &&
                    !epgData.isInProgress(i)) {
                epgData.setProgressOfChannel(i, true);
                rows.add(epgData.getChannel(i));
                rowIds.add(i);
            }
        }

        String currentId = null;
        // Channels may already be marked in progress above before this return, and for them no
        // merge is requested.
        if (lastPosition < 0)
            return;

        if (lastPosition < epgData.getChannelCount()) {
            EpgChannel channel = epgData.getChannel(lastPosition);
            EpgEvent currentEvent = getCurrentEventForChannel(channel);

            if (currentEvent != null)
                currentId = currentEvent.getId();
            else
                currentId = channel.getId();
        }

        // The scroll-end event is sent only when the last channel is visible, and only if it
        // differs from the previous one, so repeated callbacks at the end send nothing new.
        if (epgData.getChannelCount() - 1 == lastPosition) {
            AnalyticsEvent newTracking = EpgEvents.scrollEnd(currentId);

            if (!newTracking.equals(lastTracking)) {
                lastTracking = newTracking;
                analytics.trackEvent(lastTracking);
            }
        }

        if (rows.size() > 0) {
            // The rows and their indices are passed as parallel lists in the same order.
            presenter.fetchAllEpg(rows, rowIds);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection must come before super.onCreateView, because the base class reads the model
        // from the presenter.
        getFragmentComponent().injectGuide(this);
        super.onCreateView(inflater, container, savedInstanceState);

        // Configuring presenter
        presenter.setView(this);

        return getRootView();
    }

    @Override
    protected int getLayoutResId() {
        // Returning the layout ID for our Fragment.
        return R.layout.fragment_guide;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Reset on every initViews, so an old channel id does not outlive new arguments.
        channelId = null;
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            if (bundle.containsKey("KEY_ARGUMENTS_GUIDE_CHANNEL_ID")) {
                channelId = bundle.getString("KEY_ARGUMENTS_GUIDE_CHANNEL_ID");
            }
        }
    }

    @Override
    protected boolean handleBackPressed() {
        return false;
    }

    @Override
    public void updateEpgData(EpgDataModel data) {
        // Reporting the number of channels.
        if (listener != null)
            listener.onChannelCountLoaded(getActivity(), data.getEpgChannelBundleModels().size());

        // Attaches the loaded events to the existing epgData, so showEpgData must have run first.
        EpgDataMapper.attachEvents(getContext(), epgData, data, getThemeModel().getStylingModel());

        // With a null channelId no event is matched and the playing event stays as it is.
        if (getCurrentEventForChannelId(channelId) != null)
            epgView.setPlayingEvent(getCurrentEventForChannelId(channelId));
        epgView.redraw();
    }

    @Override
    public void onDayChanged(Date currentDate, String label) {
        String stringDate = null;

        // Fetching the title from the title provider.
        if (epgSettings.getEpgTitleProvider() != null)
            stringDate = epgSettings.getEpgTitleProvider().getTitleText(currentDate);

        // Falls back to the view's label when the provider gives no title.
        if (stringDate == null)
            stringDate = label;

        // Sending event.
        analytics.trackEvent(EpgEvents.changeDay(stringDate));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Tracking that the guide was hidden.
        analytics.trackEvent(EpgEvents.hideEpg());
    }

    @Override
    public void onEventClicked(int channelIndex, int eventIndex, EpgEvent event) {
        EpgChannel channel = epgView.getEpgData().getChannel(channelIndex);

        // Only a live event changes the playing event and the selected channel; other events are
        // only selected.
        if (event.isLive(System.currentTimeMillis())) {
            epgView.setPlayingEvent(event);
            epgView.setSelectedChannel(channel);
        }

        epgView.setSelectedEvent(event);
        analytics.trackEvent(EpgEvents.viewDescription(event.getId()));

        if (listener != null)
            listener.onEventSelected(getActivity(), channel, event);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Channels are fetched only the first time; after that, a one-pixel scroll forward and
        // back refreshes the visible channels without moving the guide.
        if (epgData == null)
            presenter.fetchChannels();
        else {
            epgView.scrollBy(1, 0);
            epgView.scrollBy(-1, 0);
        }
    }

    /**
     * Guide Title Provider
     * Provides the day title shown in the guide: the date as "M/d", prefixed with the "today" text for the current day.
     */
    private class GuideTitleProvider implements EpgTitleProvider {

        /**
         * @param  date day shown in the guide
         * @return Returns the title text for the given day
         */
        @Override
        public String getTitleText(Date date) {
            org.joda.time.base.AbstractDateTime dateTime = new org.joda.time.DateTime(date);
            org.joda.time.format.DateTimeFormatter dateTimeFormatter = org.joda.time.format.DateTimeFormat.forPattern("M'/'d").withLocale(Locale.getDefault());
            org.joda.time.base.AbstractDateTime now = new org.joda.time.DateTime();

            String prefix = "";

            // The today prefix requires both fields to be equal between now and the given date.
            if (now.getYear() == dateTime.getYear() && now.getDayOfYear() == dateTime.getDayOfYear())
                prefix = getResources().getString(R.string.guide_today) + " ";

            return prefix + dateTimeFormatter.print(dateTime);
        }
    }
}
