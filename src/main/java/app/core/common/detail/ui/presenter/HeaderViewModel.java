/*
 * Exposes bindable texts and visibilities for the detail panel, all computed on read from the
 * single teaser that setTeaser stores. A null teaser makes every text null and every visibility
 * GONE. setTeaser notifies the binding, so the layout reads these getters again.
 */
package app.core.common.detail.ui.presenter;

import android.content.Context;
import android.view.View;

import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.videodetail.ui.view.VideoDetailView;
import com.drabelix.androidcore.utils.BasisObservable;
import com.drabelix.dal.model.teaser.ApiTeaserModel;
import com.drabelix.dal.model.teaser.TeaserStatusModel;

/**
 * The detail panel under the player: the teaser's title and summary, its length, and the
 * restriction note while the teaser is blocked for this user.
 */
public class HeaderViewModel extends BasisObservable {

    private final Context context;
    private VideoDetailView view;
    private ApiTeaserModel teaser;

    public HeaderViewModel(Context context) {
        this.context = context;
    }

    public void attachView(VideoDetailView view) {
        this.view = view;
    }

    /**
     * The accent colour is the theme's; the panel's texts keep the layout's colours.
     */
    public void setTeaser(ApiTeaserModel teaser, String accentPrimaryColor) {
        this.teaser = teaser;
        // Notifies the bound properties together, because every getter below depends on the teaser
        // that was just replaced.
        notifyPropertiesChanged(143, 21, 27, 29, 108, 101);
    }

    public String getTitle() {
        return teaser != null ? teaser.getTitle() : null;
    }

    public String getSubtitle() {
        return teaser != null ? teaser.getSummary() : null;
    }

    /**
     * The length in whole minutes, e.g. 1500 s gives "25 min"; live teasers have none.
     */
    public String getBadgeText() {
        // Only computed while the badge is visible, so teaser is non-null here. Integer division
        // rounds down and max keeps short items at 1; for example, 30 s and 89 s both give "1
        // min".
        return getBadgeVisibility() == View.VISIBLE ? context.getString(R.string.video_detail_duration, Math.max(1, teaser.getDurationSec() / 60)) : null;
    }

    public int getBadgeVisibility() {
        // Hidden for live teasers and for a zero or negative duration.
        return teaser != null && !teaser.isLive() && teaser.getDurationSec() > 0 ? View.VISIBLE : View.GONE;
    }

    /**
     * The restriction note and its label show while the teaser's state is "blocked".
     */
    public int getDurationVisibility() {
        TeaserStatusModel status = teaser != null ? teaser.getStatus() : null;
        // The state is compared exactly, so any other value, or a missing status, hides the note.
        return status != null && "blocked".equals(status.getState()) ? View.VISIBLE : View.GONE;
    }

    public String getCtaText() {
        // Reuses the visibility check, so teaser and status are known to be non-null before the
        // display text is read.
        return getDurationVisibility() == View.VISIBLE ? teaser.getStatus().getDisplayText() : null;
    }
}
