/*
 * Abstract base binding that keeps a SplashPresenter for subclasses and passes the binding
 * component, root view and local field count to ViewDataBinding.
 */
package app.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.splash.presenter.SplashPresenter;

public abstract class ContentBinding extends ViewDataBinding {
    protected SplashPresenter viewModel;

    protected ContentBinding(final Object bindingComponent, final View root, final int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
