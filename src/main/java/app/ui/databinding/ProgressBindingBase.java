/*
 * Abstract binding base that holds a nullable Integer progress value for subclasses, which must
 * implement setProgress.
 */
package app.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressBindingBase extends ViewDataBinding  {

    protected Integer progress;

    protected ProgressBindingBase(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setProgress(Integer value);

}
