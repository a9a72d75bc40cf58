/*
 * Abstract data binding whose one bound variable is a StyledButtonModel item, kept in a protected
 * field and supplied by a concrete subclass through setItem.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welnovio.tceverywhere.global.utils.StyledButtonModel;

public abstract class ItemViewBinding extends ViewDataBinding {
  protected StyledButtonModel item;
  
  protected ItemViewBinding(Object paramObject, View paramView, int paramInt, TextView paramTextView1, TextView paramTextView2) {
    super(paramObject, paramView, paramInt);
  }
  
  public abstract void setItem(StyledButtonModel paramStyledButtonModel);
}
