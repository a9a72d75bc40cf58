/*
 * Binds a page layout to a PageViewModel: a background image, titles, a station logo and text, a
 * timer button, time-left text and promo text. setItem registers the model for property callbacks,
 * and onFieldChange maps each reported property id to its own dirty bit. executeBindings re-reads
 * only the properties whose bit is set, or all of them when the whole-model bit 0x1 or the
 * invalidation bit 0x200 is set, and pushes the values through the shared HTML-text and image
 * adapters. Several views are held by the base class and reached here under other names.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welnovio.tceverywhere.widgets.autocity.PageViewModel;

public class AutoCityViewBinding extends TimerButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView imageView;
    // the base's timerButton, subTitleText and buttonTitle slots, under the names the bindings use
    private final com.welnovio.tceverywhere.widgets.autocity.TimerButton button;
    private final android.widget.TextView subTitle;
    private final android.widget.TextView title;

    /**
     * Bits: 0x1 whole model, 0x2 background, 0x4 title, 0x8 subTitle, 0x10 stationLogo, 0x20
     * stationText, 0x40 buttonTitle, 0x80 timeLeftText, 0x100 promoText, 0x200 full invalidation.
     * The constructor's invalidateAll replaces the all-ones start value with 0x200.
     */
    private long dirtyFlags = -1L;
    public AutoCityViewBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(
                bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Turns a property id reported by the registered model into its dirty bit and returns true so
     * that a rebind is scheduled. Ids not listed return false and leave the views unchanged.
     */
    private boolean updateDirtyFlags(PageViewModel Object, int fieldId) {
        // 0 marks all properties as changed
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        // background
        else if (fieldId == 10) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        // title
        else if (fieldId == 143) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        // subTitle
        else if (fieldId == 125) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        // stationLogo
        else if (fieldId == 117) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        // stationText
        else if (fieldId == 118) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        // buttonTitle
        else if (fieldId == 15) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        // timeLeftText
        else if (fieldId == 74) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        // promoText
        else if (fieldId == 98) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes that arrive while binding
        // set bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final PageViewModel pageModel = this.pageModel;
        // Each local stays null unless its property is re-read below. A null model leaves all of
        // them null, and null is then passed to the adapters.
        String androidDatabindingViewDataBindingSafeUnboxPageModelTitle = null;
        String androidDatabindingViewDataBindingSafeUnboxPageModelSubTitle = null;
        String androidDatabindingViewDataBindingSafeUnboxPageModelBackground = null;
        String androidDatabindingViewDataBindingSafeUnboxPageModelTimeLeftText = null;
        String androidDatabindingViewDataBindingSafeUnboxPageModelButtonTitle = null;
        String androidDatabindingViewDataBindingSafeUnboxPageModelPromoText = null;
        String androidDatabindingViewDataBindingSafeUnboxPageModelStationLogo = null;
        String androidDatabindingViewDataBindingSafeUnboxPageModelStationText = null;

        // 0x3ff is the union of all ten bits, so the reads are skipped only when nothing is dirty.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each mask is one property bit plus 0x1 and 0x200. For example, 0x203 is background
            // 0x2 with 0x1 and 0x200, so a new model or a full invalidation re-reads every
            // property.
            if (((dirtyFlags & 0x203L) != 0)) {
                    if (pageModel != null) {
                        // read pageModel.background
                        androidDatabindingViewDataBindingSafeUnboxPageModelBackground = pageModel.getBackground();
                    }
            }
            if (((dirtyFlags & 0x301L) != 0)) {
                    if (pageModel != null) {
                        // read pageModel.promoText
                        androidDatabindingViewDataBindingSafeUnboxPageModelPromoText = pageModel.getPromoText();
                    }
            }
            // Worked case: a title change sets only 0x4. 0x4 & 0x205 is 4, so the title is read,
            // while 0x4 & 0x203 is 0, so the background is not touched.
            if (((dirtyFlags & 0x205L) != 0)) {
                    if (pageModel != null) {
                        // read pageModel.title
                        androidDatabindingViewDataBindingSafeUnboxPageModelTitle = pageModel.getTitle();
                    }
            }
            if (((dirtyFlags & 0x241L) != 0)) {
                    if (pageModel != null) {
                        // read pageModel.buttonTitle
                        androidDatabindingViewDataBindingSafeUnboxPageModelButtonTitle = pageModel.getButtonTitle();
                    }
            }
            if (((dirtyFlags & 0x281L) != 0)) {
                    if (pageModel != null) {
                        // read pageModel.timeLeftText
                        androidDatabindingViewDataBindingSafeUnboxPageModelTimeLeftText = pageModel.getTimeLeftText();
                    }
            }
            if (((dirtyFlags & 0x211L) != 0)) {
                    if (pageModel != null) {
                        // read pageModel.stationLogo
                        androidDatabindingViewDataBindingSafeUnboxPageModelStationLogo = pageModel.getStationLogo();
                    }
            }
            if (((dirtyFlags & 0x209L) != 0)) {
                    if (pageModel != null) {
                        // read pageModel.subTitle
                        androidDatabindingViewDataBindingSafeUnboxPageModelSubTitle = pageModel.getSubTitle();
                    }
            }
            if (((dirtyFlags & 0x221L) != 0)) {
                    if (pageModel != null) {
                        // read pageModel.stationText
                        androidDatabindingViewDataBindingSafeUnboxPageModelStationText = pageModel.getStationText();
                    }
            }
        }
        // The writes reuse the read masks, so a view is updated exactly when its value was re-read
        // in this pass.
        if ((dirtyFlags & 0x301L) != 0) {

            com.welnovio.tceverywhere.global.binding.adapters.ViewBindings.setHtmlTextWithBreaks(this.promoText, androidDatabindingViewDataBindingSafeUnboxPageModelPromoText);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            // The button title is written into the timer button view itself, which is the base
            // class's timerButton held under the name button.
            com.welnovio.tceverywhere.global.binding.adapters.ViewBindings.setHtmlTextWithBreaks(this.button, androidDatabindingViewDataBindingSafeUnboxPageModelButtonTitle);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            // The logo and the background go through loadImage. Every other value goes through
            // setHtmlTextWithBreaks.
            com.welnovio.tceverywhere.global.binding.adapters.ViewBindings.loadImage(this.stationLogo, androidDatabindingViewDataBindingSafeUnboxPageModelStationLogo);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            com.welnovio.tceverywhere.global.binding.adapters.ViewBindings.setHtmlTextWithBreaks(this.stationText, androidDatabindingViewDataBindingSafeUnboxPageModelStationText);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            com.welnovio.tceverywhere.global.binding.adapters.ViewBindings.setHtmlTextWithBreaks(this.subTitle, androidDatabindingViewDataBindingSafeUnboxPageModelSubTitle);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            com.welnovio.tceverywhere.global.binding.adapters.ViewBindings.setHtmlTextWithBreaks(this.timeLeftText, androidDatabindingViewDataBindingSafeUnboxPageModelTimeLeftText);
        }
        if ((dirtyFlags & 0x205L) != 0) {

            // The model's title is shown in the view that the base class holds as buttonTitle.
            com.welnovio.tceverywhere.global.binding.adapters.ViewBindings.setHtmlTextWithBreaks(this.title, androidDatabindingViewDataBindingSafeUnboxPageModelTitle);
        }
        if ((dirtyFlags & 0x203L) != 0) {

            com.welnovio.tceverywhere.global.binding.adapters.ViewBindings.loadImage(this.imageView, androidDatabindingViewDataBindingSafeUnboxPageModelBackground);
        }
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
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x200 is set, and every mask includes it, so the next pass re-reads and
                // re-applies all eight properties.
                dirtyFlags = 0x200L;
        }
        requestRebind();
    }
    // setters
    @Override
    public void setItem(@Nullable PageViewModel item) {
        // Registers the model as local field 0, so its property callbacks reach onFieldChange with
        // localFieldId 0.
        updateRegistration(0, item);
        this.pageModel = item;
        synchronized(this) {
            // 0x1 is part of every mask, so replacing the model refreshes all views, while a
            // single property change refreshes only its own view.
            dirtyFlags |= 0x1L;
        }
        // 157 is the id of the item variable
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return updateDirtyFlags((PageViewModel) object, fieldId);
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false. A value under id 157 that is not a PageViewModel throws
        // ClassCastException at the cast.
        if (157 == variableId) {
            setItem((PageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private AutoCityViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives indexes 8, 6, 4, 5, 3, 7 and 2 in its parameter order. The root takes
        // index 0 and the background image index 1, so mapBindings is asked for 9 views.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[8]
            , (com.welnovio.tceverywhere.widgets.autocity.TimerButton) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        // These aliases can only be taken after super returns, because the base stores these views
        // inside its own constructor.
        this.button = timerButton;
        this.subTitle = subTitleText;
        this.title = buttonTitle;
        // Clearing the tags removes the layout tags that mapBindings used to locate each view.
        this.promoText.setTag(null);
        this.button.setTag(null);
        this.stationLogo.setTag(null);
        this.stationText.setTag(null);
        this.subTitle.setTag(null);
        this.timeLeftText.setTag(null);
        this.title.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(root);
        // A full invalidation at the end forces the first complete bind.
        invalidateAll();
    }

}
