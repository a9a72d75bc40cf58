/*
 * Abstract binding base whose constructor receives an EpgView and passes the component, root and
 * local field count to ViewDataBinding.
 */
package app.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.drabelix.androidcore.epg.EpgView;

public abstract class EpgViewBaseBinding extends ViewDataBinding  {

    protected EpgViewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EpgView epgView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
