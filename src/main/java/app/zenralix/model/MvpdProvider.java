/*
 * Immutable value for one provider entry, copied field by field from the Firebase response.
 */
package app.zenralix.model;

import com.drabelix.sinclairapi.data.response.firebase.MvpdProviderResponse;

/**
 * One TV provider (MVPD) as the provider list shows it. A provider that is not enabled is listed
 * but can't be picked.
 */
public class MvpdProvider {
    private final String id;
    private final String name;
    private final String imageUrl;
    private final boolean enabled;

    /**
     * The values are read once here, so later changes to the response object don't reach this
     * provider; a null provider throws a NullPointerException.
     */
    public MvpdProvider(MvpdProviderResponse.Provider provider) {
        this.id = provider.getId();
        this.name = provider.getName();
        this.imageUrl = provider.getImageUrl();
        this.enabled = provider.isEnabled();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
