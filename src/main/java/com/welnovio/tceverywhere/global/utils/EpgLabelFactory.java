package com.welnovio.tceverywhere.global.utils;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import app.epg.model.EpgOffsets;

import com.drabelix.androidcore.epg.model.EpgEventLabel;

import java.util.ArrayList;
import java.util.Collections;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Builds EPG labels from a drawable and offsets, accessed through COMPANION.
 */
public final class EpgLabelFactory {

    public final static Companion COMPANION = new Companion(null);

    @SuppressWarnings("unused")
    public static final class Companion {

        /**
         * Creates a single label with the given drawable, sized and padded by the label params.
         * Returns an empty list when the drawable is null.
         *
         * @param drawable Label drawable resource.
         * @param labelParams Label params.
         */
        @NotNull
        public final ArrayList<EpgEventLabel> createLabels(@Nullable Drawable drawable, @NotNull EpgOffsets labelParams) {
            return drawable == null
                ? new ArrayList<EpgEventLabel>()
                : new ArrayList<>(Collections.singletonList(new EpgEventLabel("label", drawable, labelParams.getLimit(), labelParams.getTotal(), new Rect(labelParams.getOffset(), labelParams.getOffset(), labelParams.getOffset(), labelParams.getOffset()))));
        }

        // Bit 2 of the mask means the label params were omitted and defaults are used.
        public static ArrayList<EpgEventLabel> createLabels$default(Companion companion, Drawable drawable, EpgOffsets labelParams, int mask, Object marker) {
            // Bit 2 of the mask discards the given params and uses a new EpgOffsets instead.
            return companion.createLabels(drawable, (mask & 2) != 0 ? new EpgOffsets() : labelParams);
        }

        /**
         * Creates the labels for the given drawable with default label params.
         *
         * @param drawable Label drawable resource.
         */
        @NotNull
        public final ArrayList<EpgEventLabel> createDefaultLabels(@Nullable Drawable drawable) {
            // Passes null params with mask 2, so the default EpgOffsets is always used.
            return createLabels$default(this, drawable, null, 2, null);
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
