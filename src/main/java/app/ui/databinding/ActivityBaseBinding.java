/*
 * Abstract activity binding base that adds nothing to ViewDataBinding beyond this constructor.
 */
package app.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityBaseBinding extends ViewDataBinding {

    /**
     * Accepts five layout views but keeps none of them; only the first three arguments reach
     * ViewDataBinding.
     */
    protected ActivityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
         androidx.constraintlayout.widget.ConstraintLayout root,
         android.widget.ImageView alertImage,
         android.widget.FrameLayout overlayFrame,
         android.widget.FrameLayout contentFrame,
         androidx.drawerlayout.widget.DrawerLayout drawerLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
