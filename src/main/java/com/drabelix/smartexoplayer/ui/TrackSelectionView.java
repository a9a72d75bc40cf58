/*
 * Shows a two-block picker, audio and subtitles, each made of a title and a vertical RecyclerView
 * list fed by its own TracksAdapter. Each adapter builds its rows from an optional "disabled"
 * entry, an optional "default" entry and then the supplied tracks, keeps one row selected and
 * turns that row into a TrackPreference. When an adapter's preference really changes, it calls
 * back into the outer view, which passes the new value to every registered SelectionListener. Look
 * and feel come from the style field set by setStyle, which adapters read when they create rows,
 * so calling setStyle before tracks are shown keeps every row styled.
 */
package com.drabelix.smartexoplayer.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabelix.smartexoplayer.model.TrackInfo;
import com.drabelix.smartexoplayer.model.TrackPreference;
import com.drabelix.smartexoplayer.style.TrackSelectionViewStyle;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ColorRes;
import app.databinding.DimenRes;
import app.databinding.DrawableIds;
import app.databinding.ViewIds;
import app.databinding.LayoutIds;
import app.databinding.StringRes;

/**
 * Frame container whose children come from the inflated track_selection layout; init must finish
 * before any public setter, because the setters go through the adapters and views it looks up.
 */
public class TrackSelectionView extends FrameLayout {
    private TextView audioTitleView;
    private TextView subtitlesTitleView;

    private ViewGroup audioContainerView;
    private ViewGroup subtitlesContainerView;

    private RecyclerView audioRecyclerView;
    private RecyclerView subtitlesRecyclerView;

    private TracksAdapter audiosAdapter;
    private TracksAdapter subtitlesAdapter;

    /**
     * Listeners are called in the order they were added; the same listener added twice is called
     * twice.
     */
    private List<SelectionListener> listeners;
    /**
     * Stays null until setStyle is called; rows created while it is null keep the layout's own
     * padding, text and checkmark look.
     */
    private TrackSelectionViewStyle style;

    public TrackSelectionView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Both constructors share init, so a view inflated from XML and one built in code end up with
     * the same children and adapters.
     */
    public TrackSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Receives the adapter's new preference only when it differs, by reference and by equals, from
     * the previous one.
     */
    public interface SelectionListener {
        void onAudioSelected(TrackPreference preference);
        void onSubtitlesSelected(TrackPreference preference);
    }

    /**
     * Builds every dimension from resources as whole pixels, and gives the audio and subtitles
     * blocks identical values.
     */
    public static class DefaultTrackSelectionViewStyle implements TrackSelectionViewStyle {
        private Resources resources;

        public DefaultTrackSelectionViewStyle(Resources resources) {
            this.resources = resources;
        }

        /**
         * getDimensionPixelSize converts the resource to an integer pixel size, so callers can
         * pass the result to pixel-based setters directly.
         */
        private int getDimension(int resId) {
            return resources.getDimensionPixelSize(resId);
        }

        @Override
        public Rect getAudioTitleTextMargin() {
            // Only the bottom side is non-zero, which puts space between the block title and the
            // list below it.
            int bottom = getDimension(DimenRes.smart_exo_player_spacing_medium);
            return new Rect(0, 0, 0, bottom);
        }

        @Override
        public Rect getSubtitleTitleTextMargin() {
            int bottom = getDimension(DimenRes.smart_exo_player_spacing_medium);
            return new Rect(0, 0, 0, bottom);
        }

        @Override
        public Rect getAudioBlockPadding() {
            // Despite the variable name, the same medium spacing is used on all four sides.
            int topOrLeft = getDimension(DimenRes.smart_exo_player_spacing_medium);
            return new Rect(topOrLeft, topOrLeft, topOrLeft, topOrLeft);
        }

        @Override
        public Rect getSubtitleBlockPadding() {
            int topOrLeft = getDimension(DimenRes.smart_exo_player_spacing_medium);
            return new Rect(topOrLeft, topOrLeft, topOrLeft, topOrLeft);
        }

        @Override
        public int getAudioTitleTextSize() {
            return getDimension(DimenRes.smart_exo_player_track_title);
        }

        @Override
        public int getSubtitleTitleTextSize() {
            return getDimension(DimenRes.smart_exo_player_track_title);
        }

        @Override
        public int getAudioTitleTextColor() {
            return resources.getColor(ColorRes.white);
        }

        @Override
        public int getSubtitleTitleTextColor() {
            return resources.getColor(ColorRes.white);
        }

        @Override
        public Typeface getTitleTypeface() {
            // A null family name yields the platform default family in its normal style.
            return Typeface.create((String) null, Typeface.NORMAL);
        }

        @Override
        public Rect getAdapterRowPadding() {
            int topOrLeft = getDimension(DimenRes.smart_exo_player_spacing_small);
            return new Rect(topOrLeft, topOrLeft, topOrLeft, topOrLeft);
        }

        @Override
        public int getAdapterRowTextSize() {
            return getDimension(DimenRes.smart_exo_player_track_name);
        }

        @Override
        public int getAdapterRowTextColor() {
            // Unselected rows use this colour, and selected rows switch to the one below during
            // bind.
            return resources.getColor(ColorRes.white_54);
        }

        @Override
        public int getAdapterRowTextColorSelected() {
            return resources.getColor(ColorRes.white);
        }

        @Override
        public Typeface getAdapterRowTextTypeface() {
            return Typeface.create((String) null, Typeface.NORMAL);
        }

        @Override
        public Drawable getAdapterRowCheckedDrawable() {
            return resources.getDrawable(DrawableIds.ic_done_white_24dp);
        }
    }

    /**
     * One holder per row view; RecyclerView reuses it, so bind replaces the track it reports on
     * click.
     */
    public static class TrackInfoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TrackSelectionViewStyle style;
        private TextView label;
        private ImageView checkbox;
        /**
         * Set by bind and read by onClick, so a click always reports the track the row currently
         * shows.
         */
        private TrackInfo track;
        private View root;
        private TracksAdapter adapter;

        public TrackInfoHolder(TracksAdapter adapter, View itemView, TrackSelectionViewStyle style) {
            super(itemView);
            this.adapter = adapter;
            root = itemView;
            this.style = style;
            label = root.findViewById(ViewIds.label);
            checkbox = root.findViewById(ViewIds.checkbox);
            // The whole row, not only the label, reacts to taps.
            root.setOnClickListener(this);
        }

        public void bind(TrackInfo track, boolean selected) {
            this.track = track;
            label.setText(track.getName());

            // decide color of text; with no style the label keeps its layout colour
            if (style != null) {
                int textColor = selected ? style.getAdapterRowTextColorSelected() : style.getAdapterRowTextColor();
                label.setTextColor(textColor);
            }

            // decide visibility of checkbox
            int checkBoxVisibility = selected ? View.VISIBLE : View.INVISIBLE;
            checkbox.setVisibility(checkBoxVisibility);
        }

        @Override
        public void onClick(View view) {
            adapter.onItemClicked(track);
        }
    }

    /**
     * Inner, not static, so it can read the outer view's context and style field and call its
     * dispatch methods.
     */
    public class TracksAdapter extends RecyclerView.Adapter<TrackInfoHolder> {
        /**
         * The disabled and default entries are single objects per adapter, recognised by reference
         * in getPreferenceForTrack and onBindViewHolder.
         */
        private TrackInfo disabledTrackInfo;
        private TrackInfo defaultTrackInfo;
        /**
         * Decides which dispatch method runs when the preference changes: "audio" or "subtitles".
         */
        private String trackType;
        /**
         * Compared by reference when binding and clicking, but located with indexOf, which uses
         * equals.
         */
        private TrackInfo selectedTrackInfo;
        /**
         * Row order is disabled entry, then default entry, then the real tracks, each part present
         * only when allowed or supplied.
         */
        private List<TrackInfo> allItems;
        /**
         * Holds the caller's list by reference; changes made to it later appear only after the
         * next recalculateItems.
         */
        private List<TrackInfo> actualTracks;
        private TrackPreference preference;
        private boolean disablingAllowed;
        private boolean defaultAllowed;

        /**
         * Runs inside the outer constructor's init, so getContext already returns the view's
         * context.
         */
        public TracksAdapter(String trackType) {
            Context context = getContext();
            this.trackType = trackType;
            disabledTrackInfo = new TrackInfo(trackType, "off", getDisabledTitle(context, trackType), null);
            defaultTrackInfo = new TrackInfo(trackType, "", context.getResources().getString(StringRes.string_default), null);
            allItems = new ArrayList<>();
        }

        /**
         * Picks a type-specific label for the disabled entry and uses the generic "disabled"
         * string otherwise.
         */
        private String getDisabledTitle(Context context, String trackType) {
            String result = null;

            if (trackType.equals("audio")) {
                result = context.getResources().getString(StringRes.disabled_audio);
            } else if (trackType.equals("subtitles")) {
                result = context.getResources().getString(StringRes.disabled_subtitles);
            }
            // Reached for any track type other than audio or subtitles, since result is only
            // assigned in those two branches.
            if (result == null) {
                result = context.getResources().getString(StringRes.disabled);
            }

            return result;
        }

        /**
         * Reference checks come first, so only the two synthetic entries map to DISABLED and
         * DEFAULT; every real track goes through forTrackInfo.
         */
        private TrackPreference getPreferenceForTrack(TrackInfo track) {
            if (track == disabledTrackInfo) {
                return TrackPreference.DISABLED;
            }
            if (track == defaultTrackInfo) {
                return TrackPreference.DEFAULT;
            }
            return TrackPreference.forTrackInfo(track);
        }

        /**
         * Rebuilds the rows from scratch; for example, with disabling and default both allowed and
         * three tracks, there are five rows, with the disabled entry at 0 and the default entry at
         * 1.
         */
        private void recalculateItems() {
            allItems.clear();
            if (disablingAllowed) {
                allItems.add(disabledTrackInfo);
            }
            if (defaultAllowed) {
                allItems.add(defaultTrackInfo);
            }
            if (actualTracks != null) {
                allItems.addAll(actualTracks);
            }
            notifyDataSetChanged();

            // Reapplies the current preference to the new rows so the right row is selected again;
            // if it no longer fits, for example DISABLED after disabling was turned off,
            // setPreference falls back to the first row and listeners may fire.
            setPreference(getPreference());
        }

        /**
         * Listeners are notified only on a real change; passing the same or an equal preference
         * returns before anything is dispatched.
         */
        private void setPreferenceInternal(TrackPreference value) {
            if (preference == value) {
                return;
            }
            if (preference != null && preference.equals(value)) {
                return;
            }

            // Stored before dispatching because the dispatch methods read the value back through
            // getPreference.
            preference = value;

            // For any other track type, the preference is stored without notifying anyone.
            if (TextUtils.equals(trackType, "audio")) {
                dispatchAudioSelected();
            } else if (TextUtils.equals(trackType, "subtitles")) {
                dispatchSubtitlesSelected();
            }
        }

        /**
         * Refreshes only the old and new rows; an index of -1 means the item is not in the current
         * list, as after a rebuild, and that refresh is skipped.
         */
        private void setSelectedTrackInfo(TrackInfo value) {
            int prevSelectedIndex = -1;
            if (selectedTrackInfo != null) {
                prevSelectedIndex = allItems.indexOf(selectedTrackInfo);
            }

            selectedTrackInfo = value;

            int selectedIndex = -1;
            if (selectedTrackInfo != null) {
                selectedIndex = allItems.indexOf(selectedTrackInfo);
            }

            if (prevSelectedIndex >= 0) {
                notifyItemChanged(prevSelectedIndex);
            }
            if (selectedIndex >= 0) {
                notifyItemChanged(selectedIndex);
            }
        }

        @Override
        public int getItemCount() {
            return allItems.size();
        }

        public TrackPreference getPreference() {
            return preference;
        }

        public boolean isDefaultAllowed() {
            return defaultAllowed;
        }

        public boolean isDisablingAllowed() {
            return disablingAllowed;
        }

        /**
         * Shared by row taps and the setPreference fallback; choosing the already selected entry
         * changes nothing, including the stored preference.
         */
        public void onItemClicked(TrackInfo item) {
            if (item == selectedTrackInfo) {
                return;
            }

            setSelectedTrackInfo(item);
            setPreferenceInternal(getPreferenceForTrack(item));
        }

        /**
         * Each toggle rebuilds the list and reapplies the preference, which can move the selection
         * and notify listeners.
         */
        public void setDefaultAllowed(boolean value) {
            defaultAllowed = value;
            recalculateItems();
        }

        public void setDisablingAllowed(boolean value) {
            disablingAllowed = value;
            recalculateItems();
        }

        /**
         * DISABLED and DEFAULT apply only when their entry is allowed; other preferences are
         * matched by name first and by language only when the name is null.
         */
        public void setPreference(TrackPreference value) {
            boolean preferenceSet = false;
            if (value != null) {
                if (value.isDisabled()) {
                    if (disablingAllowed) {
                        preferenceSet = true;
                        setSelectedTrackInfo(disabledTrackInfo);
                        setPreferenceInternal(value);
                    }
                } else if (value.isDefault()) {
                    if (defaultAllowed) {
                        preferenceSet = true;
                        setSelectedTrackInfo(defaultTrackInfo);
                        setPreferenceInternal(value);
                    }
                } else {
                    // The stored preference is the value passed in, not one derived from the
                    // matching track.
                    if (value.getName() != null) {
                        // The loop does not stop at the first match, so with two matching rows the
                        // last one ends up selected; only the first match can notify, because the
                        // value is then already stored.
                        for (TrackInfo info : allItems) {
                            if (value.getName().equals(info.getName())) {
                                preferenceSet = true;
                                setSelectedTrackInfo(info);
                                setPreferenceInternal(value);
                            }
                        }
                    } else if (value.getLanguage() != null) {
                        // Matching uses equals on the language, so a track with a null language
                        // never matches here.
                        for (TrackInfo info : allItems) {
                            if (value.getLanguage().equals(info.getLanguage())) {
                                preferenceSet = true;
                                setSelectedTrackInfo(info);
                                setPreferenceInternal(value);
                            }
                        }
                    }
                }
            }

            // fall back to the first item when the preference could not be applied
            if (!preferenceSet && (allItems.size() > 0)) {
                // With disabling allowed the first row is the disabled entry, and with only
                // default allowed it is the default entry; with no rows nothing happens and the
                // old preference is kept.
                onItemClicked(allItems.get(0));
            }
        }

        /**
         * A null list is accepted and leaves only the allowed synthetic entries.
         */
        public void setTracks(List<TrackInfo> tracks) {
            actualTracks = tracks;
            recalculateItems();
        }

        @Override
        public void onBindViewHolder(TrackInfoHolder holder, int position) {
            TrackInfo track = allItems.get(position);
            // Selection is decided by reference, so a different but equal TrackInfo object is not
            // shown as selected.
            holder.bind(track, track == selectedTrackInfo);
        }

        @Override
        public TrackInfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View itemView = inflater.inflate(LayoutIds.track_selection_item, parent, false);

            // With no style, the row keeps the layout's own padding, text attributes and checkmark
            // image.
            if (style != null) {
                Rect padding = style.getAdapterRowPadding();
                itemView.setPadding(padding.left, padding.top, padding.right, padding.bottom);
                TextView label = (TextView) itemView.findViewById(ViewIds.label);
                // Style sizes come from getDimensionPixelSize, so they are passed as raw pixels
                // instead of being scaled again as sp.
                label.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) style.getAdapterRowTextSize());
                label.setTextColor(style.getAdapterRowTextColor());
                label.setTypeface(style.getAdapterRowTextTypeface());
                ImageView checkbox = (ImageView) itemView.findViewById(ViewIds.checkbox);
                checkbox.setImageDrawable(style.getAdapterRowCheckedDrawable());
            }

            return new TrackInfoHolder(this, itemView, style);
        }
    }

    /**
     * Reads the preference back from the adapter, which has already stored the new value.
     */
    private void dispatchAudioSelected() {
        for (SelectionListener listener : listeners) {
            listener.onAudioSelected(audiosAdapter.getPreference());
        }
    }

    private void dispatchSubtitlesSelected() {
        for (SelectionListener listener : listeners) {
            listener.onSubtitlesSelected(subtitlesAdapter.getPreference());
        }
    }

    /**
     * Attaching the inflated layout to this view is what lets the findViewById calls below find
     * the title, container and list views.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(LayoutIds.track_selection, this, true);

        audioTitleView = findViewById(ViewIds.title_audio);
        subtitlesTitleView = findViewById(ViewIds.title_subtitles);
        audioContainerView = findViewById(ViewIds.container_audio);
        subtitlesContainerView = findViewById(ViewIds.container_subtitles);
        audioRecyclerView = findViewById(ViewIds.tracks_audio);
        subtitlesRecyclerView = findViewById(ViewIds.tracks_subtitles);

        listeners = new ArrayList<>();

        // The type strings given here are the ones setPreferenceInternal compares to choose a
        // dispatch method.
        audiosAdapter = new TracksAdapter("audio");
        subtitlesAdapter = new TracksAdapter("subtitles");

        audioRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        subtitlesRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        audioRecyclerView.setAdapter(audiosAdapter);
        subtitlesRecyclerView.setAdapter(subtitlesAdapter);
    }

    public void addListener(SelectionListener listener) {
        listeners.add(listener);
    }

    public TrackPreference getAudioPreference() {
        return audiosAdapter.getPreference();
    }

    public TrackPreference getSubtitlesPreference() {
        return subtitlesAdapter.getPreference();
    }

    /**
     * True only for VISIBLE, so both INVISIBLE and GONE count as hidden.
     */
    public boolean isAudioVisible() {
        return (audioContainerView.getVisibility() == View.VISIBLE);
    }

    public boolean isDefaultAudioAllowed() {
        return audiosAdapter.isDefaultAllowed();
    }

    public boolean isDefaultSubtitlesAllowed() {
        return subtitlesAdapter.isDefaultAllowed();
    }

    public boolean isNoAudioAllowed() {
        return audiosAdapter.isDisablingAllowed();
    }

    public boolean isNoSubtitlesAllowed() {
        return subtitlesAdapter.isDisablingAllowed();
    }

    public boolean isSubtitlesVisible() {
        return (subtitlesContainerView.getVisibility() == View.VISIBLE);
    }

    public void removeListener(SelectionListener listener) {
        listeners.remove(listener);
    }

    public void setAudioPreference(TrackPreference value) {
        audiosAdapter.setPreference(value);
    }

    /**
     * A null or empty title is hidden with GONE, so it takes no space above the list.
     */
    public void setAudioTitle(String value) {
        audioTitleView.setText(value);
        audioTitleView.setVisibility(TextUtils.isEmpty(value) ? GONE : VISIBLE);
    }

    public void setAudioTracks(List<TrackInfo> tracks) {
        audiosAdapter.setTracks(tracks);
    }

    public void setAudioVisible(boolean value) {
        audioContainerView.setVisibility(value ? VISIBLE : GONE);
    }

    public void setDefaultAudioAllowed(boolean value) {
        audiosAdapter.setDefaultAllowed(value);
    }

    public void setDefaultSubtitlesAllowed(boolean value) {
        subtitlesAdapter.setDefaultAllowed(value);
    }

    public void setNoAudioAllowed(boolean value) {
        audiosAdapter.setDisablingAllowed(value);
    }

    public void setNoSubtitlesAllowed(boolean value) {
        subtitlesAdapter.setDisablingAllowed(value);
    }

    /**
     * Passing null installs the resource-based default style; the values are applied to the titles
     * and containers immediately.
     */
    public void setStyle(TrackSelectionViewStyle value) {
        style = value;
        if (style == null) {
            style = new DefaultTrackSelectionViewStyle(getResources());
        }

        // Rows that already exist keep their look; only rows created after this call pick up the
        // new style.
        Rect audioContainerPadding = style.getAudioBlockPadding();
        Rect subtitlesContainerPadding = style.getSubtitleBlockPadding();
        audioContainerView.setPadding(audioContainerPadding.left, audioContainerPadding.top, audioContainerPadding.right, audioContainerPadding.bottom);
        subtitlesContainerView.setPadding(subtitlesContainerPadding.left, subtitlesContainerPadding.top, subtitlesContainerPadding.right, subtitlesContainerPadding.bottom);

        Rect audioTitleMargin = style.getAudioTitleTextMargin();
        // The cast requires the title views to sit directly inside a LinearLayout in the inflated
        // layout, otherwise it throws ClassCastException.
        LinearLayout.LayoutParams audioTitleLayoutParams = (LinearLayout.LayoutParams) audioTitleView.getLayoutParams();
        audioTitleLayoutParams.setMargins(audioTitleMargin.left, audioTitleMargin.top, audioTitleMargin.right, audioTitleMargin.bottom);

        Rect subtitleTitleMargin = style.getSubtitleTitleTextMargin();
        LinearLayout.LayoutParams subtitleTitleLayoutParams = (LinearLayout.LayoutParams) subtitlesTitleView.getLayoutParams();
        subtitleTitleLayoutParams.setMargins(subtitleTitleMargin.left, subtitleTitleMargin.top, subtitleTitleMargin.right, subtitleTitleMargin.bottom);

        // The style returns sizes in pixels, so the unit is set to pixels to avoid scaling them
        // again.
        audioTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) style.getAudioTitleTextSize());
        subtitlesTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) style.getSubtitleTitleTextSize());

        audioTitleView.setTextColor(style.getAudioTitleTextColor());
        subtitlesTitleView.setTextColor(style.getSubtitleTitleTextColor());

        audioTitleView.setTypeface(style.getTitleTypeface());
        subtitlesTitleView.setTypeface(style.getTitleTypeface());
    }

    public void setSubtitlesPreference(TrackPreference value) {
        subtitlesAdapter.setPreference(value);
    }

    /**
     * Same rule as the audio title: a null or empty value removes the title from the layout.
     */
    public void setSubtitlesTitle(String value) {
        subtitlesTitleView.setText(value);
        subtitlesTitleView.setVisibility(TextUtils.isEmpty(value) ? GONE : VISIBLE);
    }

    public void setSubtitlesTracks(List<TrackInfo> tracks) {
        subtitlesAdapter.setTracks(tracks);
    }

    public void setSubtitlesVisible(boolean value) {
        subtitlesContainerView.setVisibility(value ? VISIBLE : GONE);
    }
}
