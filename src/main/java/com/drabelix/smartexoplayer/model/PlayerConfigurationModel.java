/*
 * Mutable holder for player settings that callers fill in through plain setters and read back
 * through getters, with no checks or side effects in either. The setters store the DRM and
 * track-preference objects themselves, so later changes to those objects show through this holder.
 */
package com.drabelix.smartexoplayer.model;

import com.drabelix.smartexoplayer.utils.SmartTrackSelector;

public class PlayerConfigurationModel {

    private DrmConfiguration drm;
    /**
     * Unset fields keep their defaults: zero seek tolerance, tunneling off, and null for the
     * object references.
     */
    private long seekTolerance = 0L;
    private TrackPreferences trackPreferences;
    private SmartTrackSelector.TrackTranslator trackTranslator;
    private boolean useTunneling = false;

    public DrmConfiguration getDrm() {
        return drm;
    }

    public long getSeekTolerance() {
        return seekTolerance;
    }

    public TrackPreferences getTrackPreferences() {
        return trackPreferences;
    }

    public SmartTrackSelector.TrackTranslator getTrackTranslator() {
        return trackTranslator;
    }

    public boolean isUseTunneling() {
        return useTunneling;
    }

    public void setDrm(DrmConfiguration drm) {
        this.drm = drm;
    }

    public void setSeekTolerance(long seekTolerance) {
        this.seekTolerance = seekTolerance;
    }

    public void setTrackPreferences(TrackPreferences trackPreferences) {
        this.trackPreferences = trackPreferences;
    }

    public void setTrackTranslator(SmartTrackSelector.TrackTranslator trackTranslator) {
        this.trackTranslator = trackTranslator;
    }

    public void setUseTunneling(boolean useTunneling) {
        this.useTunneling = useTunneling;
    }
}
