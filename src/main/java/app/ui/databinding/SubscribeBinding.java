/*
 * Binds a scrolling subscribe screen built from five included block layouts inside one container,
 * fed by two StyledButtonModel presenters. setPresenter and setSecondaryPresenter each register
 * their model in a local slot and set one dirty bit. executeBindings pushes the secondary
 * presenter into the first block and the primary presenter into the form and item blocks, then
 * runs each child's bindings. invalidateAll, hasPendingBindings and setLifecycleOwner handle this
 * binding's own state and then fan out to the five children.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.global.utils.StyledButtonModel;

public class SubscribeBinding extends BaseSubscribeBinding {

    /**
     * Eight binding slots: 0 is the root, 1 the container, 2 to 6 the included blocks and 7 the
     * scroll view.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    private static final SparseIntArray sViewsWithIds;

    static {
        // Declares that the five block layouts are included inside the view at slot 1 and are
        // placed, in order, into slots 2 to 6, where mapBindings puts their bindings.
        sIncludes.setIncludes(1, new String[] {"activity_elrara_subscribe_block_1", "activity_elrara_subscribe_block_2",
                "activity_elrara_subscribe_block_3", "activity_elrara_subscribe_block_4",
                "activity_elrara_subscribe_block_5"}, new int[] {2, 3, 4, 5, 6},
                new int[] {R.layout.activity_elrara_subscribe_block_1, R.layout.activity_elrara_subscribe_block_2,
                R.layout.activity_elrara_subscribe_block_3, R.layout.activity_elrara_subscribe_block_4,
                R.layout.activity_elrara_subscribe_block_5});
        sViewsWithIds = new SparseIntArray();
        // The scroll view is located by id and placed in slot 7.
        sViewsWithIds.put(R.id.scrollview, 7);
    }

    private final RelativeLayout scrollContainer;
    /**
     * Bits: 0x1 presenter, 0x2 itemBlock, 0x4 formBlock, 0x8 block 3, 0x10 block 2, 0x20 secondary
     * presenter, 0x40 block 1, 0x80 invalidate-all.
     */
    private long dirtyFlags;

    public SubscribeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SubscribeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local observable slots, one for each case in onFieldChange.
        super(bindingComponent, root, 7, (ContentBaseBinding) bindings[2], (SubsTextBaseBinding) bindings[3], (TextPairBaseBinding) bindings[4], (FormBindingBase) bindings[5], (ItemViewBinding) bindings[6], (LinearLayout) bindings[1], (NestedScrollView) bindings[7]);
        this.dirtyFlags = -1;
        this.contentContainer.setTag(null);
        this.scrollContainer = (RelativeLayout) bindings[0];
        scrollContainer.setTag(null);
        setRootTag(root);
        // Sets the invalidate bit and invalidates every child, so the first bind pushes both
        // presenters into the blocks even while they are null.
        invalidateAll();
    }

    private boolean onChangeItemBlock(ItemViewBinding itemViewBinding, int index) {
        if (index == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenter(com.welnovio.tceverywhere.global.utils.StyledButtonModel styledButtonModel, int index) {
        if (index == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormBlock(FormBindingBase formBindingBase, int index) {
        if (index == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubscribeBlock1(ContentBaseBinding subscribeBlock1Binding, int index) {
        if (index == 0) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubscribeBlock2(SubsTextBaseBinding subscribeBlock2Binding, int index) {
        if (index == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondaryPresenter(com.welnovio.tceverywhere.global.utils.StyledButtonModel styledButtonModel, int index) {
        if (index == 0) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubscribeBlock3(TextPairBaseBinding subscribeBlock3Binding, int index) {
        if (index == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls, 0 for the presenter and 5 for the
        // secondary presenter. Each handler turns field id 0 into its own dirty bit and ignores
        // other ids.
        switch (localFieldId) {
            case 0 :
                return onChangePresenter(((StyledButtonModel)object), fieldId);
            case 1 :
                return onChangeItemBlock(((ItemViewBinding)object), fieldId);
            case 2 :
                return onChangeFormBlock(((FormBindingBase)object), fieldId);
            case 3 :
                return onChangeSubscribeBlock3(((TextPairBaseBinding)object), fieldId);
            case 4 :
                return onChangeSubscribeBlock2(((SubsTextBaseBinding)object), fieldId);
            case 5 :
                return onChangeSecondaryPresenter(((StyledButtonModel)object), fieldId);
            case 6 :
                return onChangeSubscribeBlock1(((ContentBaseBinding)object), fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.welnovio.tceverywhere.global.utils.StyledButtonModel styledButtonModel = this.presenter;
        com.welnovio.tceverywhere.global.utils.StyledButtonModel subscribeBlock1SecondaryPresenter = this.secondaryPresenter;
        // 0xa0 is the secondary-presenter bit plus invalidate. After setSecondaryPresenter alone
        // only 0x20 is set, so block 1 is updated and the 0x81 branch below is skipped.
        if ((dirtyFlags & 0xa0L) != 0) {
            subscribeBlock1.setItem(subscribeBlock1SecondaryPresenter);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // The form and item blocks both receive the primary presenter whenever it changes or
            // everything is invalidated.
            formBlock.setState(styledButtonModel);
            itemBlock.setItem(styledButtonModel);
        }
        // Children are run on every pass, even when no bit here was set, so their own pending
        // changes are applied in the same pass.
        executeBindingsOn(subscribeBlock1);
        executeBindingsOn(subscribeBlock2);
        executeBindingsOn(subscribeBlock3);
        executeBindingsOn(formBlock);
        executeBindingsOn(itemBlock);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own bits are checked first; otherwise the result is true as soon as
            // any child reports pending bindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (subscribeBlock1.hasPendingBindings()) {
            return true;
        }
        if (subscribeBlock2.hasPendingBindings()) {
            return true;
        }
        if (subscribeBlock3.hasPendingBindings()) {
            return true;
        }
        if (formBlock.hasPendingBindings()) {
            return true;
        }
        if (itemBlock.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x80, which both masks in executeBindings include.
                this.dirtyFlags = 0x80L;
        }
        subscribeBlock1.invalidateAll();
        subscribeBlock2.invalidateAll();
        subscribeBlock3.invalidateAll();
        formBlock.invalidateAll();
        itemBlock.invalidateAll();
        requestRebind();
    }

    public void setPresenter(StyledButtonModel presenter) {
        // Slot 0 matches case 0 of onFieldChange, so property changes on the presenter set bit
        // 0x1.
        updateRegistration(0, presenter);
        this.presenter = presenter;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(158);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, java.lang.Object variable) {
        boolean variableSet = true;
            // 158 selects the presenter and 159 the secondary presenter; any other id returns
            // false.
            if (158 == variableId) {
                setPresenter((com.welnovio.tceverywhere.global.utils.StyledButtonModel) variable);
        }
        else if (159 == variableId) {
                setSecondaryPresenter((com.welnovio.tceverywhere.global.utils.StyledButtonModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSecondaryPresenter(StyledButtonModel secondaryPresenter) {
        // Slot 5 matches case 5 of onFieldChange. Bit 0x20 reaches only the 0xa0 branch, so only
        // block 1 is given the new model.
        updateRegistration(5, secondaryPresenter);
        this.secondaryPresenter = secondaryPresenter;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Children get the same owner, so LiveData in their layouts follows the same lifecycle as
        // this one.
        super.setLifecycleOwner(lifecycleOwner);
        subscribeBlock1.setLifecycleOwner(lifecycleOwner);
        subscribeBlock2.setLifecycleOwner(lifecycleOwner);
        subscribeBlock3.setLifecycleOwner(lifecycleOwner);
        formBlock.setLifecycleOwner(lifecycleOwner);
        itemBlock.setLifecycleOwner(lifecycleOwner);
    }
}
