/*
 * Turns a menu response into a list of ApiMenuModel entries, one per top-level navigation item,
 * each with one level of mapped children. Every entry gets its fields copied and a selectable
 * flag. Some page categories also get a placeholder path when the server sent none. The children's
 * own children are not mapped.
 */
package com.drabelix.dal.mapper;

import com.drabelix.dal.model.menu.ApiMenuModel;
import com.drabelix.dal.model.pagelayout.PageLayoutCategory;
import com.drabelix.sinclairapi.data.response.menu.MenuResponse;
import com.drabelix.sinclairapi.data.response.menu.Navigation;

import java.util.ArrayList;
import java.util.List;

public class ApiMenuMapper {

    /**
     * Only null or empty paths are touched. Settings, Search and Epg types get a fixed
     * placeholder, while any other or unrecognised type keeps the value it had; for example, a
     * Feed item with a null path stays null.
     */
    private static void fixMissingPath(Navigation navigation, ApiMenuModel model) {
        if (model.getPath() == null || model.getPath().isEmpty()) {
            PageLayoutCategory category = PageLayoutCategory.valueFor(navigation.getType());
            String path = model.getPath();
            if (category != null) {
                switch (category) {
                    case Settings:
                        path = "missing-settings-path";
                        break;
                    case Search:
                        path = "missing-search-path";
                        break;
                    case Epg:
                        path = "missing-epg-path";
                }
            }
            model.setPath(path);
        }
    }

    public static List<ApiMenuModel> fromMenuResponse(MenuResponse menuResponse) {
        List<ApiMenuModel> apiMenuModels = new ArrayList<>();

        for (Navigation navigation : menuResponse.getNavigation()) {
            ApiMenuModel apiMenuModel = new ApiMenuModel();
            apiMenuModel.setColorScheme(navigation.getColorScheme());
            apiMenuModel.setImage(navigation.getImage());
            apiMenuModel.setPath(navigation.getPath());

            // Runs after setPath, since it reads the path just copied from the navigation.
            fixMissingPath(navigation, apiMenuModel);

            apiMenuModel.setTitle(navigation.getTitle());
            apiMenuModel.setType(navigation.getType());
            apiMenuModel.setId(navigation.getUuid());
            // Children are checked on the raw navigation, so a parent with any children is never
            // selectable.
            apiMenuModel.setSelectable(isSelectable(navigation));

            List<Navigation> navigationChildren = navigation.getChildren();
            List<ApiMenuModel> apiMenuChildrenModels = new ArrayList<>();
            if (navigationChildren != null) {
                for (Navigation navigationChild : navigationChildren) {
                    ApiMenuModel apiMenuChildrenModel = new ApiMenuModel();
                    apiMenuChildrenModel.setColorScheme(navigationChild.getColorScheme());
                    apiMenuChildrenModel.setImage(navigationChild.getImage());
                    apiMenuChildrenModel.setPath(navigationChild.getPath());
                    apiMenuChildrenModel.setTitle(navigationChild.getTitle());
                    apiMenuChildrenModel.setType(navigationChild.getType());
                    apiMenuChildrenModel.setId(navigationChild.getUuid());
                    // A child's flag depends on its own children in the response, even though
                    // those are not mapped below it.
                    apiMenuChildrenModel.setSelectable(isSelectable(navigationChild));

                    fixMissingPath(navigationChild, apiMenuChildrenModel);

                    apiMenuChildrenModels.add(apiMenuChildrenModel);
                }
            }
            apiMenuModel.setChildren(apiMenuChildrenModels);

            apiMenuModels.add(apiMenuModel);
        }
        return apiMenuModels;
    }

    /**
     * False for items that open a submenu and for Epg, Feed, Search, Settings and Text types; true
     * for every other type, including one that valueFor does not recognise.
     */
    private static boolean isSelectable(Navigation navigation) {
        if (hasChildren(navigation))
            return false;

        PageLayoutCategory category = PageLayoutCategory.valueFor(navigation.getType());
        if (category != null) {
            switch (category) {
                case Epg:
                case Feed:
                case Search:
                case Settings:
                case Text:
                    return false;
                default:
                    return true;
            }
        }
        return true;
    }

    private static boolean hasChildren(Navigation navigation) {
        // Both null and an empty list count as no children.
        return navigation.getChildren() != null
                && navigation.getChildren().size() > 0;
    }
}
