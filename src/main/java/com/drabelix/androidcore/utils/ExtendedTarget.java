package com.drabelix.androidcore.utils;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import org.jetbrains.annotations.Nullable;

/**
 * Target that can supply adjustments to the request options used when loading into it.
 */
public interface ExtendedTarget<TranscodeType> extends Target<TranscodeType> {
    /**
     * May return null when no adjustments apply.
     */
    @Nullable
    RequestOptions getOptionsAdjustments();
}
