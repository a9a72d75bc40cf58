/*
 * Opens VideoPlayerActivity the way the app does: from a teaser fetched by guid from the backend
 * through open(), or from the intent the guide's menu entry starts. Each test then waits on the
 * player's playbackController and its views. Playback events are called directly on the controller
 * or activity, and their effects are read back from the backend's recorded reports, the analytics
 * context and the restriction overlay. setUp gives the device an id before the host starts;
 * tearDown stops the host and the Koin context.
 */
package com.welnovio.tceverywhere.video.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import app.player.controller.VideoPlayerPresenter;

import com.drabelix.androidcore.epg.EpgView;
import com.drabelix.dal.ApiCallback;
import com.drabelix.dal.model.teaser.ApiTeaserModel;
import com.drabelix.smartexoplayer.ads.VideoPlayerAdController;
import com.google.gson.JsonElement;
import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.MainScreenHost;
import com.welnovio.tceverywhere.guide.ui.view.GuideFragment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The player screen as the app opens it (VideoPlayerActivity.createIntent with a teaser the
 * backend stand-in serves, or the guide entry's link): a free episode plays locally with casting
 * on and reports play and pause, a subscriber-only or geo-blocked one stays behind the restriction
 * overlay, up-next plays the next episode in place, ads are requested with the cust params, and
 * live content plays beside the guide, where a channel pick plays that channel.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {

    private MainScreenHost host;

    @Before
    public void startApp() throws IOException {
        // A device has an id; the player's ad requests carry it.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "player-test-device");
        host = MainScreenHost.start();
    }

    @After
    public void stopApp() {
        if (host != null) {
            host.stop();
        }
        // Stops the global Koin context the app started, so the next test's application can start
        // one again.
        GlobalContext.INSTANCE.stop();
    }

    @Test
    public void freeEpisodePlaysLocallyWithCastingOnAndReportsPlayAndPause() {
        ActivityController<VideoPlayerActivity> controller = open("harbor-201");
        VideoPlayerActivity player = controller.get();

        // The player exists only once the document's stream has been set up; later checks rely on
        // this.
        MainScreenHost.waitFor(() -> player.playbackController.hasPlayer());
        assertTrue(player.isCastingEnabled());
        assertEquals("Thaw", ((TextView) player.findViewById(R.id.video_title)).getText().toString());
        assertFalse(restrictionShown(player));

        // The player reports that the stream started; then the user leaves.
        player.playbackController.onPlayerPlay();
        // controller.pause() runs the activity's onPause; the pause report must follow the play
        // report, making exactly 2 records under "tlr".
        controller.pause();
        MainScreenHost.waitFor(() -> host.standIn.recorded("tlr").size() == 2);
        List<JsonElement> reports = host.standIn.recorded("tlr");
        assertEquals("play", reports.get(0).getAsJsonObject().get("event_type").getAsString());
        assertEquals("pause", reports.get(1).getAsJsonObject().get("event_type").getAsString());
        // asset_uuid in the metadata is the guid the player was opened with.
        assertEquals("harbor-201", reports.get(1).getAsJsonObject().getAsJsonObject("metadata").get("asset_uuid").getAsString());
    }

    @Test
    public void blockedEpisodesShowTheirRestrictionInsteadOfPlaying() {
        VideoPlayerActivity subscriberOnly = open("harbor-202").get();
        // The waits are on the overlay's visibility; the restriction text and the lack of a player
        // are then checked at once.
        MainScreenHost.waitFor(() -> restrictionShown(subscriberOnly));
        assertEquals("Subscribe to watch this.", ((TextView) subscriberOnly.findViewById(R.id.video_restriction_text)).getText().toString());
        assertFalse(subscriberOnly.playbackController.hasPlayer());

        // The film is for other markets than the app's (the stand-in's first market).
        VideoPlayerActivity otherMarket = open("summit-film").get();
        MainScreenHost.waitFor(() -> restrictionShown(otherMarket));
        assertEquals("This video is not available in your area.", ((TextView) otherMarket.findViewById(R.id.video_restriction_text)).getText().toString());
        assertFalse(otherMarket.playbackController.hasPlayer());
    }

    @Test
    public void whenAnEpisodeEndsUpNextPlaysTheNextOneInPlace() {
        VideoPlayerActivity player = open("kitchen-101").get();
        // The up_next_frame fragment must exist before completion, or the end of the episode has
        // nothing to go on to.
        MainScreenHost.waitFor(() -> player.playbackController.hasPlayer()
                && player.getSupportFragmentManager().findFragmentById(R.id.up_next_frame) != null);

        // Called directly instead of playing to the end; the same activity instance must then show
        // and play the next episode, with no restriction.
        player.onPlaybackCompleted();
        MainScreenHost.waitFor(() -> "Harbor Fish Stew".equals(((TextView) player.findViewById(R.id.video_title)).getText().toString()));
        assertFalse(restrictionShown(player));
        assertTrue(player.playbackController.hasPlayer());
    }

    @Test
    public void adsAreRequestedThroughTheAdBreakServiceWithTheCustParams() throws Exception {
        VideoPlayerActivity player = open("harbor-101").get();
        MainScreenHost.waitFor(() -> player.playbackController.hasPlayer());

        // adController is not reachable directly, so it is read by reflection from the presenter
        // in playbackController; a renamed field fails here with NoSuchFieldException.
        Field adController = VideoPlayerPresenter.class.getDeclaredField("adController");
        adController.setAccessible(true);
        String tag = ((VideoPlayerAdController) adController.get(player.playbackController)).getAdTagUrl();
        // The tag must start at the backend's /adbreaks/ with the preroll VAST URL encoded as one
        // parameter; the cust params are encoded inside the tag too, which is why "&sbg_dma=648"
        // is searched for in encoded form.
        assertTrue(tag, tag.startsWith(host.standIn.getBaseUrl() + "/adbreaks/?preroll="
                + Uri.encode(host.standIn.getBaseUrl() + "/vast/harbor-101?pos=preroll&")));
        assertTrue(tag, tag.contains("&breaks=300,900&cust_params="));
        assertTrue(tag, tag.contains(Uri.encode("&sbg_dma=648")));
    }

    @Test
    public void aProtectedStreamThatKeepsFailingFallsBackToTheClearStreamThenTheMp4ThenCloses() {
        VideoPlayerActivity player = open("harbor-102").get();
        MainScreenHost.waitFor(() -> player.playbackController.hasPlayer());
        // Each error moves to the next source: the first to the clear HLS stream, the second to
        // the MP4; the wait for each needs the analytics context's videoUrl to end with it and a
        // player to exist again.
        for (String fallback : new String[] {"/media/harbor-102-clear.m3u8", "/media/harbor-102.mp4"}) {
            player.playbackController.onPlayerError("playback failed");
            MainScreenHost.waitFor(() -> player.analytics.getAnalyticsContext().videoUrl.endsWith(fallback)
                    && player.playbackController.hasPlayer());
        }
        // A third error, with no source left, must finish the activity; isFinishing is checked
        // with no wait.
        player.playbackController.onPlayerError("playback failed");
        assertTrue(player.isFinishing());
    }

    @Test
    public void guideEntryOpensThePlayerWithTheGuideBesideALiveChannel() {
        ((DrawerLayout) host.main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        // The guide entry starts the player as a new activity; the intent it started is built here
        // by hand, since Robolectric does not run it.
        MainScreenHost.tap(MainScreenHost.find(host.main.getMenuFragment().getView(), "Guide"));
        Intent started = shadowOf(host.main).getNextStartedActivity();
        ActivityController<VideoPlayerActivity> controller = Robolectric.buildActivity(VideoPlayerActivity.class, started).setup();
        VideoPlayerActivity player = controller.get();

        // The live channel plays beside the guide, which lists the channels with today's programmes.
        MainScreenHost.waitFor(() -> player.playbackController.hasPlayer() && guide(player) != null
                && guide(player).getCurrentEventForChannelId("news") != null);
        assertTrue(MainScreenHost.texts(player.getWindow().getDecorView(), new ArrayList<>()).contains(player.getString(R.string.guide_now_playing)));
        assertEquals(3, ((EpgView) player.findViewById(R.id.epg_view)).getEpgData().getChannelCount());

        // Turning the device re-creates the screen with its guide.
        VideoPlayerActivity turned = controller.recreate().get();
        MainScreenHost.waitFor(() -> guide(turned) != null);
    }

    @Test
    public void aLiveFeedShowsTheGuideWhereAChannelPickPlaysThatChannel() {
        VideoPlayerActivity player = open("feed-briefing").get();
        MainScreenHost.waitFor(() -> player.playbackController.hasPlayer() && guide(player) != null
                && guide(player).getCurrentEventForChannelId("news") != null);

        EpgView epg = player.findViewById(R.id.epg_view);
        // Picks the channel at index 2 of the EPG data; the pick takes effect once the analytics
        // context's teaserId is ch-weather and a player exists again.
        guide(player).onChannelClicked(2, epg.getEpgData().getChannel(2));
        MainScreenHost.waitFor(() -> "ch-weather".equals(player.analytics.getAnalyticsContext().teaserId)
                && player.playbackController.hasPlayer());
        assertTrue(player.analytics.getAnalyticsContext().videoUrl.endsWith("/media/ch-weather.m3u8"));
        // The guide must stay beside the new channel.
        assertTrue(guide(player) != null);
    }

    /**
     * Returns the GuideFragment only once it has a view, so waits on it also cover the view being
     * created; anything else in content_frame yields null.
     */
    private static GuideFragment guide(VideoPlayerActivity player) {
        Fragment shown = player.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        return shown instanceof GuideFragment && shown.getView() != null ? (GuideFragment) shown : null;
    }

    /**
     * Fetches the document for guid from the backend through the app's dal and builds the player
     * from the teaser it returns, with the same createIntent the app uses. The teaser is carried
     * out of the callback through a one-element array and waited for, which also covers a callback
     * that comes after getVodDocument returns; a failure throws an AssertionError out of the
     * callback. setup() then takes the activity through create, start and resume.
     */
    private ActivityController<VideoPlayerActivity> open(String guid) {
        ApiTeaserModel[] teaser = new ApiTeaserModel[1];
        host.main.getSinclairDal().getVodDocument(host.standIn.getBaseUrl() + "/document/" + guid, new ApiCallback<ApiTeaserModel>() {
            @Override
            public void onResponse(ApiTeaserModel response) {
                teaser[0] = response;
            }

            @Override
            public void onFailure(Throwable error) {
                throw new AssertionError(error);
            }
        });
        MainScreenHost.waitFor(() -> teaser[0] != null);
        return Robolectric.buildActivity(VideoPlayerActivity.class, VideoPlayerActivity.createIntent(host.main, teaser[0])).setup();
    }

    /**
     * The restriction counts as shown only while its overlay is VISIBLE.
     */
    private static boolean restrictionShown(VideoPlayerActivity player) {
        return player.findViewById(R.id.video_restriction_overlay).getVisibility() == View.VISIBLE;
    }
}
