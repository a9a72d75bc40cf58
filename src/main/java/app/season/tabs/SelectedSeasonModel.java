/*
 * Holds one HeroTeaserViewModel for the season screen and tells bound layouts when it changes; the
 * getter and setter are the whole path.
 */
package app.season.tabs;

import com.welnovio.tceverywhere.widgets.teaser.binding.HeroTeaserViewModel;
import com.drabelix.androidcore.utils.BasisObservable;

/**
 * Holds the hero of the season (or teaser) on screen, which the show layouts bind to.
 */
public class SelectedSeasonModel extends BasisObservable {

    private HeroTeaserViewModel selectedSeason;

    public HeroTeaserViewModel getSelectedSeason() {
        return selectedSeason;
    }

    public void setSelectedSeason(HeroTeaserViewModel selectedSeason) {
        // The notify runs on every set, even when the same model or null is set again, so the
        // bindings always refresh.
        this.selectedSeason = selectedSeason;
        // 55 is the generated binding id of heroTeaserViewModel
        notifyPropertyChanged(55);
    }
}
