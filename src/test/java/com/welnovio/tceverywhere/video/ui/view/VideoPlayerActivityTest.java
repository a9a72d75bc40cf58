package com.welnovio.tceverywhere.video.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.drabelix.dal.ApiCallback;
import com.drabelix.dal.model.teaser.ApiTeaserModel;
import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.MainScreenHost;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The player screen as the app opens it (VideoPlayerActivity.createIntent with a teaser the
 * backend stand-in serves): a free episode reaches the player, a subscriber-only one stays behind
 * the restriction overlay.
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
        GlobalContext.INSTANCE.stop();
    }

    @Test
    public void freeEpisodePlaysWithItsTitle() {
        VideoPlayerActivity player = open("harbor-201");

        MainScreenHost.waitFor(() -> player.playbackController.hasPlayer());
        assertEquals("Thaw", ((TextView) player.findViewById(R.id.video_title)).getText().toString());
        assertFalse(restrictionShown(player));
    }

    @Test
    public void subscriberOnlyEpisodeShowsTheRestrictionInsteadOfPlaying() {
        VideoPlayerActivity player = open("harbor-202");

        MainScreenHost.waitFor(() -> restrictionShown(player));
        assertEquals("Subscribe to watch this.", ((TextView) player.findViewById(R.id.video_restriction_text)).getText().toString());
        assertFalse(player.playbackController.hasPlayer());
    }

    private VideoPlayerActivity open(String guid) {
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
        return Robolectric.buildActivity(VideoPlayerActivity.class, VideoPlayerActivity.createIntent(host.main, teaser[0])).setup().get();
    }

    private static boolean restrictionShown(VideoPlayerActivity player) {
        return player.findViewById(R.id.video_restriction_overlay).getVisibility() == View.VISIBLE;
    }
}
