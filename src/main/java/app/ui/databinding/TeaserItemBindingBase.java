/*
 * Abstract binding base for a teaser item layout. It exposes the title, icon and two text views as
 * public fields and keeps a TeaserItemViewModel in a protected field for a subclass to bind.
 * Unlike the card base, it declares no setItem.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import carousel.adapter.TeaserItemViewModel;

public abstract class TeaserItemBindingBase extends ViewDataBinding {

    public final TextView titleView;
    public final ImageView iconView;
    public final TextView primaryText;
    public final TextView secondaryText;
    protected TeaserItemViewModel item;

    protected TeaserItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView, ImageView iconView, TextView primaryText, TextView secondaryText
        ) {
        // _localFieldCount tells the base binding how many observables the subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

}
