/*
 * Declares the call that reads a text page as a String.
 */
package com.drabelix.sinclairapi.plaintext;

import retrofit2.Call;

/**
 * Text pages, read as plain text from the full URL.
 */
public interface Plaintext {
    Call<String> getPlainText(String url);
}
