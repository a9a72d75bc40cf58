/*
 * Supplies one menu entry's title, colors, divider visibility and typeface to a menu item layout.
 * The active flag, fixed at construction, selects the button color over the text color and shows
 * the divider. The brand decides where the accent color comes from. All colors are parsed from
 * strings with Color.parseColor.
 */
package menu.viewmodel;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

import androidx.databinding.BaseObservable;

import com.welnovio.tceverywhere.global.BaseApplication;
import com.welnovio.tceverywhere.global.utils.FontLoader;
import com.drabelix.dal.model.menu.ApiMenuModel;
import com.drabelix.dal.model.theme.StylingModel;

public class MenuItemViewModel extends BaseObservable {

    private Context context;
    private ApiMenuModel menu;
    private boolean active;
    private StylingModel styling;
    private BaseApplication.Brand style;

    public MenuItemViewModel(Context context, ApiMenuModel menu, boolean active, StylingModel styling, BaseApplication.Brand style) {
        this.menu = menu;
        this.active = active;
        this.styling = styling;
        this.context = context;
        this.style = style;
    }

    public String getTitle() {
        // A null menu gives an empty title.
        if (menu == null) return "";
        return menu.getTitle();
    }

    public int getAccentColor() {
        // The Marquee brand uses the settings link color; every other brand, including null, uses
        // the navigation underline color.
        String color = style == BaseApplication.Brand.Marquee ? styling.getSettings().getLinkColor() : styling.getNavigation().getUnderlineColor();

        return Color.parseColor(color);
    }

    public int getDividerVisibility() {
        // GONE removes the divider from layout, so inactive items reserve no space for it.
        return active ? View.VISIBLE : View.GONE;
    }

    public int getTitleColor() {
        // Active items use the navigation button color and inactive ones use the navigation text
        // color.
        return active ? Color.parseColor(styling.getNavigation().getButtonColor()) : Color.parseColor(styling.getNavigation().getTextColor());
    }


    public Typeface getTypeface() {
        return FontLoader.loadTypeface(context, styling.getNavigation().getFontFace());
    }
}
