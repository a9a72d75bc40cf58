/*
 * Presents one MvpdProvider row for data binding, deriving the background drawable, image spec,
 * alpha, name and disabled flag from the item and the application. A disabled item is drawn at
 * reduced alpha, and its click listener is dropped at construction, which hasClickListener
 * reports.
 */
package app.zenralix.viewmodel;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;

import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.global.BaseApplication;
import com.drabelix.androidcore.utils.EmptyImageSpecification;
import com.drabelix.androidcore.utils.GlideImageSpecification;
import com.drabelix.androidcore.utils.ImageSpecification;
import com.drabelix.androidcore.utils.TextUtils;

import app.zenralix.model.MvpdProvider;

public class MvpdProviderItemViewModel extends BaseObservable {
    private MvpdProvider item;
    private BaseApplication app;
    private ItemClickListener clickListener;

    public MvpdProviderItemViewModel(MvpdProvider item, boolean selected, BaseApplication app, ItemClickListener listener) {
        this.item = item;
        this.app = app;
        // Only enabled items keep the listener; disabled ones end up with null here.
        this.clickListener = item.isEnabled() ? listener : null;
    }

    public Drawable getBackground() {
        Drawable background;
        if (app.getBrand() == BaseApplication.Brand.Marquee) {
            background = ContextCompat.getDrawable(this.app, R.drawable.background_mvpd_provider);

            // mutate gives this drawable its own state, so setting the stroke does not change
            // other users of the same resource; the cast requires the resource to be a
            // GradientDrawable.
            GradientDrawable drawable = (GradientDrawable) background.mutate();
            // Color.parseColor throws IllegalArgumentException if the theme's border color string
            // is not a valid color such as "#FF0000".
            int color = Color.parseColor(this.app.getThemeModel().getStylingModel().getMvpd().getProviders_cell_border_color());
            // getDimension returns pixels and the cast truncates, so 2.6 px becomes a 2 px stroke.
            int width = (int) app.getResources().getDimension(R.dimen.background_mvpd_provider_stroke_width);
            drawable.setStroke(width, color);

            return drawable;

        } else {
            background = ContextCompat.getDrawable(this.app, R.drawable.background_mvpd_provider);
        }

        return background;
    }

    public boolean isDisabled() {
        return !item.isEnabled();
    }

    public ImageSpecification getImageSpecification() {
        // An empty URL yields EmptyImageSpecification instead of a Glide load.
        if (!TextUtils.isEmpty(item.getImageUrl())) {
            return new GlideImageSpecification(item.getImageUrl());
        } else {
            return new EmptyImageSpecification();
        }
    }

    public float getAlpha() {
        // Disabled rows are drawn at 40% opacity.
        return item.isEnabled() ? 1f : 0.4f;
    }

    public String getProviderName() {
        return item.getName();
    }

    public View.OnClickListener getOnClickListener() {
        return v -> {
            // clickListener is null for disabled items, so this handler must be attached only when
            // hasClickListener is true.
            clickListener.onClick(v, item);
        };
    }

    public boolean hasClickListener() {
        return clickListener != null;
    }

    public interface ItemClickListener {
        void onClick(View view, MvpdProvider item);
    }
}
