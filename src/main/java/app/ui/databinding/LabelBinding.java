/*
 * Abstract data binding for a teaser label layout. The constructor passes the root and
 * observable-field count to ViewDataBinding and keeps the title, subtitle, description and icon
 * views as public fields. A concrete subclass receives the HeroTeaserViewModel through
 * setViewModel.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welnovio.tceverywhere.global.utils.TextViewEllipsizing;
import com.welnovio.tceverywhere.widgets.teaser.binding.HeroTeaserViewModel;

public abstract class LabelBinding extends ViewDataBinding {
  public final TextViewEllipsizing descriptionText;
  
  public final ImageView iconView;
  
  public final TextView subtitleText;
  
  public final TextView titleText;
  
  protected HeroTeaserViewModel viewModel;
  
  protected LabelBinding(Object paramObject, View rootView, int localFieldCount, TextView titleText, TextViewEllipsizing descriptionText, TextView subtitleText, ConstraintLayout constraintLayout, ImageView iconView) {
    // localFieldCount is the number of observable slots a subclass may register with
    // updateRegistration; ViewDataBinding sizes its listener table from it.
    super(paramObject, rootView, localFieldCount);
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.subtitleText = subtitleText;
    this.iconView = iconView;
  }
  
  public abstract void setViewModel(HeroTeaserViewModel paramHeroTeaserViewModel);
}
