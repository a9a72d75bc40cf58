package com.drabelix.androidcore.utils.browse;

/**
 * Header that a themed browse row carries above its items (BrowseModel.getThematicHeader).
 */
@Deprecated
public class ThematicHeader {
}
