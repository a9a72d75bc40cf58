/*
 * Holds the geo-restriction screen's state as pairs of LiveData, each content value beside its own
 * visibility flag, so the layout observes content and visibility separately. The getters hand out
 * each value typed as read-only LiveData, so observers cannot set it through them.
 */
package com.welnovio.tceverywhere.georestriction;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.drabelix.androidcore.utils.ImageSpecification;

/**
 * State of the geo-restriction screen (fragment_restriction): its texts, images, buttons and
 * which of them show. Every part starts hidden and empty.
 */
public class RestrictionViewModel extends ViewModel {

    /**
     * No initial value: the LiveData holds nothing until one is set, so observers receive nothing
     * before then.
     */
    private final MutableLiveData<String> title = new MutableLiveData<>();
    /**
     * Starts false, so a part shows only once its own flag is set to true, whatever its content
     * holds.
     */
    private final MutableLiveData<Boolean> titleVisible = new MutableLiveData<>(false);
    private final MutableLiveData<String> subtitle = new MutableLiveData<>();
    private final MutableLiveData<Boolean> subtitleVisible = new MutableLiveData<>(false);
    private final MutableLiveData<String> message = new MutableLiveData<>();
    private final MutableLiveData<Boolean> messageVisible = new MutableLiveData<>(false);
    /**
     * Image values come as ImageSpecification, not as drawables or resource ids.
     */
    private final MutableLiveData<ImageSpecification> background = new MutableLiveData<>();
    private final MutableLiveData<Boolean> backgroundVisible = new MutableLiveData<>(false);
    private final MutableLiveData<ImageSpecification> icon = new MutableLiveData<>();
    private final MutableLiveData<Boolean> iconVisible = new MutableLiveData<>(false);
    private final MutableLiveData<String> buttonText = new MutableLiveData<>();
    private final MutableLiveData<Boolean> buttonVisible = new MutableLiveData<>(false);
    private final MutableLiveData<String> secondaryText = new MutableLiveData<>();
    private final MutableLiveData<Boolean> secondaryVisible = new MutableLiveData<>(false);
    /** Horizontal bias of the background image in its constraint layout; 0.5 centres it. */
    private final MutableLiveData<Float> alpha = new MutableLiveData<>(0.5f);

    /**
     * Each getter returns the same object every time, upcast, so an observer registered once sees
     * every later change.
     */
    public LiveData<String> getTitle() { return title; }
    public LiveData<Boolean> getTitleVisible() { return titleVisible; }
    public LiveData<String> getSubtitle() { return subtitle; }
    public LiveData<Boolean> getSubtitleVisible() { return subtitleVisible; }
    public LiveData<String> getMessage() { return message; }
    public LiveData<Boolean> getMessageVisible() { return messageVisible; }
    public LiveData<ImageSpecification> getBackground() { return background; }
    public LiveData<Boolean> getBackgroundVisible() { return backgroundVisible; }
    public LiveData<ImageSpecification> getIcon() { return icon; }
    public LiveData<Boolean> getIconVisible() { return iconVisible; }
    public LiveData<String> getButtonText() { return buttonText; }
    public LiveData<Boolean> getButtonVisible() { return buttonVisible; }
    public LiveData<String> getSecondaryText() { return secondaryText; }
    public LiveData<Boolean> getSecondaryVisible() { return secondaryVisible; }
    /**
     * Observers receive 0.5 until the value is changed.
     */
    public LiveData<Float> getAlpha() { return alpha; }
}
