/*
 * Abstract binding that exposes a FrameLayout as actionContainer and keeps a VideoPlayerPresenter
 * variable for subclasses.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.player.controller.VideoPlayerPresenter;

public abstract class FrameBindingBase
    extends ViewDataBinding {
    protected VideoPlayerPresenter planModel;
    public final FrameLayout actionContainer;

    protected FrameBindingBase(Object bindingComponent, View view, int n, LinearLayout linearLayout, FrameLayout frameLayout, TextView textView) {
        super(bindingComponent, view, n);
        this.actionContainer = frameLayout;
    }

    /**
     * Subclasses decide how the presenter is stored and bound; planModel is the protected slot
     * available to them.
     */
    public abstract void setPlan(VideoPlayerPresenter plan);
}
