package com.drabelix.sinclairapi.data.response.theme;

/**
 * The search section of the theme. The app reads none of its values, so none are declared.
 */
public class SearchMeta {
}
