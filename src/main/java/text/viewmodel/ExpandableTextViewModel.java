/*
 * Holds text for an expandable text view and reports whether it is longer than a character
 * threshold read from an integer resource. setText turns newlines into <br/> tags and notifies
 * three binding ids so the views that depend on the text refresh. isLongText and isShortText
 * always return opposite values. The link color is parsed from the settings styling.
 */
package text.viewmodel;

import android.graphics.Color;

import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.global.component.ResourceProvider;
import com.drabelix.androidcore.utils.BasisObservable;
import com.drabelix.androidcore.utils.TextUtils;
import com.drabelix.dal.SinclairDal;
import com.drabelix.dal.model.theme.StylingModel;

public class ExpandableTextViewModel extends BasisObservable {
    private int threshold;
    private StylingModel styling;
    /**
     * Starts empty, so isShortText is true before setText runs.
     */
    private String text = "";

    public ExpandableTextViewModel(SinclairDal dal, StylingModel styling, ResourceProvider resourceProvider) {
        super();

        this.styling = styling;
        threshold = resourceProvider.getInteger(R.integer.shorter_text_character_count_threshold);
    }

    private boolean exceedsThreshold() {
        // The length is measured after newlines become <br/>, so each newline counts as 5
        // characters; with a threshold of 10, "abc\ndef" becomes "abc<br/>def", which is 11
        // characters and therefore long.
        return !TextUtils.isEmpty(text) && text.length() > threshold;
    }

    public StylingModel getStyling() {
        return styling;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        // The text must be non-null. Only "\n" is replaced, so a "\r" stays in the text.
        this.text = text.replaceAll("\n", "<br/>");
        // refresh the bindings that depend on the text
        notifyPropertyChanged(135);
        notifyPropertyChanged(114);
        notifyPropertyChanged(76);
    }


    public boolean isLongText() {
        return exceedsThreshold();
    }

    public boolean isShortText() {
        return !exceedsThreshold();
    }

    public int getLinkColor() {
        // Parsed with Color.parseColor, which throws IllegalArgumentException for an unrecognised
        // string.
        return Color.parseColor(styling.getSettings().getLinkColor());
    }
}
