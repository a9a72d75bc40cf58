/*
 * Declares the one call that yields the navigation menu response for a menu URL.
 */
package com.drabelix.sinclairapi.menu;

import com.drabelix.sinclairapi.data.response.menu.MenuResponse;

import retrofit2.Call;

/**
 * The navigation menu call. The id is the full menu URL.
 */
public interface Menu {
    Call<MenuResponse> getMenu(String id);
}
