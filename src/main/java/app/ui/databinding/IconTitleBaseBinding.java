/*
 * Base for layouts with an icon and a title. It keeps the two views as public fields and holds the
 * SuggestionItemViewModel item, which subclasses such as SearchSuggestionItemBinding set and bind
 * into those views.
 */
package app.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.search.viewmodel.SuggestionItemViewModel;

public abstract class IconTitleBaseBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.TextView title;
    // variables
    protected SuggestionItemViewModel item;

    protected IconTitleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull android.widget.ImageView icon
        , @NonNull android.widget.TextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
    }
}
