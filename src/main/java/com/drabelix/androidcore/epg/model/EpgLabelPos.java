/*
 * Three placements for labels inside an EPG event cell.
 */
package com.drabelix.androidcore.epg.model;

/**
 * Where EpgView draws the labels of an event: at the cell's left or right edge, or right after the
 * event text.
 */
public enum EpgLabelPos {
    LEFT,
    RIGHT,
    AFTER_TEXT
}
