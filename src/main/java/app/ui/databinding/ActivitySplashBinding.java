/*
 * Drives a splash layout from a SplashPresenter: the image shows while the presenter is not ready,
 * and the content layout shows once it is. setViewModel registers the presenter at local field 0
 * and sets bit 0x1, a property change with field id 9 sets bit 0x2, and invalidateAll sets 0x4.
 * executeBindings clears the flags under the lock, reads isReady() whenever any of those three
 * bits is set, and applies the two opposite visibilities together.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivitySplashBinding extends ContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final android.widget.ImageView imageView;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    // status bit map
    private long dirtyFlags = -1L;

    public ActivitySplashBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots from tagged views only, since there are no includes and no
        // id lookups.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private ActivitySplashBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the two visibilities get set even if no presenter is ever
        // supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough for executeBindings, whose only mask is 0x7.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 157 is the only variable id accepted; any other id returns false and leaves the binding
        // untouched.
        if (157 == variableId) {
            setViewModel((app.splash.presenter.SplashPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.splash.presenter.SplashPresenter ViewModel) {
        // Binding the presenter at local field 0 makes its property notifications reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((app.splash.presenter.SplashPresenter) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the presenter object changed. Field id 9 sets bit 0x2, which
     * executeBindings handles the same way, by re-reading isReady(). Any other id is dropped and
     * triggers no rebind.
     */
    private boolean onChangeViewModel(app.splash.presenter.SplashPresenter ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear under the lock; bits set during the pass survive for the next
            // one.
            this.dirtyFlags = 0;
        }
        boolean viewModelReady = false;
        int contentLayoutVisibilityAndroidVisibilityGone = 0;
        app.splash.presenter.SplashPresenter viewModel = this.viewModel;
        int imageViewVisibilityAndroidVisibilityGone = 0;

        if ((dirtyFlags & 0x7L) != 0) {

                // With no presenter, ready stays false: the image is shown and the content is
                // GONE.
                if (viewModel != null) {
                    // read viewModel.ready
                    viewModelReady = viewModel.isReady();
                }

                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelReady) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelReady) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // content is shown only once ready
                contentLayoutVisibilityAndroidVisibilityGone = ((viewModelReady) ? (0) : (android.view.View.GONE));
                // image is hidden once ready
                imageViewVisibilityAndroidVisibilityGone = ((viewModelReady) ? (android.view.View.GONE) : (0));
        }
        // Both views are updated together. For example, ready true gives the image GONE (8) and
        // the content VISIBLE (0), and false gives the reverse.
        if ((dirtyFlags & 0x7L) != 0) {
            this.imageView.setVisibility(imageViewVisibilityAndroidVisibilityGone);
            this.contentLayout.setVisibility(contentLayoutVisibilityAndroidVisibilityGone);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.ready
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): ready is false
        flag 4 (0x10L): ready is true
        flag 5 (0x20L): ready is false
        flag 6 (0x40L): ready is true
    flag mapping end*/
}
