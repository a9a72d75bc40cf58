/*
 * Mutable holder filled through setters; width and height are ints that stay 0 when never set, so
 * a reader choosing an image by size should treat 0 as unknown.
 */
package com.drabelix.dal.model.teaser;

import java.io.Serializable;

/**
 * One image of a teaser with its size in pixels.
 */
public class TeaserThumbnail implements Serializable {

    private String url;
    private int width;
    private int height;

    public int getHeight() {
        return height;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
