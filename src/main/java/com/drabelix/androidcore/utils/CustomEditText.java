/*
 * EditText that reports the Back key to a registered listener before the input method sees the
 * key.
 */
package com.drabelix.androidcore.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import org.jetbrains.annotations.NotNull;

public final class CustomEditText extends AppCompatEditText {

    public interface EditTextHideKeyboardListener {
        void onKeyboardHidden();
    }

    private EditTextHideKeyboardListener listener;

    public CustomEditText(@NotNull Context context, @NotNull AttributeSet attr) {
        super(context, attr);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, @NotNull KeyEvent event) {
        // The check ignores the event action, so it fires for both the down and the up event of a
        // single press. Returning false lets the event go on to the IME and to normal Back
        // handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && listener != null) {
            listener.onKeyboardHidden();
            return false;
        } else {
            // Other keys, or Back with no listener, get default pre-IME handling.
            return super.onKeyPreIme(keyCode, event);
        }
    }

    /**
     * Only one listener is kept, and a later call replaces the earlier one.
     */
    public final void setOnKeyboardHiddenListener(@NotNull EditTextHideKeyboardListener listener) {
        this.listener = listener;
    }
}
