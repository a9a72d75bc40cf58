/*
 * Abstract binding base that forwards its constructor arguments to ViewDataBinding and holds a
 * HeaderViewModel for subclasses.
 */
package app.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.core.common.detail.ui.presenter.HeaderViewModel;

public abstract class ModelBindingBase extends ViewDataBinding {
    protected HeaderViewModel model;

    protected ModelBindingBase(Object bindingComponent, View view, int n) {
        super(bindingComponent, view, n);
    }

}
