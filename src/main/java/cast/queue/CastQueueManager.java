/*
 * Turns a starting teaser into a one-item Cast queue and keeps casting by reloading with the next
 * teaser when that item ends. castTeaser stores the teaser and runs a TeaserLoader. The loader
 * resolves non-final teasers to their full document, asks the up-next service when a teaser has no
 * video URL, and reports through QueueCallback. After a successful load the loader silently
 * advances currentTeaser to the up-next teaser, so the shared currentTeaser names what should play
 * next. The remote-media callback detects the end of the queue, releases it and reloads from
 * currentTeaser through PlayListener, which builds and plays the Cast queue.
 */
package cast.queue;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.framework.media.MediaQueue;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.material.snackbar.Snackbar;
import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.global.AppConfig;
import com.welnovio.tceverywhere.global.ui.view.BaseActivity;
import com.welnovio.tceverywhere.global.utils.ChromecastMediaFactory;
import com.drabelix.androidcore.chromecast.ChromecastMediaHandler;
import com.drabelix.androidcore.chromecast.ChromecastPresenter;
import com.drabelix.dal.ApiCallback;
import com.drabelix.dal.model.teaser.ApiTeaserModel;
import com.drabelix.dal.model.teaser.UpNextModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the Chromecast queue from teasers and restarts it when the last item finishes.
 */
public class CastQueueManager {

    /**
     * Receives the loaded casting queue or the error that stopped loading it.
     */
    public interface QueueCallback{
        void onLoaded(List<ApiTeaserModel> teasers);
        void onError(Throwable throwable);
    }

    /**
     * Internal completion signal for one load chain; the receiver judges the outcome from the
     * teasers list rather than from anything passed in.
     */
    private interface LoadCallback{
        void onComplete();
    }

    /**
     * Each instance runs one load chain and owns its own teasers list, so a new loader is created
     * per load. Reusing one would keep the previous item and skip adding new ones, since a teaser
     * is only added while the list is empty.
     */
    private class TeaserLoader{
        private List<ApiTeaserModel> teasers = new ArrayList<>();
        private QueueCallback callback;

        private void loadDocument(ApiTeaserModel teaserModel, LoadCallback callback){
            // A non-final teaser with a document URL is first resolved through the activity's data
            // layer. The response re-enters this method via onDocumentLoaded until a final
            // document, or one without a URL, is reached.
            if(!teaserModel.isFinalDocument() && teaserModel.getDocumentUrl() != null){
                activity.getSinclairDal().getVodDocument(teaserModel.getDocumentUrl(), new ApiCallback<ApiTeaserModel>() {
                    @Override
                    public void onResponse(ApiTeaserModel response) {
                        onDocumentLoaded(response, callback);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // A failure after the queue already has an item is not an error, and the
                        // chain just ends, as happens during the silent up-next fetch. With
                        // nothing loaded, the error goes straight to the QueueCallback and
                        // bypasses the LoadCallback.
                        if(teasers.size() > 0){
                            finish(callback);
                        }else{
                            TeaserLoader.this.callback.onError(throwable);
                        }
                    }
                });
            }else{
                // Reaching a final document makes it the current teaser. Only one teaser is ever
                // added, and only if it has a video URL. For example, a final document with a null
                // video URL and an empty list goes to loadUpNext, whose result comes back here.
                currentTeaser = teaserModel;
                if(currentTeaser.getVideoUrl() != null && teasers.size() < 1){
                    teasers.add(currentTeaser);
                }
                if (teasers.size() < 1) {
                    loadUpNext(currentTeaser, currentTeaser.getLocalStreamOfUpNextModels(), callback);
                }else{
                    finish(callback);
                }
            }
        }

        /**
         * Requests the teaser that follows the given one.
         * @param singleTeaser teaser to find the next one for
         * @param upNextTeasers up-next stream of the teaser
         * @param callback called when loading is finished
         */
        private void loadUpNext(final ApiTeaserModel singleTeaser, final List<UpNextModel> upNextTeasers, final LoadCallback callback){
            activity.getSinclairDal().getUpNextTeaser(AppConfig.upNextServiceUrl, singleTeaser, upNextTeasers, new ApiCallback<ApiTeaserModel>() {
                @Override
                public void onResponse(ApiTeaserModel response) {
                    onDocumentLoaded(response, callback);
                }

                @Override
                public void onFailure(Throwable throwable) {
                    // Clearing currentTeaser on failure stops the end-of-queue handler from
                    // reloading, because that handler returns when currentTeaser is null.
                    currentTeaser = null;
                    finish(callback);
                }
            });
        }

        private void onDocumentLoaded(ApiTeaserModel response, final LoadCallback callback){

            if(response != null){
                // The up-next stream is carried from the current teaser onto each fetched document
                // so later up-next requests still see it. This reads currentTeaser, which
                // castTeaser sets before the loader starts.
                response.setLocalStreamOfUpNextModels(currentTeaser.getLocalStreamOfUpNextModels());
                loadDocument(response, callback);
            }else{
                // A null response ends the chain; start then reports an error only if no teaser
                // was added.
                finish(callback);
            }
        }

        /**
         * Advances the current teaser to the up-next one without reporting back.
         */
        private void fetchUpNextSilently(){
            // The no-op callback means only the side effect matters: the chain moves currentTeaser
            // to the next final document, or sets it to null if the up-next request fails.
            loadUpNext(currentTeaser, currentTeaser.getLocalStreamOfUpNextModels(), new LoadCallback() {
                @Override
                public void onComplete() {
                }
            });
        }

        private void finish(LoadCallback callback){
            callback.onComplete();
        }

        public void start(final QueueCallback callback, ApiTeaserModel teaserModel){
            this.callback = callback;

            LoadCallback loadCallback = new LoadCallback() {
                @Override
                public void onComplete() {
                    // The outcome depends only on whether a teaser was added, so an empty list
                    // becomes a generic error.
                    if(teasers.size() > 0){
                        callback.onLoaded(teasers);
                        // Runs after onLoaded, so the next reload of the queue starts from the
                        // following teaser rather than replaying the same one.
                        fetchUpNextSilently();
                    }else{
                        callback.onError(new Throwable("Failed to load casting queue."));
                    }
                }
            };

            loadDocument(teaserModel, loadCallback);

        }
    }

    private static CastQueueManager instance;

    /**
     * Shared by all loaders and callbacks: castTeaser sets it, the loaders advance it or null it,
     * and the end-of-queue handler reads it when the queue is reloaded.
     */
    private ApiTeaserModel currentTeaser;
    /**
     * Supplies the data layer, container view, strings and styling, so setActivity must run before
     * casting starts.
     */
    private BaseActivity activity;
    private PlayListener playListener = new PlayListener();


    /**
     * Chooses between reloading at once and asking the user through a Snackbar when the queue
     * finishes.
     */
    private static boolean repeatQueue = true;

    /**
     * Lazily creates the single shared manager on first call.
     */
    public static CastQueueManager getInstance() {
        if(instance == null){
            instance = new CastQueueManager();
        }

        return instance;
    }

    private class PlayListener implements QueueCallback{

        @Override
        public void onLoaded(List<ApiTeaserModel> teasers) {
            // Builds a new Cast queue wired to this manager's end-of-queue and status listeners,
            // and starts playing at index 0, the only item.
            ChromecastPresenter.getInstance().getMediaHandler().createMediaQueue(getRemoteCallback(), getStatusListener(), null)
                    .play(ChromecastMediaFactory.createMediaItems(teasers), 0);
        }

        @Override
        public void onError(Throwable throwable) {

        }
    }

    private void loadQueue(QueueCallback callback){
        // A fresh loader starts with an empty teasers list. It begins from currentTeaser, the
        // teaser fetched silently after the previous load.
        new TeaserLoader().start(callback, currentTeaser);
    }

    /**
     * When the last queue item finishes, restarts the queue or offers to restart it.
     */
    public RemoteMediaClient.Callback getRemoteCallback(){
        return new RemoteMediaClient.Callback() {
            // The two ids start out different, so the end-of-queue check cannot match before both
            // have been read from the receiver. Each call to getRemoteCallback gets its own pair.
            int currentId = -1;
            int endOfQueueId = -2;

            @Override
            public void onStatusUpdated() {
                ChromecastMediaHandler mediaHandler = ChromecastPresenter.getInstance().getMediaHandler();
                RemoteMediaClient r = mediaHandler.getCastSession().getRemoteMediaClient();

                // currentId is only updated while there is a current item, so it keeps its last
                // value through updates that report none.
                if (r.getCurrentItem() != null) {
                    currentId = r.getCurrentItem().getItemId();

                    if (r.getCurrentItem().getActiveTrackIds() != null && r.getCurrentItem().getActiveTrackIds().length > 0) {
                        MediaTrack mediaTrack;
                        for (long track : r.getCurrentItem().getActiveTrackIds()) {
                            mediaTrack = r.getCurrentItem().getMedia().getMediaTracks().get((int) track);

                            if (mediaTrack.getSubtype() == MediaTrack.SUBTYPE_SUBTITLES) {
                                mediaTrack.getName();
                                break;
                            }
                        }
                    }
                }

                MediaQueue q = r.getMediaQueue();
                if(q != null && q.getItemCount() > 0) {
                    // Id of the last queue item; with one item it equals currentId while that item
                    // is current.
                    endOfQueueId = q.itemIdAtIndex(q.getItemCount() - 1);
                }

                boolean isIdleAndFinished = false;
                if (r.getPlayerState() == MediaStatus.PLAYER_STATE_IDLE) {
                    if (r.getIdleReason() == MediaStatus.IDLE_REASON_FINISHED)
                        isIdleAndFinished = true;
                }

                // Matches only when the last item was current and the player went idle because
                // playback finished, not because it was stopped, interrupted or failed.
                if ((currentId == endOfQueueId) && isIdleAndFinished) {
                    ViewGroup container = activity.getContainerView();
                    // Without a container for the Snackbar or a teaser to load next, nothing is
                    // done and the finished queue is left in place.
                    if(container == null || currentTeaser == null){
                        return;
                    }

                    if(repeatQueue){
                        // The old queue is released before loadQueue creates a new one.
                        mediaHandler.releaseMediaQueue();
                        loadQueue(playListener);
                    }else{
                        mediaHandler.releaseMediaQueue();

                        // The indefinite duration keeps the prompt visible until the user taps OK,
                        // which dismisses it and loads the next queue.
                        Snackbar sb = Snackbar.make(container, activity.getString(R.string.casting_queue_finished), Snackbar.LENGTH_INDEFINITE);
                        TextView sbText = sb.getView().findViewById(com.drabelix.dal.R.id.snackbar_text);
                        if(sbText != null){
                            // Text and action colours come from the styling model's colour
                            // strings; Color.parseColor throws IllegalArgumentException if a
                            // string is not a valid colour.
                            sbText.setTextColor(Color.parseColor(activity.getStylingModel().getPageDark().getText()));
                        }
                        sb.setAction("OK", new View.OnClickListener(){
                            @Override
                            public void onClick(View view) {
                                sb.dismiss();
                                loadQueue(playListener);
                            }
                        }).setActionTextColor(Color.parseColor(activity.getStylingModel().getAccent().getPrimary()));


                        sb.show();
                    }
                }
            }
        };
    }

    /**
     * Logs failed cast requests, informs the user and releases the media queue.
     */
    public PendingResult.StatusListener getStatusListener(){
        return new PendingResult.StatusListener() {
            @Override
            public void onComplete(Status status) {
                // Any non-zero code is treated as a failed request, since 0 is the success code.
                if (status.getStatusCode() != 0) {
                    Log.e(ChromecastMediaHandler.class.getName(), "PendingResult.StatusListener onComplete");
                    Log.e(ChromecastMediaHandler.class.getName(), "Status resolution = " +  status.getResolution());
                    Log.e(ChromecastMediaHandler.class.getName(), "Status code = " +  status.getStatusCode());
                    Log.e(ChromecastMediaHandler.class.getName(), "Status message = " +  status.getStatusMessage());
                    Toast.makeText(activity, "We have experienced problem with casting to your device. Code = " + status.getStatusCode(), Toast.LENGTH_LONG).show();
                    ChromecastPresenter.getInstance().getMediaHandler().releaseMediaQueue();
                }
            }
        };
    }

    /**
     * Stores the teaser and loads the casting queue starting from it.
     * @param callback notified with the loaded queue or the error
     * @param teaser first teaser of the queue
     */
    public void castTeaser(QueueCallback callback, ApiTeaserModel teaser){
         // Set before the loader starts, because the loader reads currentTeaser's up-next stream
         // when a fetched document arrives.
         currentTeaser = teaser;
         TeaserLoader teaserLoader = new TeaserLoader();
         teaserLoader.start(callback, teaser);
    }

    public void setActivity(BaseActivity activity){
        this.activity = activity;
    }
}
