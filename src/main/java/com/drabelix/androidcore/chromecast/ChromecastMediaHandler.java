/*
 * Drives playback on a cast receiver through the Cast SDK's RemoteMediaClient. It either loads one
 * item directly or loads and maintains a queue through the inner MediaQueue. The handler and its
 * queue share the session, the client, the play state and a one-shot flag that asks for a
 * controller activity to be launched. A listener registered in the constructor handles every
 * status update: it fires that launcher once, creates a queue if none exists, and brings the queue
 * items in line with the subtitle track active on the receiver. release() unregisters the
 * listeners, and play calls return false after it.
 */
package com.drabelix.androidcore.chromecast;

import android.os.Handler;
import android.util.Log;

import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;

import java.util.ArrayList;
import java.util.List;

public class ChromecastMediaHandler {
    /**
     * Passed to setPreloadTime in seconds for each item built in play and add.
     */
    private static final int PRELOAD_TIME_S = 20;

    public enum MediaState {
        SINGLE_ITEM,
        QUEUE,
    }

    /**
     * Registered on the client in the constructor and unregistered only in release(), so it stays
     * attached when a queue is replaced.
     */
    private PersistentRemoteMediaClientListener persistentRemoteMediaClientListener;
    private CastSession castSession;
    private RemoteMediaClient remoteMediaClient;
    private MediaQueue mediaQueue;
    /**
     * SINGLE_ITEM after the single-item play, QUEUE after createMediaQueue or a queue play, and
     * null until one of these runs.
     */
    private MediaState playState;
    /**
     * Set by every play request and cleared by the next status update, so the controller activity
     * is launched at most once per request.
     */
    private boolean pendingControllerActivityLaunch;
    private ControllerActivityLauncher controllerActivityLauncher;

    public ChromecastMediaHandler(CastSession castSession) {
        persistentRemoteMediaClientListener = new PersistentRemoteMediaClientListener();
        this.castSession = castSession;
        // With a null session no client is fetched and no listener is registered, so every play
        // method returns false.
        if (castSession != null) {
            remoteMediaClient = castSession.getRemoteMediaClient();
            remoteMediaClient.registerCallback(persistentRemoteMediaClientListener);
        }
    }

    public MediaQueue createMediaQueue() {
        return createMediaQueue(null, null, null);
    }

    public MediaQueue createMediaQueue(RemoteMediaClient.Callback remoteMediaClientCallback,
                                       PendingResult.StatusListener pendingResultStatusListener,
                                       ResultCallback<RemoteMediaClient.MediaChannelResult> resultCallback) {
        // The old queue is released first, which unregisters its callback and cancels its pending
        // retry before it is replaced.
        releaseMediaQueue();
        mediaQueue = new MediaQueue(remoteMediaClientCallback, pendingResultStatusListener, resultCallback);
        playState = MediaState.QUEUE;
        return mediaQueue;
    }

    public MediaQueue getMediaQueue() {
        return mediaQueue;
    }

    /**
     * An inner class, so it reads and writes the handler's session, client, play state and launch
     * flag directly. mediaQueueItems holds what is sent to the receiver, and chromecastMediaItems
     * holds the source items.
     */
    public class MediaQueue {
        private List<MediaQueueItem> mediaQueueItems = new ArrayList<>();
        private List<ChromecastMediaItem> chromecastMediaItems = new ArrayList<>();
        private RemoteMediaClient.Callback remoteMediaClientCallback;
        private PendingResult.StatusListener pendingResultStatusListener;
        private String queueSelectedSubtitleName;
        private boolean updateQueueRunning = false;
        /**
         * The no-argument Handler binds to the Looper of the thread that builds the queue. The
         * queue must therefore be created on a thread that has a Looper, and retries run on that
         * thread.
         */
        private Handler handler = new Handler();
        private Runnable updateAction = new Runnable() {
            @Override
            public void run() {
                Log.d(MediaQueue.class.getName(), "updateQueueItems postDelay Run");
                // Cleared before the retry so that updateQueueItems can schedule another one if
                // the receiver is still not ready.
                updateQueueRunning = false;
                updateQueueItems();
            }
        };

        private ResultCallback<RemoteMediaClient.MediaChannelResult> resultCallback;

        public MediaQueue(RemoteMediaClient.Callback remoteMediaClientCallback,
                          PendingResult.StatusListener pendingResultStatusListener,
                          ResultCallback<RemoteMediaClient.MediaChannelResult> resultCallback) {
            this.remoteMediaClientCallback = remoteMediaClientCallback;
            this.pendingResultStatusListener = pendingResultStatusListener;
            this.resultCallback = resultCallback;
        }

        public boolean play() {
            return playInternal(null, 0);
        }

        public boolean play(int startIndex) {
            return playInternal(null, startIndex);
        }

        public boolean play(List<ChromecastMediaItem> chromecastMediaItems) {
            this.chromecastMediaItems = chromecastMediaItems;
            return playInternal(chromecastMediaItems, 0);
        }

        public boolean play(List<ChromecastMediaItem> chromecastMediaItems, int startIndex) {
            this.chromecastMediaItems = chromecastMediaItems;
            return playInternal(chromecastMediaItems, startIndex);
        }

        private boolean playInternal(List<ChromecastMediaItem> mediaItems, int startIndex) {
            if (castSession == null) return false;
            // The client is fetched from the session again on each call instead of reusing the
            // field.
            remoteMediaClient = castSession.getRemoteMediaClient();
            if (remoteMediaClient == null) return false;
            if (remoteMediaClientCallback != null) {
                remoteMediaClient.registerCallback(remoteMediaClientCallback);
            }
            // The next status update from the receiver will launch the controller activity.
            pendingControllerActivityLaunch = true;

            MediaQueueItem[] mediaQueueItemArray;

            // Reset so that the next updateQueueItems compares the receiver's subtitle against no
            // subtitle.
            queueSelectedSubtitleName = null;

            // Without a list, the items collected through add() are loaded. For example, add(a)
            // and add(b) before playback and then play(1) loads [a, b] starting at b.
            if (mediaItems == null) {
                mediaQueueItemArray = new MediaQueueItem[mediaQueueItems.size()];
                mediaQueueItemArray = mediaQueueItems.toArray(mediaQueueItemArray);
            } else {
                mediaQueueItemArray = new MediaQueueItem[mediaItems.size()];
                for (ChromecastMediaItem item : mediaItems) {
                    mediaQueueItems.add(new MediaQueueItem.Builder(item.buildMediaInfo())
                            .setAutoplay(item.isAutoPlay())
                            .setPreloadTime(PRELOAD_TIME_S)
                            .setActiveTrackIds(item.getActiveTrackIds())
                            .setStartTime(item.getStartPoint())
                            .build());
                }
                mediaQueueItemArray = mediaQueueItems.toArray(mediaQueueItemArray);
            }

            playState = MediaState.QUEUE;
            // Repeat is off and no custom data is sent. The call only issues the request, and its
            // outcome arrives through the optional listener and callback.
            PendingResult<RemoteMediaClient.MediaChannelResult> mediaChannelResultPendingResult = remoteMediaClient.queueLoad(mediaQueueItemArray, startIndex, MediaStatus.REPEAT_MODE_REPEAT_OFF, null);

            if (pendingResultStatusListener != null) {
                mediaChannelResultPendingResult.addStatusListener(pendingResultStatusListener);
            }

            if (resultCallback != null) {
                mediaChannelResultPendingResult.setResultCallback(resultCallback);
            }

            // true means the load was requested, not that the receiver accepted it.
            return true;
        }

        void release() {
            // Only the per-queue callback is unregistered; the handler's persistent listener stays
            // registered.
            if (remoteMediaClientCallback != null && remoteMediaClient != null) {
                remoteMediaClient.unregisterCallback(remoteMediaClientCallback);
            }
            remoteMediaClientCallback = null;
            chromecastMediaItems.clear();
            mediaQueueItems.clear();
            // Cancels a pending subtitle retry so it cannot run against the emptied queue.
            handler.removeCallbacks(updateAction);
        }

        public List<ChromecastMediaItem> getChromecastMediaItems() {
            return chromecastMediaItems;
        }

        public List<MediaQueueItem> getMediaQueueItems() {
            return mediaQueueItems;
        }

        /**
         * Without a session or client the item is dropped without notice and neither list changes.
         */
        public void add(ChromecastMediaItem mediaItem) {
            if (castSession == null) return;
            remoteMediaClient = castSession.getRemoteMediaClient();
            if (remoteMediaClient == null) return;

            chromecastMediaItems.add(mediaItem);
            MediaQueueItem mediaQueueItem = new MediaQueueItem.Builder(mediaItem.buildMediaInfo())
                    .setAutoplay(mediaItem.isAutoPlay())
                    .setPreloadTime(PRELOAD_TIME_S)
                    .setStartTime(mediaItem.getStartPoint())
                    .setActiveTrackIds(mediaItem.getActiveTrackIds())
                    .build();
            mediaQueueItems.add(mediaQueueItem);

            // While the receiver is not playing, the item is only kept locally and reaches the
            // receiver with the next play() call that passes no list.
            if (remoteMediaClient.isPlaying()) {
                remoteMediaClient.queueAppendItem(mediaQueueItem, null);
            }
        }

        /**
         * The local lists are cleared even when there is no session; stop() is sent only if a
         * client exists.
         */
        public void clearQueue() {
            chromecastMediaItems.clear();
            mediaQueueItems.clear();

            if (castSession == null) return;
            remoteMediaClient = castSession.getRemoteMediaClient();
            if (remoteMediaClient == null) return;

            remoteMediaClient.stop();
        }

        /**
         * Runs after every receiver status update. It reads the name of the subtitle active on the
         * current item, and if that name differs from the last one applied, it rebuilds every
         * queue item with the subtitle track of the same name active. If subtitles were turned
         * off, every item is rebuilt with no active tracks.
         */
        public void updateQueueItems() {
            Log.d(MediaQueue.class.getName(), "updateQueueItems");

            if (remoteMediaClient == null) {
                return;
            }

            MediaStatus mediaStatus = remoteMediaClient.getMediaStatus();
            // A missing status or an empty remote queue leaves nothing to compare, so a retry is
            // scheduled in 2000 ms.
            if (mediaStatus == null || remoteMediaClient.getMediaQueue().getItemCount() == 0) {
                updateQueuePostDelayed();
                return;
            }

            long[] trackIds = mediaStatus.getActiveTrackIds();
            String newQueueSelectedSubtitleName = null;
            // Each active id is used as an index into the current media's track list, and ids past
            // its end are skipped. Example: with active ids [0, 2] and tracks [audio, video,
            // subtitles named English], id 0 is audio and is passed over, and id 2 is a subtitle,
            // so the name becomes English.
            if (trackIds != null) {
                for (int i = 0; i < trackIds.length; i++) {
                    if (trackIds[i] < mediaStatus.getMediaInfo().getMediaTracks().size()) {
                        MediaTrack mediaTrack = mediaStatus.getMediaInfo().getMediaTracks().get((int)trackIds[i]);
                        if (mediaTrack.getSubtype() == MediaTrack.SUBTYPE_SUBTITLES) {
                            newQueueSelectedSubtitleName = mediaTrack.getName();
                            break;
                        }
                    }
                }
            }

            // Two nulls count as equal. The queue is rebuilt only when the subtitle changed.
            boolean subtitleTrackUnchanged = false;
            if (queueSelectedSubtitleName == null && newQueueSelectedSubtitleName == null) {
                subtitleTrackUnchanged = true;
            } else if (queueSelectedSubtitleName != null && queueSelectedSubtitleName.equals(newQueueSelectedSubtitleName)) {
                subtitleTrackUnchanged = true;
            }

            if (!subtitleTrackUnchanged) {
                mediaQueueItems.clear();
                boolean hadNullMediaQueueItem = false;
                for (int i = 0; i < remoteMediaClient.getMediaQueue().getItemCount(); i++) {
                    MediaQueueItem mediaQueueItem = remoteMediaClient.getMediaQueue().getItemAtIndex(i);
                    Log.d(MediaQueue.class.getName(), "mediaQueueItem = " + mediaQueueItem);

                    if (mediaQueueItem != null) {
                        Log.d(MediaQueue.class.getName(), "mediaQueueItem.getItemId() = " + mediaQueueItem.getItemId());

                        if (newQueueSelectedSubtitleName != null) {
                            // Counts every track, not only subtitles, so it ends at the matching
                            // track's list position. With tracks [video, subtitles German,
                            // subtitles English] and the name English, it reaches 2.
                            int subtitleTrackId = 0;
                            for (MediaTrack mediaTrack : mediaQueueItem.getMedia().getMediaTracks()) {
                                if (mediaTrack.getSubtype() == MediaTrack.SUBTYPE_SUBTITLES) {
                                    if (mediaTrack.getName().equals(newQueueSelectedSubtitleName)) {
                                        mediaQueueItems.add(new MediaQueueItem.Builder(mediaQueueItem).setActiveTrackIds(new long[]{subtitleTrackId}).build());
                                        break;
                                    }
                                }

                                subtitleTrackId++;
                            }
                        } else {
                            // Subtitles are off, so every item is rebuilt with an empty set of
                            // active tracks.
                            mediaQueueItems.add(new MediaQueueItem.Builder(mediaQueueItem).setActiveTrackIds(new long[]{}).build());
                        }
                    } else {
                        // The Cast SDK queue returns null for items it has not fetched yet. In
                        // that case the whole rebuild is retried instead of being sent partially.
                        hadNullMediaQueueItem = true;
                    }
                }

                if (!hadNullMediaQueueItem) {
                    updateQueueRunning = false;
                    // The name is stored only when the update is sent, so a retried attempt still
                    // counts as a change next time.
                    queueSelectedSubtitleName = newQueueSelectedSubtitleName;
                    MediaQueueItem[] mediaQueueItemArray = new MediaQueueItem[mediaQueueItems.size()];
                    mediaQueueItemArray = mediaQueueItems.toArray(mediaQueueItemArray);
                    Log.d(MediaQueue.class.getName(), "passed into remote media client queueUpdateItems");
                    remoteMediaClient.queueUpdateItems(mediaQueueItemArray, null);
                } else {
                    updateQueuePostDelayed();
                }
            }
        }

        private void updateQueuePostDelayed() {
            // The flag keeps at most one retry pending, however many status updates arrive
            // meanwhile.
            if (!updateQueueRunning) {
                updateQueueRunning = true;
                Log.d(MediaQueue.class.getName(), "updateQueueItems create postDelayed");
                handler.postDelayed(updateAction, 2000);
            }
        }

        public String getQueueSelectedSubtitleName() {
            return queueSelectedSubtitleName;
        }

        public boolean isPlaying() {
            // This returns false if the session was nulled by release() or was null from construction.
            if (castSession == null) return false;
            // Also refreshes the shared client field from the session.
            remoteMediaClient = castSession.getRemoteMediaClient();
            return (remoteMediaClient != null && remoteMediaClient.isPlaying());
        }
    }

    public CastSession getCastSession() {
        return castSession;
    }

    public MediaState getPlayState() {
        return playState;
    }

    /**
     * Loads one item directly, without a queue. Unlike the queue methods, it uses the
     * remoteMediaClient field as last set and does not ask the session again.
     */
    public boolean play(ChromecastMediaItem chromecastMediaItem) {
        if (chromecastMediaItem == null) return false;
        if (castSession == null) return false;

        if (remoteMediaClient == null) return false;

        playState = MediaState.SINGLE_ITEM;
        pendingControllerActivityLaunch = true;

        remoteMediaClient.load(chromecastMediaItem.buildMediaInfo(), chromecastMediaItem.buildMediaLoadOptions());
        return true;
    }

    class PersistentRemoteMediaClientListener extends RemoteMediaClient.Callback {
        @Override
        public void onStatusUpdated() {
            // Launches at most once per play request; if no launcher is set, the flag is still
            // cleared.
            if (pendingControllerActivityLaunch) {
                pendingControllerActivityLaunch = false;
                if (controllerActivityLauncher != null) {
                    controllerActivityLauncher.launch();
                }
            }

            // A status update can arrive before any queue exists, for example after a single-item
            // play. createMediaQueue sets the state to QUEUE, so the earlier state is put back and
            // SINGLE_ITEM stays in place; if the earlier state was null, it stays QUEUE.
            if(mediaQueue == null){
                MediaState previousState = playState;
                createMediaQueue();
                if (previousState != null) playState = previousState;
            }
            mediaQueue.updateQueueItems();
        }
    }

    public void setControllerActivityLauncher(ControllerActivityLauncher controllerActivityLauncher) {
        this.controllerActivityLauncher = controllerActivityLauncher;
    }

    /**
     * Afterwards the session and client are null, so the play methods return false, and the
     * persistent listener gets no more updates. The mediaQueue field still holds the released
     * queue.
     */
    public void release() {
        releaseMediaQueue();

        if (remoteMediaClient != null) {
            remoteMediaClient.unregisterCallback(persistentRemoteMediaClientListener);
        }

        remoteMediaClient = null;
        castSession = null;
        controllerActivityLauncher = null;
    }

    /**
     * The queue is released but kept, so getMediaQueue still returns it with emptied lists.
     */
    public void releaseMediaQueue() {
        if (mediaQueue != null) {
            mediaQueue.release();
        }
    }
}
