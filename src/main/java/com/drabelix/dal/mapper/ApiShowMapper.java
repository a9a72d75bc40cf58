/*
 * Reorganises a mapped page layout into a ShowDetailModel for a show screen. Pages are walked in
 * order. A Hero page supplies the hero teaser, and season list and season grid pages are grouped
 * into seasons by title. Standard, grid, recommended, poster and latest list pages become plain
 * groups. Groups, seasons and the season selector data are set on the model only when they are
 * non-empty.
 */
package com.drabelix.dal.mapper;

import com.drabelix.androidcore.utils.KeyValueModel;
import com.drabelix.dal.model.pagelayout.ApiPageLayoutModel;
import com.drabelix.dal.model.pagelayout.ApiPageModel;
import com.drabelix.dal.model.show.ApiGroupListModel;
import com.drabelix.dal.model.show.ShowDetailModel;
import com.drabelix.dal.model.teaser.ApiSeasonListModel;
import com.drabelix.dal.model.teaser.ApiTeaserModel;
import com.drabelix.dal.model.teaser.TeaserType;

import java.util.ArrayList;
import java.util.List;

public class ApiShowMapper {

    /**
     * Season teasers take the show name from a Hero page that comes before them; without one they
     * get none.
     */
    public static ShowDetailModel fromShowResponse(ApiPageLayoutModel pageLayoutModel) {
        ShowDetailModel showDetailModel = new ShowDetailModel();
        List<ApiSeasonListModel> seasons = new ArrayList<>();
        List<KeyValueModel> seasonSelectorData = new ArrayList<>();
        List<ApiGroupListModel> groups = new ArrayList<>();
        for (ApiPageModel page : pageLayoutModel.getPage()) {
            // A later Hero page replaces an earlier one, and its first teaser is the one used.
            if (page.getType() == TeaserType.Hero)
                showDetailModel.setHeroTeaser(page.getApiTeaserModels().get(0));
            if (page.getType() == TeaserType.Season_list || page.getType() == TeaserType.SeasonGrid_list) {
                // Pages with the same title join one season; for example, two Season_list pages
                // titled "S1" and one titled "S2" give season S1 with two groups and season S2
                // with one.
                ApiSeasonListModel season = getSeasonListModel(seasons, page.getTitle());
                if (season == null) {
                    season = new ApiSeasonListModel();
                    // The title doubles as the season ID, and the first page with that title sets
                    // the season's selected flag and UUID.
                    season.setId(page.getTitle());
                    season.setSelected(page.isSelected());
                    season.setUuid(page.getPageComponentUuid());
                    season.setGroups(new ArrayList<>());
                    seasons.add(season);
                    // The selector entry uses the title as both key and value.
                    seasonSelectorData.add(new KeyValueModel(season.getId(), page.getTitle()));
                }
                ApiGroupListModel group = new ApiGroupListModel();
                group.setSeasonId(season.getId());
                group.setUuid(page.getPageComponentUuid());
                group.setTitle(page.getDisplayTitle());
                group.setTeasers(new ArrayList<>());
                for (ApiTeaserModel teaserModel : page.getApiTeaserModels()) {
                    // The page's teaser models are changed in place, taking the hero title seen so
                    // far.
                    teaserModel.setShowName(showDetailModel.getHeroTeaser() == null ? null : showDetailModel.getHeroTeaser().getTitle());
                    teaserModel.setSeasonName(season.getId());
                    group.getTeasers().add(teaserModel);
                }
                // A page without teasers adds no group, but its season is still created.
                if (group.getTeasers().size() > 0) season.getGroups().add(group);
            }
            if (page.getType() == TeaserType.Standard_list || page.getType() == TeaserType.Grid_list
                    || page.getType() == TeaserType.Recommended_list || page.getType() == TeaserType.Poster_list
                    || page.getType() == TeaserType.Latest_list) {
                ApiGroupListModel group = new ApiGroupListModel();
                group.setUuid(page.getPageComponentUuid());
                group.setTitle(page.getDisplayTitle());
                // The group shares the page's teaser list rather than a copy.
                group.setTeasers(page.getApiTeaserModels());
                groups.add(group);
            }
        }

        if (!groups.isEmpty())
            showDetailModel.setGroups(groups);
        if (!seasons.isEmpty()) {
            showDetailModel.setSeasons(seasons);
            showDetailModel.setSeasonSelectorData(seasonSelectorData);
        }
        return showDetailModel;
    }

    /**
     * Looks up {@link ApiSeasonListModel}, which ID matches the one given
     * @param seasons list of {@link ApiSeasonListModel}
     * @param id {@link String} season ID
     * @return {@link ApiSeasonListModel} with matching ID or null if not found
     */
    private static ApiSeasonListModel getSeasonListModel(List<ApiSeasonListModel> seasons, String id) {
        for (ApiSeasonListModel seasonList : seasons) {
            // A season with a null ID never matches, so every page with a null title starts a new
            // season.
            if (seasonList.getId() != null && seasonList.getId().equals(id))
                return seasonList;
        }
        return null;
    }

}
