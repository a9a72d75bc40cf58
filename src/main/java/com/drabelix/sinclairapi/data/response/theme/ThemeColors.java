/*
 * Groups five Palette objects read by snake_case keys. Each Palette holds the same four Color
 * roles, so a part of the screen picks its palette and then a role within it. The dark and light
 * page palettes sit side by side, and which one applies is not chosen here.
 */
package com.drabelix.sinclairapi.data.response.theme;

/**
 * The colour palettes of the app: accent, header, footer, and dark and light pages.
 */
public class ThemeColors {

    private Palette accent;

    private Palette header;

    private Palette footer;

    private Palette page_dark;

    private Palette page_light;

    public Palette getAccent() {
        return accent;
    }

    public Palette getHeader() {
        return header;
    }

    public Palette getFooter() {
        return footer;
    }

    public Palette getPage_dark() {
        return page_dark;
    }

    public Palette getPage_light() {
        return page_light;
    }

    /**
     * Any colour of a palette may be absent (null).
     */
    public static class Palette {

        private Color primary;

        private Color secondary;

        private Color background;

        private Color text;

        public Color getPrimary() {
            return primary;
        }

        public Color getSecondary() {
            return secondary;
        }

        public Color getBackground() {
            return background;
        }

        public Color getText() {
            return text;
        }
    }
}
