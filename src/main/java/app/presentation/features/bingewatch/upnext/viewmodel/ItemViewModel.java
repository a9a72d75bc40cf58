/*
 * Backs the up-next card. setTeaserModel supplies the next teaser and the context, setCurrentTime
 * drives the countdown line, and the play button's listener forwards taps to the view. The text
 * getters compute on read, so each notify makes the layout pull fresh values.
 */
package app.presentation.features.bingewatch.upnext.viewmodel;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;

import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.bingewatch.ui.view.UpNextActions;
import com.welnovio.tceverywhere.widgets.teaser.view.model.TeaserViewModel;
import com.drabelix.androidcore.utils.BasisObservable;

/**
 * The up-next card: the next teaser, its title, the countdown line and the play button that
 * starts it at once.
 */
public class ItemViewModel extends BasisObservable {

    private UpNextActions view;
    private TeaserViewModel teaserModel;
    private Context context;
    private String currentTime;

    public void setView(UpNextActions view) {
        this.view = view;
    }

    public void setTeaserModel(TeaserViewModel teaserModel, Context context) {
        this.teaserModel = teaserModel;
        this.context = context;
        // Notifies several bound properties, because the getters below now read a new teaser and
        // context.
        notifyPropertiesChanged(133, 154, 155);
    }

    /**
     * The seconds left before the next teaser starts, as whole seconds.
     */
    public void setCurrentTime(String seconds) {
        this.currentTime = seconds;
        // Notifies a single property because the teaser is unchanged; passing null returns the
        // line to the plain label.
        notifyPropertyChanged(154);
    }

    /**
     * "Up next" until the countdown runs, then "Up next in 9 s" with the seconds in bold.
     */
    public Spannable getAttributionText() {
        if (context == null) {
            // Without a context, which only setTeaserModel sets, no text can be resolved.
            return null;
        }
        if (currentTime == null) {
            return new SpannableString(context.getString(R.string.up_next_label));
        }
        String text = context.getString(R.string.up_next_countdown, currentTime);
        SpannableString result = new SpannableString(text);
        // Bolds the first place where the seconds appear in the formatted line; "9" inside "Up
        // next in 9 s" spans one character.
        int start = text.indexOf(currentTime);
        result.setSpan(new StyleSpan(Typeface.BOLD), start, start + currentTime.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return result;
    }

    public String getDescription() {
        return teaserModel != null ? teaserModel.getTitle() : null;
    }

    public TeaserViewModel getTeaserModel() {
        return teaserModel;
    }

    public View.OnClickListener getIconClickListener() {
        // Creates a new listener on each call. It reads view at click time, so a view set later is
        // still reached, and a null view makes the tap do nothing.
        return v -> {
            if (view != null) {
                view.onPlayNext();
            }
        };
    }
}
