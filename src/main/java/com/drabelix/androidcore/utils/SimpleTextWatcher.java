package com.drabelix.androidcore.utils;

import android.text.Editable;
import android.text.TextWatcher;

import org.jetbrains.annotations.NotNull;

/**
 * A <code>SimpleTextWatcher</code> is a drop-in replacement for {@link TextWatcher} that you need only implement {@link TextWatcher#onTextChanged(CharSequence, int, int, int)}.
 */
public abstract class SimpleTextWatcher implements TextWatcher {

    /**
     * These are no-ops, so subclasses override only what they need.
     */
    @Override
    public void beforeTextChanged(@NotNull CharSequence s, int start, int count, int after) {
    }

    /**
     * Note that the class comment names onTextChanged as the one method left to implement.
     */
    @Override
    public void afterTextChanged(@NotNull Editable s) {
    }
}
