/*
 * Binds a collapsing-toolbar layout, with an included hero teaser and a recycler view, to a
 * SeasonTabPresenter. The presenter is observed as local field 0 and its selected season, a
 * HeroTeaserViewModel, as local field 1. Change callbacks from either one set bits in dirtyFlags,
 * and executeBindings re-reads only what those bits cover. The selected season goes into the
 * included hero binding, and the tab limit goes to ViewBindings.setVisibility for the recycler
 * view. The hero binding's pending work, invalidation and lifecycle owner follow this binding's.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.global.binding.adapters.ViewBindings;
import com.welnovio.tceverywhere.widgets.teaser.binding.HeroTeaserViewModel;
import app.season.tabs.SeasonTabPresenter;

public class FragmentShowDetailBinding extends ToolbarTabsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LabelBinding heroBinding;

    private long dirtyFlags = -1L;

    private final RelativeLayout relativeLayout;


    static {
        // Eight binding slots. Slot 2, the RelativeLayout, contains the hero_teaser include, whose
        // binding is stored in slot 4; slots 5 to 7 are found by view ID.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2, new String[] {"hero_teaser"}, new int[] {4}, new int[] {R.layout.hero_teaser});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 5);
        sViewsWithIds.put(R.id.content_nested_scroll, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
    }


    public FragmentShowDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Bits for the presenter are 1 for a whole-object change, 2 for field 55 and 4 for field 109.
     * Field 55 shares bit 2 with teaser changes, so it makes the selected season be read again;
     * any other field id returns false.
     */
    private boolean onChangeViewModel(SeasonTabPresenter ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= (long) 1;
            }
            return true;
        } else if (fieldId == 55) {
            synchronized(this) {
                this.dirtyFlags |= (long) 2;
            }
            return true;
        } else if (fieldId == 109) {
            synchronized(this) {
                this.dirtyFlags |= (long) 4;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change on the registered season sets bit 2, so the season is read again and
     * pushed into the hero binding.
     */
    private boolean onChangeTeaserViewModel(HeroTeaserViewModel TeaserViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= (long) 2;
            }
            return true;
        }
        return false;
    }




    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock, so callbacks during binding set bits for
        // the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SeasonTabPresenter viewModel = this.viewModel;
        HeroTeaserViewModel teaserViewModel = null;
        int viewModelTabLimit = 0;

        // 0xf is any of bits 1, 2, 4 and 8; only invalidateAll sets bit 8.
        if ((dirtyFlags & 0xfL) != 0) {

                // 0xb is bits 1, 2 and 8. After a field 109 change the flags are 4, and 4 & 0xb =
                // 0, so the season is skipped while 4 & 0xd = 4 reads the tab limit again.
                if ((dirtyFlags & 0xbL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.selectedSeason
                            teaserViewModel = viewModel.getSelectedSeason();
                        }
                        // Moves the field 1 listener to the season now selected, or clears it when
                        // that is null, so changes to the new season arrive in
                        // onChangeTeaserViewModel.
                        updateRegistration(1, teaserViewModel);
                }
                // 0xd is bits 1, 4 and 8.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.tabLimit
                            viewModelTabLimit = viewModel.getTabLimit();
                        }
                }
        }
        // Uses the same mask as the read above, so the hero binding only gets a freshly read
        // value; a null presenter sends null.
        if ((dirtyFlags & 0xbL) != 0) {
            this.heroBinding.setViewModel(teaserViewModel);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // With a null presenter the tab limit passed here stays 0.
            ViewBindings.setVisibility(this.recyclerView, viewModelTabLimit);
        }
        // Flushes pending work inside the hero binding on every pass.
        ViewDataBinding.executeBindingsOn(heroBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (heroBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 8 alone is enough, because every mask in executeBindings includes it.
            dirtyFlags = 8;
        }
        heroBinding.invalidateAll();
        requestRebind();
    }

    public void setViewModel(SeasonTabPresenter viewModel) {
        // Registers this binding as listener on the new presenter under local field 0, so its
        // callbacks reach onChangeViewModel.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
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
                return onChangeViewModel((SeasonTabPresenter) object, fieldId);
            case 1 :
                return onChangeTeaserViewModel((HeroTeaserViewModel) object, fieldId);
        }
        return false;
    }


    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        heroBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 157 :
                setViewModel((SeasonTabPresenter) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    private FragmentShowDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots: 0 for the presenter and 1 for the selected season.
        super(bindingComponent, root, 2
        , (com.google.android.material.appbar.AppBarLayout) bindings[5]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
        , (androidx.core.widget.NestedScrollView) bindings[6]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (android.view.View) bindings[7]
        , (com.google.android.material.tabs.TabLayout) bindings[3]
        );
        // Clears the lookup tags left on these views once they are mapped.
        this.collapsingToolbar.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.relativeLayout = (RelativeLayout) bindings[2];
        this.relativeLayout.setTag(null);
        this.heroBinding = (LabelBinding) bindings[4];
        // Makes the hero binding a child of this one.
        setContainedBinding(this.heroBinding);

        this.recyclerView.setTag(null);
        setRootTag(root);
        // The first pass runs with bit 8, so both presenter properties are read.
        invalidateAll();
    }

}
