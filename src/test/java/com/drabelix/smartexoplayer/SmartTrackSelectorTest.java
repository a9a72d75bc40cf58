/*
 * Runs one track selection over two AAC audio groups and two WebVTT text groups, with one audio
 * renderer and one text renderer, and checks the language each renderer ends up with. The
 * preferred language is the second group of each type, so a selector that took the first group of
 * a type would fail both checks. The second selection changes the same TrackPreferences instance
 * the selector was given and makes no second setPreferences call.
 */
package com.drabelix.smartexoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.drabelix.smartexoplayer.model.TrackPreference;
import com.drabelix.smartexoplayer.model.TrackPreferences;
import com.drabelix.smartexoplayer.utils.SmartTrackSelector;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectorResult;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.util.MimeTypes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The player's track selector plays the audio and subtitle languages of the track preferences
 * (the CC toggle sets subtitles to English or off).
 */
@RunWith(RobolectricTestRunner.class)
public class SmartTrackSelectorTest {

    @Test
    public void selectsTheAudioAndSubtitlesOfThePreferredLanguages() throws Exception {
        SmartTrackSelector selector = new SmartTrackSelector(new AdaptiveTrackSelection.Factory());
        // ExoPlayer's TrackSelector expects init before selectTracks; the empty lambda ignores
        // invalidation requests, and the bandwidth meter is built on the Robolectric application.
        selector.init(() -> { }, new DefaultBandwidthMeter.Builder(RuntimeEnvironment.getApplication()).build());
        TrackPreferences preferences = new TrackPreferences();
        preferences.setAudio(TrackPreference.forLanguage("de"));
        preferences.setSubtitles(TrackPreference.forLanguage("en"));
        selector.setPreferences(preferences);

        // Each group holds a single format, and "en" appears as both an audio and a text group, so
        // a match on language that ignored the track type would pick a wrong group.
        TrackGroupArray groups = new TrackGroupArray(
                new TrackGroup(audio("en")), new TrackGroup(audio("de")),
                new TrackGroup(text("fr")), new TrackGroup(text("en")));
        // The order of the renderers fixes the result indexes: selections[0] belongs to the audio
        // renderer and selections[1] to the text renderer.
        RendererCapabilities[] renderers = {renderer(C.TRACK_TYPE_AUDIO), renderer(C.TRACK_TYPE_TEXT)};
        // Any uid serves for the period id; together with Timeline.EMPTY it gives selectTracks the
        // arguments it needs.
        MediaSource.MediaPeriodId period = new MediaSource.MediaPeriodId(new Object());

        TrackSelectorResult result = selector.selectTracks(renderers, groups, period, Timeline.EMPTY);
        // Every group holds one format, so getFormat(0) names the chosen group by its language.
        assertEquals("de", result.selections[0].getFormat(0).language);
        assertEquals("en", result.selections[1].getFormat(0).language);

        // This changes the instance the selector already holds; setPreferences is not called
        // again.
        preferences.setSubtitles(TrackPreference.DISABLED);
        result = selector.selectTracks(renderers, groups, period, Timeline.EMPTY);
        assertEquals("de", result.selections[0].getFormat(0).language);
        // A null selection means the text renderer gets no track at all, not the remaining "fr"
        // group.
        assertNull(result.selections[1]);
    }

    /**
     * Stereo AAC at 48000 Hz; only the language differs between the two audio groups.
     */
    private static Format audio(String language) {
        return new Format.Builder().setSampleMimeType(MimeTypes.AUDIO_AAC).setLanguage(language)
                .setChannelCount(2).setSampleRate(48000).build();
    }

    /**
     * Only the MIME type and the language are set.
     */
    private static Format text(String language) {
        return new Format.Builder().setSampleMimeType(MimeTypes.TEXT_VTT).setLanguage(language).build();
    }

    /** A renderer of the track type that handles every format of its kind. */
    private static RendererCapabilities renderer(int trackType) {
        return new RendererCapabilities() {
            @Override
            public String getName() {
                return "renderer " + trackType;
            }

            @Override
            public int getTrackType() {
                return trackType;
            }

            @Override
            public int supportsFormat(Format format) {
                // The MIME type's track type is compared with the renderer's, so an AAC format on
                // the text renderer gets FORMAT_UNSUPPORTED_TYPE and each renderer can only take
                // groups of its own kind.
                return MimeTypes.getTrackType(format.sampleMimeType) == trackType
                        ? RendererCapabilities.FORMAT_HANDLED : RendererCapabilities.FORMAT_UNSUPPORTED_TYPE;
            }

            @Override
            public int supportsMixedMimeTypeAdaptation() {
                // With one format per group there is nothing to adapt between, so adaptation is
                // declared unsupported.
                return RendererCapabilities.ADAPTIVE_NOT_SUPPORTED;
            }
        };
    }
}
