package app.epg.model;

import android.graphics.drawable.Drawable;

import com.welnovio.tceverywhere.global.utils.EpgLabelFactory;
import com.drabelix.androidcore.epg.model.EpgEvent;

/**
 * An EPG event whose labels come from the default label factory, built from an optional drawable.
 */
public class EpgEventItem extends EpgEvent {
    /**
     * @param id event identifier
     * @param startTime start time as UTC timestamp
     * @param endTime end time as UTC timestamp
     * @param title event title
     */
    public EpgEventItem(String id, long startTime, long endTime, String title, Drawable labelDrawable, String description) {
        super(id, startTime, endTime, title, EpgLabelFactory.COMPANION.createDefaultLabels(labelDrawable));
    }
}
