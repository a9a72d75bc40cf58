/*
 * A TeaserData that also keeps the API teaser model it was built from, so the original model can
 * be recovered from a converted teaser.
 */
package com.welnovio.tceverywhere.widgets.teaser.model;

import com.drabelix.dal.model.teaser.ApiTeaserModel;

public class ApiTeaserData extends TeaserData {
    private ApiTeaserModel apiModel;

    public ApiTeaserData(ApiTeaserModel apiTeaser) {
        apiModel = apiTeaser;
    }

    public static ApiTeaserModel unwrapTeaser(TeaserData teaserData) {
        // Null input returns null; input that is some other TeaserData subtype makes the cast
        // throw ClassCastException.
        ApiTeaserData apiTeaserData = (ApiTeaserData)teaserData;
        if (apiTeaserData==null) {
            return null;
        } else {
            return apiTeaserData.getApiModel();
        }
    }

    public ApiTeaserModel getApiModel() {
        return apiModel;
    }
}
