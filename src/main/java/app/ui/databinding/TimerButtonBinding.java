/*
 * Abstract binding base for a timer button layout. It holds seven view references, including a
 * TimerButton and a station logo, plus a PageViewModel for subclasses to bind.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welnovio.tceverywhere.widgets.autocity.PageViewModel;
import com.welnovio.tceverywhere.widgets.autocity.TimerButton;

public abstract class TimerButtonBinding extends ViewDataBinding {
    public final TextView buttonTitle;
    public final TimerButton timerButton;
    public final ImageView stationLogo;
    public final TextView timeLeftText;
    public final TextView promoText;
    public final TextView stationText;
    public final TextView subTitleText;
    /**
     * Null until a subclass assigns it.
     */
    protected PageViewModel pageModel;

    /**
     * Stores the views as given; unlike the concrete bindings in this package, it clears no tags
     * and requests no bind.
     */
    protected TimerButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView buttonTitle, TimerButton timerButton, ImageView stationLogo, TextView timeLeftText, TextView promoText, TextView stationText, TextView subTitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonTitle = buttonTitle;
        this.timerButton = timerButton;
        this.stationLogo = stationLogo;
        this.timeLeftText = timeLeftText;
        this.promoText = promoText;
        this.stationText = stationText;
        this.subTitleText = subTitleText;
    }

    /**
     * Each concrete binding decides how the PageViewModel is stored and applied to the views.
     */
    public abstract void setItem(PageViewModel pageViewModel);
}
