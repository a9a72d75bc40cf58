/*
 * Holds a category screen's toolbar title as an observable property, plus a view reference that
 * bindView stores.
 */
package app.showcategory.model;

import com.welnovio.tceverywhere.showcategory.ui.view.ShowCategoryView;
import com.drabelix.androidcore.utils.BasisObservable;

/**
 * The title of the "see all" screen, bound to its toolbar.
 */
public class CategoryTitleModel extends BasisObservable {

    private ShowCategoryView view;
    private String title;

    public void bindView(ShowCategoryView view) {
        this.view = view;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        // Only the title is observed; bindView changes no binding and sends no notification.
        this.title = title;
        // 143 is the generated binding id of title
        notifyPropertyChanged(143);
    }
}
