/*
 * Callback that receives the clicked view and the teaser model behind it. TeaserViewModel's click
 * handler invokes it.
 */
package com.welnovio.tceverywhere.widgets.teaser.view.listener;

import android.view.View;

import com.drabelix.dal.model.teaser.ApiTeaserModel;

public interface TeaserClickListener {
    void onTeaserClick(View view, ApiTeaserModel apiTeaserModel);
}
