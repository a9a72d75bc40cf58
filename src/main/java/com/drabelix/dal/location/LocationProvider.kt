/*
 * Keeps a held latitude/longitude and fills it from either a fused location client or the platform
 * LocationManager, depending on which constructor built the instance. getCurrentLocation first
 * checks whether the ApiManager requires location, then routes to the matching initLocation
 * overload, which answers the caller's callback with a fresh fix or the held value. startUpdates
 * reads the client's last location, then registers one replacement fused callback that overwrites
 * the held location on each result and removes itself after a fix or when its attempt counter runs
 * out. Repeated updates exist only on the fused path.
 */
package com.drabelix.dal.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Criteria
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.util.Log

import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.drabelix.sinclairapi.ApiManager
import com.drabelix.sinclairapi.location.Location

class LocationProvider private constructor(var context: Context,
                                           var locationClient: FusedLocationProviderClient?,
                                           var locationManager: LocationManager?,
                                           var apiManager: ApiManager) {

    /**
     * Replaced with a new object on each stored fix rather than mutated, so isLocationLoaded
     * reflects whichever object was stored last.
     */
    var location: Location = com.drabelix.sinclairapi.location.Location()
        @Synchronized get
        private set

    /**
     * -1 means no limit: the update callback then neither counts down nor stops on the count.
     * Otherwise it holds how many more results may arrive before removal.
     */
    private var attempts = -1
    /**
     * Fixed at construction: true only for the fused-client constructor. Every branch below that
     * chooses a backend reads it.
     */
    private val higherApiAvailable = locationClient != null
    /**
     * Remembered so that a later startUpdates or stopUpdates can remove the currently registered
     * callback.
     */
    var callback: com.google.android.gms.location.LocationCallback? = null

    constructor(context: Context, locationManager: LocationManager, apiManager: ApiManager)
            : this(context, null, locationManager, apiManager)

    constructor(locationClient: FusedLocationProviderClient,
                apiManager: ApiManager) : this(locationClient.applicationContext, locationClient, null, apiManager)

    private fun createLocationRequest(): LocationRequest {
        val request = LocationRequest.create()
        request.interval = LOCATION_UPDATES_INTERVAL
        // With the 300000 ms interval, this allows fixes as often as every 150000 ms.
        request.fastestInterval = LOCATION_UPDATES_INTERVAL / 2
        request.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        return request
    }

    private fun invalidateProviderLocation() {
        location = com.drabelix.sinclairapi.location.Location()
    }

    /**
     * Retrieve current location on base of permissions and location required state
     */

    @Synchronized
    fun getCurrentLocation(callback: LocationCallback) {
        // When location is not required, the held value is returned at once, with no permission
        // check and no request.
        if (apiManager.isLocationRequired) {
            if (higherApiAvailable) {
                loadLocationWithHigherApi(isPermissionGranted(), callback)
            } else {
                loadLocation(isPermissionGranted(), callback)
            }
        } else {
            callback.onLocationReturned(location)
        }
    }

    fun isLocationLoaded(): Boolean {
        return location.initialized
    }

    /**
     * Check fine or coarse location permission
     */

    fun isPermissionGranted(): Boolean {
        // The fused path accepts either coarse or fine permission. The manager path insists on
        // fine, even though its Criteria asks only for coarse accuracy.
        return if (higherApiAvailable) {
            //NOTE: any of coarse or fine is ok
            (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
        } else {
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Load location with the platform location manager
     */

    fun loadLocation(permissionGranted: Boolean, callback: LocationCallback) {
        // On the wrong backend this returns without touching the null field, and the callback is
        // then never invoked.
        if (higherApiAvailable) return
        initLocation(locationManager!!, permissionGranted, callback)
    }

    fun loadLocationWithHigherApi(permissionGranted: Boolean, callback: LocationCallback) {
        if (!higherApiAvailable) return
        initLocation(locationClient!!, permissionGranted, callback)
    }

    fun startContinuousUpdates() {
        // Uses attempts -1 and does not end on the first fix, so the callback stays registered
        // until stopUpdates or another startUpdates removes it.
        startUpdates(isPermissionGranted(), false, -1, false)
    }

    @JvmOverloads
    fun startUpdates(onlyWhenUninitialized: Boolean = false, remainingLocationUpdateRequestAttempts: Int = LOCATION_UPDATE_REQUEST_ATTEMPTS) {
        // By default this stops on the first fix or after three results, whichever comes first.
        startUpdates(isPermissionGranted(), onlyWhenUninitialized, remainingLocationUpdateRequestAttempts, true)
    }

    fun stopUpdates() {
        val callback = this.callback
        if (callback != null) {
            locationClient?.removeLocationUpdates(callback)
        }
    }

    @SuppressLint("MissingPermission")
    @Synchronized
    private fun startUpdates(permissionGranted: Boolean, onlyWhenUninitialized: Boolean, remainingLocationUpdateRequestAttempts: Int, endUpdatesWithFirstOccurrence: Boolean) {
        // Returns silently when permission is missing, location is not required, or there is no
        // fused client.
        if (!permissionGranted || !apiManager.isLocationRequired) return
        if (!higherApiAvailable) return
        locationClient!!.lastLocation.addOnSuccessListener { lastLocation ->
            if (onlyWhenUninitialized && lastLocation != null) return@addOnSuccessListener
            attempts = remainingLocationUpdateRequestAttempts
            // Removing the previous callback keeps at most one registered callback per provider.
            callback?.let { locationClient!!.removeLocationUpdates(it) }
            callback = object : com.google.android.gms.location.LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult?) {
                    val fix = locationResult?.lastLocation
                    if (fix != null) {
                        this@LocationProvider.location = com.drabelix.sinclairapi.location.Location(fix.latitude, fix.longitude)
                    }
                    // Example with defaults (attempts 3, ending on the first fix): a result with a
                    // fix stops updates at once. Results without one take attempts from 3 to 2,
                    // then 2 to 1, and the third is removed because attempts <= 1. Continuous mode
                    // (-1, false) never matches either condition.
                    if ((endUpdatesWithFirstOccurrence && locationResult != null && locationResult.lastLocation != null)
                            || (attempts != -1 && attempts <= 1)) {
                        locationClient!!.removeLocationUpdates(this)
                    } else {
                        if (attempts != -1) {
                            --attempts
                        }
                        // Any received fix has already been stored as the held location above.
                    }
                }
            }
            // Callbacks are delivered on the looper of the thread running this success listener.
            locationClient!!.requestLocationUpdates(createLocationRequest(), callback, Looper.myLooper())
        }
    }

    /**
     *  Try to load location with google play services api
     */

    @SuppressLint("MissingPermission")
    private fun initLocation(client: FusedLocationProviderClient,
                             permissionGranted: Boolean,
                             callback: LocationCallback) {
        // Without permission the held location is returned synchronously, without asking the
        // client.
        if (!permissionGranted) {
            callback.onLocationReturned(location)
            return
        }
        // A null last location or a failure returns the currently held location instead.
        client.lastLocation.addOnSuccessListener { location ->
            if (location != null) {
                this@LocationProvider.location = com.drabelix.sinclairapi.location.Location(location.latitude, location.longitude)
            }
            callback.onLocationReturned(this@LocationProvider.location)
        }.addOnFailureListener {
            Log.d("GPS Erorr", it.message ?: "")
            callback.onLocationReturned(this@LocationProvider.location)
        }

    }

    @SuppressLint("MissingPermission")
    private fun initLocation(manager: LocationManager,
                             permissionGranted: Boolean,
                             callback: LocationCallback) {
        if (!permissionGranted) {
            callback.onLocationReturned(location)
            return
        }
        // getBestProvider with enabledOnly true considers only enabled providers. A null or empty
        // result means no request is made and the callback is never called.
        val criteria = Criteria()
        criteria.accuracy = Criteria.ACCURACY_COARSE
        val provider = manager.getBestProvider(criteria, true)
        if (provider != null && provider.isNotEmpty()) {
            // A single update: the first fix is stored and returned, and no further updates
            // follow. If no fix ever arrives, the callback is not invoked.
            manager.requestSingleUpdate(provider, object : LocationListener {
                override fun onLocationChanged(locationApi: android.location.Location) {
                    location = com.drabelix.sinclairapi.location.Location(locationApi.latitude, locationApi.longitude)
                    callback.onLocationReturned(location)
                }

                override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
                override fun onProviderEnabled(provider: String) {}
                override fun onProviderDisabled(provider: String) {}
            }, Looper.myLooper())
        }
    }

    companion object {
        private const val LOCATION_UPDATE_REQUEST_ATTEMPTS = 3
        /**
         * 5 × 60 × 1000 = 300000 ms, which is five minutes.
         */
        private const val LOCATION_UPDATES_INTERVAL = 5 * 60 * 1000.toLong()
    }
}
