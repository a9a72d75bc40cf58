/*
 * Exposes one API page model to data binding, plus a countdown value that callers push in from
 * outside. Most getters pass a page field straight through. The button title and the station logo
 * unwrap optional nested data and return null when it is absent. setTimeLeftMillis stores the
 * remaining time and raises a binding change, and getTimeLeftText formats the stored value as
 * minutes and seconds.
 */
package com.welnovio.tceverywhere.widgets.autocity;

import com.drabelix.dal.model.pagelayout.ApiPageModel;
import com.drabelix.dal.model.teaser.ApiTeaserModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import org.joda.time.LocalTime;

public final class PageViewModel
extends androidx.databinding.BaseObservable {
    private final ApiPageModel pageModel;
    /**
     * Remaining countdown in milliseconds; it stays at zero until setTimeLeftMillis is first
     * called.
     */
    private long timeLeftMillis;

    public PageViewModel(@NotNull ApiPageModel apiPageModel) {
        Intrinsics.checkNotNullParameter(apiPageModel, "apiPageModel");
        this.pageModel = apiPageModel;
    }

    public final String getBackground() {
        return this.pageModel.getBackground();
    }

    @Nullable
    public final String getButtonTitle() {
        String buttonTitle;
        // A page without a button yields a null title rather than throwing.
        ApiTeaserModel apiTeaserModel = this.pageModel.getButton();
        if (apiTeaserModel != null) {
            buttonTitle = apiTeaserModel.getTitle();
        } else {
            buttonTitle = null;
        }
        return buttonTitle;
    }

    public final String getPromoText() {
        return this.pageModel.getPromoText();
    }

    @Nullable
    public final String getStationLogo() {
        String logo;
        List<String> list = this.pageModel.getStationLogo();
        if (list != null) {
            // Only the first logo is used; a null or empty list gives null.
            logo = kotlin.collections.CollectionsKt.firstOrNull(list);
        } else {
            logo = null;
        }
        return logo;
    }

    public final String getStationText() {
        return this.pageModel.getStationText();
    }

    public final String getSubTitle() {
        return this.pageModel.getSubTitle();
    }

    @NotNull
    public final String getTimeLeftText() {
        // Treats the millis as a time of day and prints only minutes and seconds, so 75000 ms
        // gives "01:15" and 3725000 ms (1 h 2 min 5 s) gives "02:05".
        String timeLeftText = LocalTime.fromMillisOfDay(this.timeLeftMillis).toString("mm:ss");
        Intrinsics.checkNotNullExpressionValue(timeLeftText, "LocalTime.fromMillisOfDa\u2026meLeft).toString(\"mm:ss\")");
        return timeLeftText;
    }

    public final String getTitle() {
        return this.pageModel.getDisplayTitle();
    }

    public final void setTimeLeftMillis(long timeLeftMillis) {
        this.timeLeftMillis = timeLeftMillis;
        // The value is stored before the change is raised, so observers that re-read the view
        // model see the new time.
        this.notifyPropertyChanged(74);
    }
}
