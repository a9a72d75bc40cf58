/*
 * Bindable data for one live-now tile. The constructor captures the content, progress and
 * placement values. Setters can later override the size, the side and the badge images. The
 * getters feed the layout and fall back to dimension resources when width or height is left at
 * zero.
 */
package com.welnovio.tceverywhere.widgets.livenow;

import android.content.Context;
import android.view.View;

import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.widgets.badge.Badge;
import com.drabelix.dal.model.teaser.TeaserThumbnail;

import java.util.List;

import androidx.databinding.BaseObservable;

public class LiveNowViewModel extends BaseObservable {

    private Context context;
    private String title;
    private String channelName;
    private List<TeaserThumbnail> thumbnails;
    private int index;
    private int total;
    private int elapsed;
    private String label;
    private float width;
    private float height;
    private Side side;

    public enum Side {
        LEFT, RIGHT
    }

    private Badge rightImage;
    private Badge leftImage;

    /**
     * currentPosition is stored as index; the remaining arguments map to fields of the same name
     * where such a field exists.
     */
    public LiveNowViewModel(Context context,
                            String title,
                            List<TeaserThumbnail> thumbnails,
                            int currentPosition, String channelName, int elapsed, int total, String label, Side side, String audioLanguage) {

        this.context = context;
        this.thumbnails = thumbnails;
        this.channelName = channelName;
        this.elapsed = elapsed;
        this.total = total;
        this.label = label;
        this.side = side;
        this.index = currentPosition;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setSide(Side side) {
        this.side = side;
    }

    public String getTitle() {
        return title;
    }

    public List<TeaserThumbnail> getThumbnails() {
        return thumbnails;
    }

    public Badge getRightImage() {
        return rightImage;
    }

    /**
     * The right badge is visible only after setImages has supplied a non-null right badge.
     * Otherwise it is GONE, so the slot takes no space in the layout.
     */
    public int getRightImageVisibility() {
        return rightImage != null ? View.VISIBLE : View.GONE;
    }

    public Badge getLeftImage() {
        return leftImage;
    }

    /**
     * A height of 0 means unset, whether never set or set to 0 explicitly. In that case the
     * live_now_height dimension, converted to pixels by getDimension, is used instead.
     */
    public float getHeight() {
        return height == 0 ? context.getResources().getDimension(R.dimen.live_now_height) : height;
    }

    /**
     * Same zero fallback as getHeight, using the live_now_width dimension.
     */
    public float getWidth() {
        return width == 0 ? context.getResources().getDimension(R.dimen.live_now_width) : width;
    }

    public int getTotal() {
        return total;
    }

    public int getIndex() {
        return index;
    }

    public int getElapsed() {
        return elapsed;
    }

    public String getLabel() {
        return label;
    }

    public Side getSide() {
        return side;
    }

    public String getChannelName() {
        return channelName;
    }

    /**
     * Replaces both badges together. Passing null for the right badge hides it through
     * getRightImageVisibility.
     */
    public void setImages(Badge leftImage, Badge rightImage) {
        this.leftImage = leftImage;
        this.rightImage = rightImage;
    }

    /**
     * A constant that does not depend on the width or height fields.
     */
    public float getAspectRatio() {
        return 1.77f;
    }

}
