/*
 * Binds a large hero teaser layout to a HeroTeaserViewModel. Title, description and attribution
 * are rendered as HTML with their own typefaces, colors and shadows. A thumbnail list is loaded
 * into the image view, and the description view gets an accent "see more" color and an ellipsize
 * listener. Each observed property id maps to one dirty bit, so executeBindings re-reads only the
 * getters whose bit, the model bit 0x1, or the invalidation bit 0x80000 is set. The one value kept
 * across passes is the last attached ellipsize listener, so it can be detached before a new one is
 * attached.
 */
package app.ui.databinding;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welnovio.tceverywhere.global.utils.TextViewEllipsizing;
import com.welnovio.tceverywhere.widgets.teaser.binding.HeroTeaserViewModel;
import com.drabelix.dal.model.teaser.TeaserThumbnail;
import com.drabelix.dal.model.theme.StylingModel;

import java.util.List;

public class HeroTeaserLargeBinding extends LabelBinding  {

    /**
     * There are no includes and no id-only views; every slot is found through its binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.TextView attributionText;
    /**
     * Bits 0x1 to 0x40000 come from onViewModelChanged, and bit 0x80000 comes from invalidateAll.
     * Bits 0x100000 and 0x200000 are only set on the local copy in executeBindings.
     */
    private long mDirtyFlags = -1L;
    /**
     * The listener attached on the previous pass; it starts as null. It is removed before the next
     * one is added, so only the latest one stays attached to the description view.
     */
    private TextViewEllipsizing.EllipsizeListener mOldViewModelEllipsizeListener;
    // The styling variable is accepted but not bound by this layout.
    public void setStyling(StylingModel Styling) {
    }
    @Override
    public void setViewModel(HeroTeaserViewModel ViewModel) {
        // Observes the model under local id 0, so its property changes arrive in onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    public HeroTeaserLargeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HeroTeaserLargeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (TextViewEllipsizing) bindings[4]
            , (android.widget.TextView) bindings[2]
            , null
            , (android.widget.ImageView) bindings[1]
            );
        // The attribution view in slot 3 is held by this class rather than by the LabelBinding
        // superclass.
        this.attributionText = (android.widget.TextView) bindings[3];
        this.attributionText.setTag(null);
        this.descriptionText.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80000 alone is enough, because it is part of every update mask in
                // executeBindings.
                mDirtyFlags = 0x80000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Id 123 routes to setStyling and id 157 to the model; any other id returns false.
            if (123 == variableId) {
                setStyling((StylingModel) variable);
            }
            else if (157 == variableId) {
                setViewModel((HeroTeaserViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((HeroTeaserViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * A chain of checks, one per property id. Each matching id sets exactly one bit and returns
     * true, and an unmatched id returns false.
     */
    private boolean onViewModelChanged(HeroTeaserViewModel ViewModel, int fieldId) {
        // all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // thumbnail properties
        if (fieldId == 57) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Ids 57, 93 and 58 set bits 0x4, 0x8 and 0x10, and all three feed only the single
        // thumbnail load in executeBindings.
        if (fieldId == 93) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == 58) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // title
        if (fieldId == 143) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // text typeface
        if (fieldId == 40) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // title color
        if (fieldId == 144) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // title shadow color
        if (fieldId == 148) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // title shadow blur
        if (fieldId == 147) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // attribution typeface
        if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // attribution text
        if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // attribution visibility
        if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // description text
        if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        // description text color
        if (fieldId == 134) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        // description shadow color
        if (fieldId == 140) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        // description shadow blur
        if (fieldId == 139) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        // see more color
        if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        // ellipsize listener
        if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and clears them under the lock, so a change made while
        // views update lands in the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelTitleColor = 0;
        int viewModelDescriptionTextColor = 0;
        int viewModelDescriptionTextColorShadow = 0;
        TextViewEllipsizing.EllipsizeListener viewModelEllipsizeListener = null;
        int viewModelSeeMoreColor = 0;
        List<TeaserThumbnail> viewModelThumbnails = null;
        int viewModelThumbnailSize = 0;
        float viewModelAspectRatio = 0.0F;
        java.lang.String viewModelAttributionText = null;
        int viewModelShowAttributionViewVISIBLEViewGONE = 0;
        int viewModelDescriptionTextShadowBlur = 0;
        Typeface viewModelTextTypeface = null;
        Typeface viewModelAttributionTypeface = null;
        int viewModelTitleColorShadow = 0;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelDescriptionText = null;
        int viewModelTitleColorShadowBlur = 0;
        HeroTeaserViewModel viewModel = this.viewModel;

        // 0xffffd is the union of every bit that onViewModelChanged and invalidateAll can set. It
        // leaves out only bit 0x2, which no handler here uses.
        if ((dirtyFlags & 0xffffdL) != 0) {
            // Each mask below is one property bit plus the model bit 0x1 and the invalidation bit
            // 0x80000; here 0x80 is title color (id 144). With a null model, each local keeps its
            // default: 0 for colors and blur, null for text, typefaces and listener.
            if ((dirtyFlags & 0x80081L) != 0) {
                if (viewModel != null) {
                    viewModelTitleColor = viewModel.getTitleColor();
                }
            }
            if ((dirtyFlags & 0x84001L) != 0) {
                if (viewModel != null) {
                    viewModelDescriptionTextColor = viewModel.getTextColor();
                }
            }
            // 0xc0001 is 0x80000 plus the ellipsize-listener bit 0x40000 plus 0x1.
            if ((dirtyFlags & 0xc0001L) != 0) {
                if (viewModel != null) {
                    viewModelEllipsizeListener = viewModel.getEllipsizeListener();
                }
            }
            // The see-more color is read from getAccentColor; 0xa0001 is 0x80000 plus bit 0x20000
            // (id 2) plus 0x1.
            if ((dirtyFlags & 0xa0001L) != 0) {
                if (viewModel != null) {
                    viewModelSeeMoreColor = viewModel.getAccentColor();
                }
            }
            // 0x8001d joins the three thumbnail bits 0x4, 0x8 and 0x10 with 0x1 and 0x80000. So a
            // change to any one of them re-reads the thumbnails, placeholder id and aspect ratio
            // together and reloads the image once. Example: id 93 sets 0x8, and 0x8 & 0x8001d is
            // nonzero.
            if ((dirtyFlags & 0x8001dL) != 0) {
                if (viewModel != null) {
                    viewModelThumbnails = viewModel.getThumbnails();
                    viewModelThumbnailSize = viewModel.getPlaceholderResId();
                    viewModelAspectRatio = viewModel.getAspectRatio();
                }
            }
            if ((dirtyFlags & 0x80801L) != 0) {
                if (viewModel != null) {
                    viewModelAttributionText = viewModel.getAttribution();
                }
            }
            // 0x81001 carries bit 0x1000 (id 8). A null model leaves showAttribution false, so the
            // attribution view becomes GONE.
            if ((dirtyFlags & 0x81001L) != 0) {
                boolean viewModelShowAttribution = false;
                if (viewModel != null) {
                    // read viewModel.showAttribution
                    viewModelShowAttribution = viewModel.hasAttribution();
                }
                if (viewModelShowAttribution) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }

                    // read viewModel.showAttribution ? View.VISIBLE : View.GONE
                    viewModelShowAttributionViewVISIBLEViewGONE = ((viewModelShowAttribution) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x90001L) != 0) {
                if (viewModel != null) {
                    viewModelDescriptionTextShadowBlur = viewModel.getTextColorShadowBlur();
                }
            }
            // One typeface from getTypeface is applied to both the title and the description
            // below; the attribution uses getSemiboldTypeface instead.
            if ((dirtyFlags & 0x80041L) != 0) {
                if (viewModel != null) {
                    viewModelTextTypeface = viewModel.getTypeface();
                }
            }
            if ((dirtyFlags & 0x80401L) != 0) {
                if (viewModel != null) {
                    viewModelAttributionTypeface = viewModel.getSemiboldTypeface();
                }
            }
            if ((dirtyFlags & 0x80101L) != 0) {
                if (viewModel != null) {
                    viewModelTitleColorShadow = viewModel.getHeadlineColorShadow();
                }
            }
            if ((dirtyFlags & 0x80021L) != 0) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                }
            }
            if ((dirtyFlags & 0x82001L) != 0) {
                if (viewModel != null) {
                    viewModelDescriptionText = viewModel.getSummary();
                }
            }
            if ((dirtyFlags & 0x80201L) != 0) {
                if (viewModel != null) {
                    viewModelTitleColorShadowBlur = viewModel.getHeadlineColorShadowBlur();
                }
            }
            if ((dirtyFlags & 0x88001L) != 0) {
                if (viewModel != null) {
                    viewModelDescriptionTextColorShadow = viewModel.getTextColorShadow();
                }
            }
        }
        if ((dirtyFlags & 0x80401L) != 0) {
            this.attributionText.setTypeface(viewModelAttributionTypeface);
        }
        if ((dirtyFlags & 0x80801L) != 0) {
            // The attribution is rendered as HTML through the app's ViewBindings adapter, as are
            // the description and title.
            com.welnovio.tceverywhere.global.binding.adapters.ViewBindings.setHtmlText(this.attributionText, viewModelAttributionText);
        }
        if ((dirtyFlags & 0x81001L) != 0) {
            this.attributionText.setVisibility(viewModelShowAttributionViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x82001L) != 0) {
            com.welnovio.tceverywhere.global.binding.adapters.ViewBindings.setHtmlText(this.descriptionText, viewModelDescriptionText);
        }
        if ((dirtyFlags & 0x80041L) != 0) {
            this.descriptionText.setTypeface(viewModelTextTypeface);
            this.titleText.setTypeface(viewModelTextTypeface);
        }
        if ((dirtyFlags & 0x84001L) != 0) {
            this.descriptionText.setTextColor(viewModelDescriptionTextColor);
        }
        if ((dirtyFlags & 0x88001L) != 0) {
            // Shadow color and radius go through the standard data-binding TextView adapters; the
            // int blur value is widened to the float radius.
            androidx.databinding.adapters.TextViewBindingAdapter.setShadowColor(this.descriptionText, viewModelDescriptionTextColorShadow);
        }
        if ((dirtyFlags & 0x90001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setShadowRadius(this.descriptionText, viewModelDescriptionTextShadowBlur);
        }
        if ((dirtyFlags & 0xa0001L) != 0) {
            // The see-more color is applied to the description view through the app's own adapter
            // rather than a TextView setter.
            com.welnovio.tceverywhere.global.binding.adapters.ViewBindings.setSeeMoreColor(this.descriptionText, viewModelSeeMoreColor);
        }
        if ((dirtyFlags & 0xc0001L) != 0) {
            // Detaches the previous listener, attaches the current one and remembers it for the
            // next pass. When the listener is unchanged, this removes and re-adds the same object.
            this.descriptionText.removeListener(mOldViewModelEllipsizeListener);
            this.descriptionText.addListener(viewModelEllipsizeListener);
            mOldViewModelEllipsizeListener = viewModelEllipsizeListener;
        }
        if ((dirtyFlags & 0x80021L) != 0) {
            com.welnovio.tceverywhere.global.binding.adapters.ViewBindings.setHtmlText(this.titleText, viewModelTitle);
        }
        if ((dirtyFlags & 0x80081L) != 0) {
            this.titleText.setTextColor(viewModelTitleColor);
        }
        if ((dirtyFlags & 0x80101L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setShadowColor(this.titleText, viewModelTitleColorShadow);
        }
        if ((dirtyFlags & 0x80201L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setShadowRadius(this.titleText, viewModelTitleColorShadowBlur);
        }
        if ((dirtyFlags & 0x8001dL) != 0) {
            // Thumbnails, the placeholder resource id and the aspect ratio are passed together to
            // the app's loader. A null model passes null, 0 and 0.0.
            com.welnovio.tceverywhere.global.binding.adapters.ViewBindings.loadThumbnail(this.iconView, viewModelThumbnails, viewModelThumbnailSize, viewModelAspectRatio);
        }
    }
}
