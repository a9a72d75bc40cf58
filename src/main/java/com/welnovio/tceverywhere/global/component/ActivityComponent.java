/*
 * Declares the activity-level injection graph. It extends AppComponent, so anything injected
 * through it can also reach all application bindings, and it adds the current Activity and
 * Context. Each inject method fills the injectable members of one specific activity type.
 */
package com.welnovio.tceverywhere.global.component;

import android.app.Activity;
import android.content.Context;

import com.welnovio.tceverywhere.adobepass.ui.view.MvpdProviderSelectionActivity;
import com.welnovio.tceverywhere.adobepass.ui.view.MvpdWebViewActivity;
import com.welnovio.tceverywhere.elrara.ui.view.ElraraForgotPwActivity;
import com.welnovio.tceverywhere.elrara.ui.view.ElraraInappActivity;
import com.welnovio.tceverywhere.elrara.ui.view.ElraraLoginActivity;
import com.welnovio.tceverywhere.elrara.ui.view.ElraraPwSentActivity;
import com.welnovio.tceverywhere.elrara.ui.view.ElraraSubscribeActivity;
import com.welnovio.tceverywhere.elrara.ui.view.ElraraTermsActivity;
import com.welnovio.tceverywhere.global.ui.view.MainActivity;
import com.welnovio.tceverywhere.splash.ui.view.SplashActivity;
import com.welnovio.tceverywhere.video.ui.view.VideoPlayerActivity;

public interface ActivityComponent extends AppComponent {
    /**
     * Each target must be the concrete activity class named here; injecting a subclass through
     * this method fills only the members visible to this type.
     */
    void injectSplash(SplashActivity target);
    void injectMain(MainActivity target);
    void injectElraraSubscribe(ElraraSubscribeActivity target);
    void injectElraraLogin(ElraraLoginActivity target);
    void injectElraraInapp(ElraraInappActivity target);
    void injectElraraForgotPw(ElraraForgotPwActivity target);
    void injectElraraTerms(ElraraTermsActivity target);
    void injectElraraPwSent(ElraraPwSentActivity target);
    void injectMvpdProviderSelection(MvpdProviderSelectionActivity target);
    void injectMvpdWebView(MvpdWebViewActivity target);
    void injectVideoPlayer(VideoPlayerActivity target);

    /**
     * Both come from ActivityModule, where context() returns the same activity object, not the
     * application context.
     */
    Activity activity();
    Context context();
}
