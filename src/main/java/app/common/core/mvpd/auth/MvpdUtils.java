/*
 * Adds an encoded title to the link that a restricted item is authorized with. It also resolves a
 * brand's provider id, falling back to an id that the caller gives.
 */
package app.common.core.mvpd.auth;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * Helpers for the TV-provider (MVPD) sign-in: the link a restricted item is authorized and loaded
 * with, and the provider a brand is tied to.
 */
public final class MvpdUtils {

    /**
     * Brands that only accept their own provider, by the brand key SettingsFragment passes.
     */
    private static final Map<String, String> BRAND_MVPD_IDS = new HashMap<>();

    private MvpdUtils() {
    }

    /**
     * The resource comes from a status reason "mvpd://resource"; the title names it for the
     * provider.
     */
    public static String buildAuthUrl(String resourceId, String title) {
        return resourceId + (resourceId.contains("?") ? "&" : "?") + "title=" + Uri.encode(title == null ? "" : title);
    }

    public static String getMvpdId(String brandKey, String fallback) {
        // A brand with no entry gets null here, so the fallback is returned.
        String mvpdId = BRAND_MVPD_IDS.get(brandKey);
        return mvpdId != null ? mvpdId : fallback;
    }
}
