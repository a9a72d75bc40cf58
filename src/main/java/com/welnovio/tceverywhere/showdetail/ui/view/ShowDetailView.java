/*
 * Callbacks a presenter uses to push show detail, teaser or collection lists, titles, errors and
 * an empty-response notice to the screen, and to hide the list.
 */
package com.welnovio.tceverywhere.showdetail.ui.view;

import com.welnovio.tceverywhere.global.ui.view.BackPressHandler;
import com.drabelix.dal.model.show.ApiGroupListModel;
import com.drabelix.dal.model.show.ShowDetailModel;
import com.drabelix.dal.model.teaser.ApiTeaserModel;

import java.util.List;

public interface ShowDetailView extends BackPressHandler {
    void showDetail(ShowDetailModel model);
    void showEmptyResponse();
    void showError(String er);
    void showTeasers(List<ApiTeaserModel> teasers);
    void showCollections(List<ApiGroupListModel> collections);
    void setTitle(String title);
    void hideRecyclerView();

}
