/*
 * Tracks the cast session for the whole app through one shared instance, creating or releasing a
 * ChromecastMediaHandler as sessions start, resume or end. Host activities call init once, then
 * report lifecycle steps through setChromecastState, which registers the listeners held here with
 * the CastContext. They also supply the menu item that has the route button and an optional
 * launcher for the expanded controller. When a device appears, a one-time introductory overlay is
 * shown over that button and removed after two seconds. onActivityDestroyed drops everything tied
 * to an activity but keeps the session and handler.
 */
package com.drabelix.androidcore.chromecast;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.google.android.gms.cast.framework.SessionManagerListener;

public class ChromecastPresenter {

    private static final String TAG = "ChromecastPresenter";

    public static final int DELAY_TWO_SECS = 2000;

    /**
     * Created eagerly when the class loads, so the no-argument Handler below binds to the Looper
     * of whichever thread first touches this class.
     */
    private static final ChromecastPresenter instance = new ChromecastPresenter();

    private MenuItem mediaRouteMenuItem;

    private CastContext castContext;

    private Context context;

    private ChromecastMediaHandler mediaHandler;

    private CastSession castSession;

    private CastStateListener castStateListener;

    private SessionManagerListener<CastSession> sessionManagerListener;

    private ControllerActivityLauncher controllerActivityLauncher;

    private ChromecastConnectListener chromecastConnectListener;

    private IntroductoryOverlay introductoryOverlay;

    /**
     * Set once the timed removal has run, after which no overlay is shown again while the process
     * lives.
     */
    private boolean hasBeenShowIntroduction = false;

    private Handler handler = new Handler();

    /**
     * Runs two seconds after an overlay is shown, ending the introduction even if the user never
     * dismissed it.
     */
    private Runnable overlayRemoveAction = new Runnable() {
        @Override
        public void run() {
            if (introductoryOverlay != null) {
                introductoryOverlay.remove();
            }
            introductoryOverlay = null;
            hasBeenShowIntroduction = true;
        }
    };

    /**
     * The listeners are only built here; they are registered with the CastContext later, in
     * setChromecastState.
     */
    private ChromecastPresenter() {
        setupCastListener();
        setUpCastStateListener();
    }

    private void doShowIntroductoryOverlay() {
        // Skips the overlay while one is on screen, after the introduction was completed, or when
        // no route menu item is known.
        if (introductoryOverlay != null || hasBeenShowIntroduction || mediaRouteMenuItem == null) {
            return;
        }

        View view = mediaRouteMenuItem.getActionView();
        // A zero-sized view has not been laid out yet, and the overlay has nothing to point at.
        if (view == null || view.getWidth()<=0 || view.getHeight()<=0) {
            return;
        }

        Activity activity = getActivity(view.getContext());
        if (activity == null) {
            return;
        }

        IntroductoryOverlay.Builder builder = new IntroductoryOverlay.Builder(
                activity, mediaRouteMenuItem)
                .setTitleText(activity.getResources().getString(R.string.chromecast_introducing_cast))
                .setOnOverlayDismissedListener(new IntroductoryOverlay.OnOverlayDismissedListener() {
                    @Override
                    public void onOverlayDismissed() {
                        introductoryOverlay = null;
                    }
                });

        // The attribute defaults to true, so the overlay is single-time unless the theme sets it
        // to false.
        TypedArray typedArray = activity.obtainStyledAttributes(new int[]{R.attr.castIntroOverlaySingleTime});
        boolean isSingleTime = typedArray.getBoolean(0, true);
        if (isSingleTime) {
            builder = builder.setSingleTime();
        }
        typedArray.recycle();

        typedArray = activity.obtainStyledAttributes(new int[]{R.attr.castIntroOverlayBackgroundColor});
        // Reads a resource id rather than a color value; 0 means the theme gave none, and the SDK
        // default color is kept.
        int color = typedArray.getResourceId(0, 0);
        if (color > 0) {
            builder.setOverlayColor(color);
        }
        typedArray.recycle();

        introductoryOverlay = builder.build();
        introductoryOverlay.show();
        handler.postDelayed(overlayRemoveAction, DELAY_TWO_SECS);
    }

    /**
     * Unwraps nested ContextWrappers until it reaches an Activity, returning null when the chain
     * ends at a context that is not a wrapper.
     */
    private static Activity getActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }

            if (!(context instanceof ContextWrapper)) {
                break;
            }

            context = ((ContextWrapper) context).getBaseContext();
        }

        return null;
    }

    public static ChromecastPresenter getInstance() {
        return instance;
    }

    /**
     * Inflates the detail menu, wires the Cast route button into its media_route_menu_item and
     * records that item so overlays can point at it.
     */
    public static MenuItem inflateChromecastMenu(Activity activity, Menu menu) {
        activity.getMenuInflater().inflate(R.menu.detail, menu);
        MenuItem menuItem = CastButtonFactory.setUpMediaRouteButton(
                activity.getApplicationContext(),
                menu, R.id.media_route_menu_item);
        getInstance().setMediaRouteMenuItem(menuItem);
        return menuItem;
    }

    private void setUpCastStateListener() {
        castStateListener = new CastStateListener() {
            @Override
            public void onCastStateChanged(int state) {
                // Any state other than no devices means a receiver can be picked, which is when
                // the overlay is worth showing.
                if (state != CastState.NO_DEVICES_AVAILABLE) {
                    showIntroductoryOverlay();
                }
            }
        };
    }

    private void setupCastListener() {
        sessionManagerListener = new SessionManagerListener<CastSession>() {

            // Ending, resume failure and start failure all lead to the same disconnect path;
            // suspension only logs and keeps the session and handler.
            @Override
            public void onSessionEnded(CastSession session, int error) {
                Log.e(TAG, "onSessionEnded: " + error);
                onApplicationDisconnected(error);
            }

            @Override
            public void onSessionEnding(CastSession session) {
                Log.i(TAG, "onSessionEnding");
            }

            @Override
            public void onSessionResumed(CastSession session, boolean wasSuspended) {
                Log.i(TAG, "onSessionResumed");
                onApplicationConnected(session);
            }

            @Override
            public void onSessionResumeFailed(CastSession session, int error) {
                Log.e(TAG, "onSessionResumeFailed: " + error);
                onApplicationDisconnected(error);
            }

            @Override
            public void onSessionResuming(CastSession session, String sessionId) {
                Log.i(TAG, "onSessionResuming");
            }

            @Override
            public void onSessionStarted(CastSession session, String sessionId) {
                Log.i(TAG, "onSessionStarted");
                onApplicationConnected(session);
            }

            @Override
            public void onSessionStartFailed(CastSession session, int error) {
                Log.e(TAG, "onSessionStartFailed: " + error);
                onApplicationDisconnected(error);
            }

            @Override
            public void onSessionStarting(CastSession session) {
                Log.i(TAG, "onSessionStarting");
            }

            @Override
            public void onSessionSuspended(CastSession session, int error) {
                Log.e(TAG, "onSessionSuspended: " + error);
            }

            // An existing handler is kept only when it was built around the same session.
            private void onApplicationConnected(CastSession castSession) {
                boolean sessionChanged = ChromecastPresenter.this.castSession != castSession;
                ChromecastPresenter.this.castSession = castSession;
                if (mediaHandler != null && sessionChanged) {
                    mediaHandler.release();
                    mediaHandler = null;
                }
                if (mediaHandler == null) {
                    mediaHandler = new ChromecastMediaHandler(ChromecastPresenter.this.castSession);
                    mediaHandler.setControllerActivityLauncher(controllerActivityLauncher);
                }

                if (chromecastConnectListener != null) {
                    chromecastConnectListener.onApplicationConnected(castSession);
                }
            }

            private void onApplicationDisconnected(int error) {
                // Assigns the outer field, since this method has no parameter of that name.
                castSession = null;

                if (mediaHandler != null) {
                    mediaHandler.release();
                }
                mediaHandler = null;

                if (chromecastConnectListener != null) {
                    chromecastConnectListener.onApplicationDisconnected(error);
                }
            }
        };
    }

    /**
     * Does nothing when init failed and castContext stayed null.
     */
    public void changeReceiverId(String receiverId) {
        if (castContext != null) {
            castContext.setReceiverApplicationId(receiverId);
        }
    }

    /**
     * Creates a handler on demand even with no session, passing a null castSession;
     * onApplicationConnected later replaces it when the session differs.
     */
    public ChromecastMediaHandler getMediaHandler() {
        if (mediaHandler == null) {
            mediaHandler = new ChromecastMediaHandler(castSession);
            mediaHandler.setControllerActivityLauncher(controllerActivityLauncher);
        }
        return mediaHandler;
    }

    public MenuItem getMediaRouteMenuItem() {
        return mediaRouteMenuItem;
    }

    public SessionManagerListener<CastSession> getSessionManagerListener() {
        return sessionManagerListener;
    }

    /**
     * CastContext.getSharedInstance can throw, for example when Play services are missing; the
     * exception is swallowed and castContext stays null, turning most methods here into no-ops.
     */
    public void init(Context context) {
        this.context = context;
        try {
            castContext = CastContext.getSharedInstance(context);
            setChromecastState(ChromecastState.CREATE);
        } catch (Exception ex) {
            castContext = null;
        }
    }

    public boolean isChromecastConnected() {
        return castSession != null;
    }

    /**
     * Removes the pending timed removal first so it cannot run against an activity that is going
     * away.
     */
    public void onActivityDestroyed() {
        handler.removeCallbacks(overlayRemoveAction);
        if (introductoryOverlay != null) {
            introductoryOverlay.remove();
            introductoryOverlay = null;
        }
        mediaRouteMenuItem = null;
        chromecastConnectListener = null;
        controllerActivityLauncher = null;
        if (mediaHandler != null) {
            mediaHandler.setControllerActivityLauncher(null);
        }
    }

    public void setChromecastConnectListener(ChromecastConnectListener chromecastConnectListener) {
        this.chromecastConnectListener = chromecastConnectListener;
    }

    /**
     * The session listener is added on every call, including PAUSE; only the cast state listener
     * is toggled. CREATE and RESUME also check the current state at once, because the listener
     * fires only on later changes.
     */
    public void setChromecastState(ChromecastState chromecastState) {
        if (castContext == null) {
            return;
        }

        castContext.getSessionManager().addSessionManagerListener(
                getSessionManagerListener(),
                CastSession.class
        );
        switch (chromecastState) {
            case CREATE:
            case RESUME:
                castContext.addCastStateListener(castStateListener);
                if (castContext.getCastState() != CastState.NO_DEVICES_AVAILABLE) {
                    showIntroductoryOverlay();
                }
                break;
            case PAUSE:
                castContext.removeCastStateListener(castStateListener);
                break;
        }
    }

    public void setMediaRouteMenuItem(MenuItem mediaRouteMenuItem) {
        this.mediaRouteMenuItem = mediaRouteMenuItem;
    }

    /**
     * The launcher captures the activity, so onActivityDestroyed must clear it; passing null
     * clears it immediately.
     */
    public void setupExtendedActivityLauncher(final Activity activity) {
        if (activity == null) {
            controllerActivityLauncher = null;
        } else {
            controllerActivityLauncher = new ControllerActivityLauncher() {
                @Override
                public void launch() {
                    Intent intent = new Intent(activity, ExpandedControlsActivity.class);
                    activity.startActivity(intent);
                }
            };
        }

        if (mediaHandler != null) {
            mediaHandler.setControllerActivityLauncher(controllerActivityLauncher);
        }
    }

    /**
     * The actual display is posted to the calling thread's message queue so the menu item's view
     * has a chance to be laid out before its size is checked.
     */
    public void showIntroductoryOverlay() {
        if (introductoryOverlay != null) {
            introductoryOverlay.remove();
        }

        if ((mediaRouteMenuItem != null) && mediaRouteMenuItem.isVisible()) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    doShowIntroductoryOverlay();
                }
            });
        }
    }

    public enum PlaybackLocation {
        LOCAL,
        REMOTE,
    }

    public enum ChromecastState {
        CREATE,
        PAUSE,
        RESUME,
    }

}
