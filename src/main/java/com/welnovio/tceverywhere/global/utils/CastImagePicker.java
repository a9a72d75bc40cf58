/*
 * Chooses the image a Cast receiver shows. The metadata images become thumbnail records, and
 * ThumbnailPicker chooses among them using the aspect ratio and minimum width from the hints. The
 * chosen thumbnail is returned as a WebImage, or null if none fits or its URL cannot be parsed.
 */
package com.welnovio.tceverywhere.global.utils;

import android.net.Uri;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.media.ImageHints;
import com.google.android.gms.cast.framework.media.ImagePicker;
import com.google.android.gms.common.images.WebImage;
import com.welnovio.tceverywhere.global.BaseApplication;
import com.drabelix.dal.model.teaser.TeaserThumbnail;

import java.util.ArrayList;
import java.util.List;

public class CastImagePicker extends ImagePicker {
    @Override
    public WebImage onPickImage(MediaMetadata mediaMetadata, ImageHints imageHints) {
        List<TeaserThumbnail> thumbnails = new ArrayList<>();

        for (WebImage image : mediaMetadata.getImages()) {
            final TeaserThumbnail thumbnail = new TeaserThumbnail();
            thumbnail.setUrl(image.getUrl().toString());
            thumbnail.setWidth(image.getWidth());
            thumbnail.setHeight(image.getHeight());
            thumbnails.add(thumbnail);
        }

        final float ratio = (float)imageHints.getWidthInPixels() / (float)imageHints.getHeightInPixels();
        // Example: hints of 1280x720 give a ratio of about 1.78, and with a smaller screen side of
        // 1080 the minimum width is max(1280, 1080) = 1280.
        final int minWidth = Math.max(imageHints.getWidthInPixels(), BaseApplication.getScreenSize().getMinDimension());
        final TeaserThumbnail thumbnail = ThumbnailPicker.pickThumbnail(thumbnails, ratio, minWidth);

        if (thumbnail != null) {
            try {
                return new WebImage(Uri.parse(thumbnail.getUrl()), thumbnail.getWidth(), thumbnail.getHeight());
            } catch (Exception ignored) { }
        }

        return null;
    }
}
