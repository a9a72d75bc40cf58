/*
 * Declares the callbacks SmartPlayer's listeners receive for client-side ad events and errors.
 */
package com.drabelix.smartexoplayer.ads;

import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;

/**
 * Receives the IMA ad events and errors of the ads that SmartPlayer plays from a source's ad tag.
 */
public interface SmartAdListener {

    /**
     * Receives every IMA ad event, whatever its type.
     */
    void onAdEvent(AdEvent adEvent);

    void onAdError(AdErrorEvent adErrorEvent);
}
