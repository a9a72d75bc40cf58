/*
 * Abstract holder for the seven views of the geo-restriction layout, plus the RestrictionViewModel
 * that FragmentRestrictionBinding replaces in setViewModel and reads in executeBindings.
 */
package app.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welnovio.tceverywhere.georestriction.RestrictionViewModel;

public abstract class GeoRestrictionBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView iconImage;

    @NonNull
    public final android.widget.Button firstButton;

    @NonNull
    public final android.widget.Button secondButton;

    @NonNull
    public final android.widget.ImageView bannerImage;

    @NonNull
    public final android.widget.TextView messageText;

    @NonNull
    public final android.widget.TextView subtitleText;

    @NonNull
    public final android.widget.TextView titleText;

    @Bindable protected RestrictionViewModel mViewModel;

    /**
     * Assigns each view to the field of the same name. Callers must pass the views in this order:
     * icon, first button, second button, banner, title, message, subtitle, which differs from the
     * field declaration order.
     */
    protected GeoRestrictionBinding(Object _bindingComponent, View _root, int _localFieldCount,
         android.widget.ImageView iconImage,
         android.widget.Button firstButton,
         android.widget.Button secondButton,
         android.widget.ImageView bannerImage,
         android.widget.TextView titleText,
         android.widget.TextView messageText,
         android.widget.TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.bannerImage = bannerImage;
        this.titleText = titleText;
        this.messageText = messageText;
        this.subtitleText = subtitleText;
    }
}
