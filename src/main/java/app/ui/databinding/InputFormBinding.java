/*
 * Abstract data-binding base for an input form layout, exposing its container and text input
 * layout and holding a StyledButtonModel for subclasses to bind.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.drabelix.androidcore.utils.CustomEditText;
import com.drabelix.androidcore.utils.StyleableTextInputLayout;
import com.welnovio.tceverywhere.global.utils.StyledButtonModel;

public abstract class InputFormBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final StyleableTextInputLayout inputLayout;

  protected StyledButtonModel viewModel;

  protected InputFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, LinearLayout container, CustomEditText editText,
      StyleableTextInputLayout inputLayout, TextView subTitle, TextView title) {
    // localFieldCount tells ViewDataBinding how many observable fields the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.inputLayout = inputLayout;
  }

}
