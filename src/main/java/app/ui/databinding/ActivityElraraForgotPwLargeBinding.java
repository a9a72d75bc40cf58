/*
 * Binds a forgot-password screen that extends InputFormBinding and includes a button layout.
 * setState registers a StyledButtonModel as local field 0 and stores it. executeBindings applies
 * the model's accent colour to the input layout's selected border and hands the model to the
 * included button binding, whose own bindings run in the same pass. Property changes on the model
 * reach onChangeState and become dirty bits.
 */
package app.ui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.welnovio.tceverywhere.global.utils.StyledButtonModel;

public class ActivityElraraForgotPwLargeBinding extends InputFormBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;

  private static final android.util.SparseIntArray viewsWithIds;
  static {
    // Nine binding slots; slot 3, the frame layout, includes the button layout, whose binding
    // lands in slot 4.
    includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
    includes.setIncludes(3, 
            new java.lang.String[] {"widget_app_button"},
            new int[] {4},
            new int[] {com.sbgtv.marqueesports.R.layout.widget_app_button});
    // Views looked up by id fill slots 5 to 8; slots 0 to 3 come from tagged views.
    viewsWithIds = new android.util.SparseIntArray();
    viewsWithIds.put(com.sbgtv.marqueesports.R.id.channel_logo, 5);
    viewsWithIds.put(com.sbgtv.marqueesports.R.id.reset_title, 6);
    viewsWithIds.put(com.sbgtv.marqueesports.R.id.reset_msg, 7);
    viewsWithIds.put(com.sbgtv.marqueesports.R.id.forgot_pw_username, 8);
  }
  // views
  private final android.widget.RelativeLayout rootLayout;
  private final android.widget.FrameLayout containerLayout;
  private final AppButtonBinding appButton;
  // dirty flag
  private  long dirtyFlags = -1L;

  public ActivityElraraForgotPwLargeBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
  }
  private ActivityElraraForgotPwLargeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field is observed: the state model registered in setState.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[1]
        , (com.drabelix.androidcore.utils.CustomEditText) bindings[8]
        , (com.drabelix.androidcore.utils.StyleableTextInputLayout) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        );
    // Tags are cleared once the views are held in fields.
    this.container.setTag(null);
    this.inputLayout.setTag(null);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.containerLayout = (android.widget.FrameLayout) bindings[3];
    this.containerLayout.setTag(null);
    this.appButton = (AppButtonBinding) bindings[4];
    // Links the included button binding to this one, so the button's rebind requests are routed
    // through this binding.
    setContainedBinding(this.appButton);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and reset under the lock, so a notification arriving mid-pass sets
    // fresh bits and schedules another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int stateAccentColor = 0;
    com.welnovio.tceverywhere.global.utils.StyledButtonModel state = this.viewModel;

    // Bits: 0x1 is a replaced model or field id 0, 0x2 is field id 1, and 0x4 is invalidateAll.
    // The border colour uses mask 0x7 and refreshes on any of them. The button model uses 0x5, so
    // a field id 1 change (0x2) updates only the border colour.
    if ((dirtyFlags & 0x7L) != 0) {
      if (state != null) {
        // read state.accentColor
        stateAccentColor = state.getAccentColor();
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // Without a model the border colour is 0.
      this.inputLayout.setSelectedBorderColor(stateAccentColor);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      this.appButton.setViewModel(state);
    }
    // Runs the included button binding's pending work now, so it updates in the same pass as this
    // layout.
    executeBindingsOn(appButton);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included button also counts, since executeBindings drives it.
    if (appButton.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 lies in both masks, and the button binding is invalidated as well, so everything is
        // rewritten.
        dirtyFlags = 0x4L;
    }
    appButton.invalidateAll();
    requestRebind();
  }

  private static final int BR_state = 0;
  // field ids are the generated BR values
  private boolean onChangeState(StyledButtonModel state, int fieldId) {
    // Field id 0 sets 0x1, like replacing the model; field id 1 sets 0x2. Any other id returns
    // false, so no rebind is requested.
    if (fieldId == BR_state) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 1) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeState((com.welnovio.tceverywhere.global.utils.StyledButtonModel) object, fieldId);
    }
    return false;
  }

  public void setState(com.welnovio.tceverywhere.global.utils.StyledButtonModel State) {
    // Moves the change listener from the previous model to the new one, so only the current
    // model's notifications mark this binding dirty.
    updateRegistration(0, State);
    this.viewModel = State;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(157);
    super.requestRebind();
  }
  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The owner is passed on so the included binding shares it.
    this.appButton.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only id 157 is accepted; any other id returns false, and a value of the wrong type fails on
    // the cast.
    if (157 == variableId) {
      setState((com.welnovio.tceverywhere.global.utils.StyledButtonModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

}
