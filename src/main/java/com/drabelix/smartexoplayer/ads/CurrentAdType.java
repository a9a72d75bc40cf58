/*
 * Holds an immutable value telling whether content, a pre-roll, a mid-roll pod or a post-roll is
 * on screen. Static factories fix each kind's pod index, and equality and hashing use both the
 * kind and the pod index.
 */
package com.drabelix.smartexoplayer.ads;

/**
 * What the player is showing: the content, or a pre-roll, mid-roll (with its pod index) or
 * post-roll ad.
 */
public final class CurrentAdType {

    /**
     * Internal kind codes. The default branch of toString treats any code not listed as content.
     */
    private static final int CONTENT = 0;
    private static final int PRE_ROLL = 1;
    private static final int MID_ROLL = 2;
    private static final int POST_ROLL = 3;

    private final int type;
    /**
     * Meaningful only for mid-rolls. Content and pre-roll use 0 and post-roll uses -1.
     */
    private final int podIndex;

    private CurrentAdType(int type, int podIndex) {
        this.type = type;
        this.podIndex = podIndex;
    }

    public static CurrentAdType content() {
        return new CurrentAdType(CONTENT, 0);
    }

    public static CurrentAdType preRoll() {
        return new CurrentAdType(PRE_ROLL, 0);
    }

    /**
     * Mid-rolls with different pod indexes are unequal, so midRoll(1) and midRoll(2) are different
     * states.
     */
    public static CurrentAdType midRoll(int podIndex) {
        return new CurrentAdType(MID_ROLL, podIndex);
    }

    public static CurrentAdType postRoll() {
        return new CurrentAdType(POST_ROLL, -1);
    }

    public boolean isPreRoll() {
        return type == PRE_ROLL;
    }

    public boolean isMidRoll() {
        return type == MID_ROLL;
    }

    public boolean isPostRoll() {
        return type == POST_ROLL;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || CurrentAdType.class != o.getClass()) {
            return false;
        }
        CurrentAdType other = (CurrentAdType) o;
        // Both fields must match. midRoll(0) and preRoll() share podIndex 0 but differ by kind.
        return type == other.type && podIndex == other.podIndex;
    }

    @Override
    public int hashCode() {
        // For example, midRoll(2) hashes to 31*2+2 = 64, postRoll() to 31*3-1 = 92, and content()
        // to 0.
        return 31 * type + podIndex;
    }

    @Override
    public String toString() {
        // The pod index shows only for mid-rolls, as in "midRoll(2)".
        switch (type) {
            case PRE_ROLL:
                return "preRoll";
            case MID_ROLL:
                return "midRoll(" + podIndex + ")";
            case POST_ROLL:
                return "postRoll";
            default:
                return "content";
        }
    }
}
