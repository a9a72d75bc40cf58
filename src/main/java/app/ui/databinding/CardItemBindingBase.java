/*
 * Abstract binding base for a card layout. It exposes the title, description, price and icon views
 * and two layout containers as public fields, and holds a TeaserViewModel for a concrete subclass
 * to bind. Every subclass must supply setItem.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welnovio.tceverywhere.widgets.teaser.view.model.TeaserViewModel;

public abstract class CardItemBindingBase extends ViewDataBinding {

    public final TextView titleView;
    public final RelativeLayout contentLayout;
    public final TextView descriptionView;
    public final RelativeLayout actionLayout;
    public final ImageView iconView;
    public final TextView priceView;
    /**
     * Protected so that a subclass's setItem can store the model it binds. It stays null until one
     * is set.
     */
    protected TeaserViewModel item;

    protected CardItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView, RelativeLayout contentLayout, TextView descriptionView, RelativeLayout actionLayout
        , ImageView iconView, TextView priceView) {
        // _localFieldCount tells the base binding how many observables the subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.descriptionView = descriptionView;
        this.actionLayout = actionLayout;
        this.iconView = iconView;
        this.priceView = priceView;
    }
    public abstract void setItem(@Nullable TeaserViewModel item);

}
