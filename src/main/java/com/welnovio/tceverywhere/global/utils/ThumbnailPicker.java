/*
 * Chooses the thumbnail whose aspect ratio best matches a target ratio. When the ratios are about
 * equal, it uses closeness to a target width to decide.
 */
package com.welnovio.tceverywhere.global.utils;

import com.drabelix.dal.model.teaser.TeaserThumbnail;

import java.util.List;

public class ThumbnailPicker {
    /**
     * Differences in aspect ratio closer than this count as equal.
     */
    private static float aspectTolerance = 0.05f;

    public static TeaserThumbnail pickThumbnail(List<TeaserThumbnail> thumbnails, float aspectRatio, int width) {
        TeaserThumbnail bestThumbnail = null;
        // Starts very high so the first thumbnail is always taken. An empty list returns null.
        float bestAspectRatioDif = Integer.MAX_VALUE;

        if (thumbnails == null) {
            return null;
        }

        for (int i = 0; i < thumbnails.size(); i++) {
            float thumbnailAspect = (float) thumbnails.get(i).getWidth() / thumbnails.get(i).getHeight();
            float aspectRatioDif = Math.abs(thumbnailAspect - aspectRatio);
            // A thumbnail replaces the current best only if it is better by more than the
            // tolerance. With best 0.2 and candidate 0.1: 0.2 > 0.15, so it is selected.
            boolean select = bestAspectRatioDif > (aspectRatioDif + aspectTolerance);

            if (!select && bestThumbnail != null) {
                // Tie rule: differences 0.02 and 0.04 count as equal. At target width 1000, width
                // 1280 (off by 280) beats width 640 (off by 360).
                boolean difsAligned = Math.abs(bestAspectRatioDif - aspectRatioDif) < aspectTolerance;
                boolean widthsCloser = Math.abs(width - thumbnails.get(i).getWidth()) < Math.abs(width - bestThumbnail.getWidth());
                select = difsAligned && widthsCloser;
            }

            if (select) {
                bestThumbnail = thumbnails.get(i);
                bestAspectRatioDif = aspectRatioDif;
            }
        }

        return bestThumbnail;
    }
}
