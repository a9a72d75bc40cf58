/*
 * Abstract binding base for a subscribe screen. It exposes five included child bindings and a
 * LinearLayout container as public fields. It also holds two StyledButtonModel variables that
 * subclasses set and push into those children. The constructor links each child to this binding as
 * it stores it.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.welnovio.tceverywhere.global.utils.StyledButtonModel;

public abstract class BaseSubscribeBinding extends ViewDataBinding {
    public final ContentBaseBinding subscribeBlock1;
    public final SubsTextBaseBinding subscribeBlock2;
    public final TextPairBaseBinding subscribeBlock3;
    public final FormBindingBase formBlock;
    public final ItemViewBinding itemBlock;
    public final LinearLayout contentContainer;
    /**
     * Both presenters are set through subclass setters and may be null until assigned.
     */
    protected StyledButtonModel presenter;
    protected StyledButtonModel secondaryPresenter;

    protected BaseSubscribeBinding(Object _bindingComponent, View _root, int _localFieldCount, ContentBaseBinding subscribeBlock1, SubsTextBaseBinding subscribeBlock2, TextPairBaseBinding subscribeBlock3, FormBindingBase formBlock, ItemViewBinding itemBlock, LinearLayout linearLayout, NestedScrollView scrollview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subscribeBlock1 = subscribeBlock1;
        // Makes this binding the child's containing binding, so the child's rebind requests go
        // through this binding; each included block gets the same call.
        setContainedBinding(this.subscribeBlock1);
        this.subscribeBlock2 = subscribeBlock2;
        setContainedBinding(this.subscribeBlock2);
        this.subscribeBlock3 = subscribeBlock3;
        setContainedBinding(this.subscribeBlock3);
        this.formBlock = formBlock;
        setContainedBinding(this.formBlock);
        this.itemBlock = itemBlock;
        setContainedBinding(this.itemBlock);
        this.contentContainer = linearLayout;
    }
}
