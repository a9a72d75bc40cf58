/*
 * Single callback that receives a looked-up Location once it is ready.
 */
package com.drabelix.dal.location;

import com.drabelix.sinclairapi.location.Location;

public interface LocationCallback {
    void onLocationReturned(Location location);
}
