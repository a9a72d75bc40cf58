/*
 * An immutable position holder with two constructors. The no-argument one marks the instance
 * uninitialized with null coordinates. The two-double one marks it initialized and wraps the
 * values in a Coordinates. Callers check getInitialized before reading the coordinates, since only
 * the initialized form has them.
 */
package com.drabelix.sinclairapi.location;

/**
 * A device position for the location-aware calls. Made without coordinates it is not initialized,
 * and those calls then fall back to their forms without a position.
 */
public class Location {

    /**
     * Set only by the constructors, and true exactly when coordinates is non-null.
     */
    private final boolean initialized;
    private final Coordinates coordinates;

    public Location() {
        this.initialized = false;
        this.coordinates = null;
    }

    /**
     * There is no range check, so any doubles, such as 91.0 or NaN, are stored as given.
     */
    public Location(double latitude, double longitude) {
        this.initialized = true;
        this.coordinates = new Coordinates(latitude, longitude);
    }

    /**
     * Null when the location is not initialized.
     */
    public Coordinates getCoordinates() {
        return coordinates;
    }

    public boolean getInitialized() {
        return initialized;
    }

    /**
     * Static nested, so it can be made without a Location. Both of its values are final.
     */
    public static class Coordinates {
        private final double latitude;
        private final double longitude;

        public Coordinates(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }
}
