/*
 * Maps a backend access state to a member type string with one exact comparison.
 */
package app.player.mapper;

/**
 * Turns a teaser's access state from the backend into the member type kept in the user's
 * preferences: "entitled" when the content plays for this user, "restricted" when it is blocked.
 */
public final class StatusMapper {

    private StatusMapper() {
    }

    /**
     * Null for a missing state; any state other than "blocked" ("available", "allow") plays.
     */
    public static String fromState(String state) {
        if (state == null) {
            return null;
        }
        // "blocked" gives "restricted" and "available" gives "entitled"; the match is
        // case-sensitive, so "Blocked" also gives "entitled".
        return "blocked".equals(state) ? "restricted" : "entitled";
    }
}
