/*
 * Abstract data binding for a button layout. It keeps the Button and label TextView passed at
 * construction as public fields and holds a StyledButtonModel that a concrete subclass receives
 * through setViewModel.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welnovio.tceverywhere.global.utils.StyledButtonModel;

public abstract class AppButtonBinding extends ViewDataBinding {
  public final Button actionButton;
  
  public final TextView labelText;
  
  protected StyledButtonModel viewModel;
  
  protected AppButtonBinding(Object paramObject, View paramView, int paramInt, Button paramButton, TextView paramTextView) {
    super(paramObject, paramView, paramInt);
    this.actionButton = paramButton;
    this.labelText = paramTextView;
  }
  
  /**
   * TeaserCardBinding calls this on its two included button bindings while applying its own
   * values, then runs their pending bindings in the same pass.
   */
  public abstract void setViewModel(StyledButtonModel paramStyledButtonModel);
}
