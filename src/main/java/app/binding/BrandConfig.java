/*
 * Singleton that turns the build's brand string resource into a start Route and exposes
 * brand-dependent flags. These flags are whether the brand is the one routed to Splash, whether a
 * video event tracking URL is configured, and which provider ids count as SSO along with the URL
 * for each. The Android Context is not held directly; it is fetched from Koin's root scope the
 * first time getContext runs, so Koin must be started before getBrand or anything that calls it.
 * The SSO id set and URL map are built once at class initialization and shared by all callers.
 */
package app.binding;

import android.content.Context;

import com.adobe.adobepass.accessenabler.models.Mvpd;
import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.global.AppConfig;
import com.welnovio.tceverywhere.global.Route;

import java.util.HashMap;
import java.util.HashSet;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.qualifier.Qualifier;

public final class BrandConfig implements KoinComponent {
    private BrandConfig() {

    }

    @Override
    @NotNull
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    @NotNull
    public final Route getBrand() {
        String brand = getContext().getString(R.string.brand);
        // Unknown brand strings fall to Home, the same as "hummingbird"; for example "welnovio"
        // yields Settings2.
        switch (brand) {
            case "welnovio":
                return Route.Settings2.INSTANCE;

            case "marqueesports":
                return Route.Splash.INSTANCE;

            case "hummingbird":
                return Route.Home.INSTANCE;

            default:
                return Route.Home.INSTANCE;
        }
    }

    @Nullable
    public final String getMvpdUrl(@NotNull String mvpdId) {
        // Returns null for any id not in mvpdUrls; only "Comcast_SSO" has an entry.
        return mvpdUrls.get(mvpdId);
    }

    public final boolean isMarqueeBrand() {
        // getBrand returns Splash only for "marqueesports", so this is true for exactly that brand
        // string.
        return getBrand().equals(Route.Splash.INSTANCE);
    }

    public final boolean hasVideoEventTrackUrl() {
        CharSequence videoEventTrackUrl = AppConfig.videoEventTrackUrl;
        // An empty string counts as no tracking URL configured.
        return videoEventTrackUrl.length() > 0;
    }

    /**
     * The toolbar shows the signed-in provider's logo only for brands that have SSO providers.
     */
    public final boolean isProviderLogoSupported() {
        // ssoMvpdIds is one static set not keyed by brand, so the result is the same for every
        // brand.
        return !ssoMvpdIds.isEmpty();
    }

    public final boolean isSsoMvpd(@Nullable Mvpd mvpd) {
        // A null provider is treated as not SSO.
        return (mvpd != null) && ssoMvpdIds.contains(mvpd.getId());
    }

    private final Context getContext() {
        // The lazy is created with LazyThreadSafetyMode.NONE, so its first access takes no lock;
        // Koin is queried on that first call and the result reused afterwards.
        return (Context) contextLazy.getValue();
    }

    public static final BrandConfig INSTANCE;

    static
    {
        BrandConfig instance = new BrandConfig();
        INSTANCE = instance;
        // The singleton is passed as the KoinComponent so the provider can call getKoin on it, and
        // the null qualifier and parameters request the default Context binding.
        contextLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ContextProvider(instance, null, null));
        ssoMvpdIds = SetsKt.hashSetOf(new String[] {"Comcast_SSO"});
        mvpdUrls = MapsKt.hashMapOf(TuplesKt.to("Comcast_SSO", "https://www.xfinity.com/stream/"));
    }

    private static final Lazy contextLazy;
    private static final HashSet<String> ssoMvpdIds;
    private static final HashMap<String, String> mvpdUrls;

    // Resolves the Context from Koin on first access of contextLazy
    public static final class ContextProvider extends Lambda implements Function0 {
        @Override
        @NotNull
        public final Object invoke() {
            return this.koinComponent.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(Context.class), this.qualifier, this.parameters);
        }

        public ContextProvider(KoinComponent koinComponent, Qualifier qualifier, Function0 parameters) {
            // Arity 0 matches Function0, which takes no arguments.
            super(0);
            this.koinComponent = koinComponent;
            this.qualifier = qualifier;
            this.parameters = parameters;
        }

        final KoinComponent koinComponent;
        final Qualifier qualifier;
        final Function0 parameters;
    }

}
