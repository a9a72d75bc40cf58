/*
 * Tracks the music-stream volume and tells registered listeners the new, previous and maximum
 * values whenever it changes. Adding the first listener registers a settings observer, and
 * removing the last one unregisters it, so the observer is live only while someone is listening.
 * Each observed change reads the current volume, stores it as previousVolume for the next change,
 * and passes both values to every listener. notifyCurrentVolume triggers the same dispatch on
 * demand.
 */
package com.drabelix.smartexoplayer.utils;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

public class VolumeControlsHelper {
    private Context context;

    private int previousVolume;
    private ContentObserver observer;
    private List<VolumeChangeListener> listeners;

    public VolumeControlsHelper(Context context) {
        this.context = context;
        listeners = new ArrayList<>();
    }

    private void dispatchVolumeChanged() {
        AudioManager manager = getAudioManager();
        int newVolume = manager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVolume = manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        // The old value is saved before it is overwritten so listeners see the transition, e.g.
        // stored 5 and now 7 gives onVolumeChanged(7, 5, max).
        int oldVolume = previousVolume;
        previousVolume = newVolume;

        dispatchVolumeChanged(newVolume, oldVolume, maxVolume);
    }

    private AudioManager getAudioManager() {
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    private void registerListener() {
        // new Handler() uses the calling thread's looper, so onChange and every listener callback
        // run on that thread.
        observer = new ContentObserver(new Handler()) {

            @Override
            public void onChange(boolean selfChange) {
                super.onChange(selfChange);
                dispatchVolumeChanged();
            }
        };

        // Seeds the stored volume so the first change reports a real old value instead of the
        // field's default of 0.
        previousVolume = getAudioManager().getStreamVolume(AudioManager.STREAM_MUSIC);
        // With notifyForDescendants set to true, any change under Settings.System fires a
        // dispatch, so listeners can receive calls where newVolume equals oldVolume.
        context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, observer);
    }

    public void addVolumeChangeListener(VolumeChangeListener listener) {
        listeners.add(listener);

        // Only one observer is registered, however many listeners are added.
        if (observer == null) {
            registerListener();
        }
    }

    public void hideVolumeControls() {
        getAudioManager().adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_SAME,
            0);
    }

    public boolean isMuted() {
        return getAudioManager().getStreamVolume(AudioManager.STREAM_MUSIC) == 0;
    }

    public void notifyCurrentVolume() {
        dispatchVolumeChanged();
    }

    public void removeVolumeChangeListener(VolumeChangeListener listener) {
        listeners.remove(listener);

        // List.remove drops one occurrence, so a listener added twice must be removed twice before
        // the observer is unregistered; nulling it lets a later add register again.
        if (listeners.size() == 0 && observer != null) {
            context.getContentResolver().unregisterContentObserver(observer);
            observer = null;
        }
    }

    public void showVolumeControls() {
        // Flag 1 is AudioManager.FLAG_SHOW_UI, which shows the system volume panel while
        // ADJUST_SAME leaves the level unchanged.
        getAudioManager().adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_SAME,
            1);
    }

    private void dispatchVolumeChanged(int newVolume, int oldVolume, int maxVolume) {
        for (VolumeChangeListener listener : listeners) {
            listener.onVolumeChanged(newVolume, oldVolume, maxVolume);
        }
    }

    public interface VolumeChangeListener {

        void onVolumeChanged(int newVolume, int oldVolume, int maxVolume);
    }
}
