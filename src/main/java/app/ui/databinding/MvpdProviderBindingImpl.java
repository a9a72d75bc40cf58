/*
 * Binds a provider list item to an MvpdProviderItemViewModel. The model's background and click
 * listener go to the container, its disabled state sets the name's visibility, and its alpha and
 * image specification go to the logo. setModel and each observed property change set one bit in
 * mDirtyFlags. executeBindings then reads only the properties whose mask overlaps the copied flags
 * and applies them. The constructor's invalidateAll sets the full-refresh bit, so the first pass
 * writes every view.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.zenralix.viewmodel.MvpdProviderItemViewModel;

import com.sbgtv.marqueesports.R;
import com.drabelix.androidcore.utils.CustomBindingAdapterKt;

public class MvpdProviderBindingImpl extends ProviderBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only slot 3 is found by id; slots 0 to 2, the root container, logo and name, are filled
        // by mapBindings without an id entry, giving 4 slots.
        sViewsWithIds.put(R.id.mvpd_provider_content, 3);
    }
    // views
    private final RelativeLayout providerContainer;
    private final TextView providerName;

    public MvpdProviderBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MvpdProviderBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 1
                , (RelativeLayout) bindings[3]
                , (ImageView) bindings[1]
        );
        this.providerContainer = (RelativeLayout) bindings[0];
        this.providerContainer.setTag(null);
        this.providerName = (TextView) bindings[2];
        this.providerName.setTag(null);
        this.providerLogo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
              // 0x80 lies above the seven property bits 0x1 to 0x40 and is part of every mask in
              // executeBindings, so the next pass rewrites every view.
              mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable)  {
        boolean variableSet = true;
        if (157 == variableId) {
            setModel((MvpdProviderItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(final MvpdProviderItemViewModel Model) {
        // Observes the new model at local field 0 so its property changes arrive in onModelChange;
        // bit 0x1 then marks the whole model as replaced.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChange((MvpdProviderItemViewModel) object, fieldId);
        }
        return false;
    }
    // Marks the dirty bit that belongs to the changed model property.
    private boolean onModelChange(final MvpdProviderItemViewModel model, final int fieldId) {
        // Field id 0 sets 0x1 for all properties. The others map one to one: 18 sets 0x2, 86 sets
        // 0x4, 10 sets 0x8, 82 sets 0x10, 81 sets 0x20 and 19 sets 0x40. Unknown ids return false
        // without touching the flags.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 86) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 82) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 81) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isDisabled = false;
        android.graphics.drawable.Drawable ModelBackground = null;
        float ModelAlpha = 0;
        com.drabelix.androidcore.utils.ImageSpecification imageSpecification = null;
        boolean hasClickListener = false;
        int visibility = 0;
        android.view.View.OnClickListener ModelOnClickListener = null;

        final MvpdProviderItemViewModel model = this.model;
        // Each mask is a property's own bit plus 0x1 and 0x80: 0xc1 for the disabled state, 0x89
        // for the background, 0x91 for alpha and 0xa1 for the image specification. 0x87 covers the
        // click listener, which depends on both 0x2 and 0x4.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {

                    // A null model leaves isDisabled false, so the name view ends up GONE.
                    if (model != null) {
                        // read model.isDisabled
                        isDisabled = model.isDisabled();
                    }
            if((dirtyFlags & 0xc1L) != 0) {
                if(isDisabled) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                    // read isDisabled ? View.VISIBLE : View.GONE
                    visibility = isDisabled ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x89L) != 0) {

                    if (model != null) {
                        // read model.background
                        ModelBackground = model.getBackground();
                    }
            }
            if ((dirtyFlags & 0x91L) != 0) {

                    if (model != null) {
                        // read model.alpha
                        ModelAlpha = model.getAlpha();
                    }
            }
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (model != null) {
                        // read model.imageSpecification
                        imageSpecification = model.getImageSpecification();
                    }
            }
            // Example: only field 86 changed, so dirtyFlags is 0x4. 0x4 & 0x87 is nonzero and both
            // click values are read and applied, while every other mask gives zero and those views
            // are left alone.
            if ((dirtyFlags & 0x87L) != 0) {

                    if (model != null) {
                        // read model.onClickListener
                        ModelOnClickListener = model.getOnClickListener();
                        // read model.hasClickListener
                        hasClickListener = model.hasClickListener();
                    }
            }
        }
        if ((dirtyFlags & 0x89L) != 0) {
            ViewBindingAdapter.setBackground(this.providerContainer, ModelBackground);
        }
        if ((dirtyFlags & 0x87L) != 0) {
            // hasClickListener is passed as the clickable flag; with a null model the listener is
            // null and the flag is false.
            ViewBindingAdapter.setOnClick(this.providerContainer, (android.view.View.OnClickListener)ModelOnClickListener, hasClickListener);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.providerName.setVisibility(visibility);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            // View.setAlpha exists only from API level 11, hence the build SDK check.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {

                this.providerLogo.setAlpha(ModelAlpha);
            }
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            CustomBindingAdapterKt.setImageSpecification(this.providerLogo, imageSpecification);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
