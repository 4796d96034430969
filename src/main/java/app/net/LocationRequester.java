/*
 * Checks whether location can be obtained. It returns true at once when the GPS or the network
 * provider is enabled. Otherwise it registers a one-shot GPS listener so the platform starts a
 * location request, and still returns true. The listener unregisters itself on its first callback
 * of any kind.
 */
package app.net;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.annotation.RequiresPermission;

import java.util.List;

/**
 * 定位检查器
 */
public class LocationRequester implements LocationChecker {
    public LocationManager locationManager;

    public LocationRequester(Context context) {
        // The manager comes from the context supplied to the constructor and is kept for later
        // requests.
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * 只需要其中一个授权即可
     * android.permission.ACCESS_FINE_LOCATION
     * android.permission.ACCESS_COARSE_LOCATION
     */
    @RequiresPermission(anyOf = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"})
    @Override
    public boolean requestLocation() throws Throwable {
        // Passing true limits the list to enabled providers, so a provider the user turned off
        // does not count.
        List<String> providers = locationManager.getProviders(true);
        if (providers.contains(LocationManager.GPS_PROVIDER)) {
            return true;
        } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            return true;
        } else {
            // A minimum time of 0 ms and a minimum distance of 0 m ask for the first update
            // without delay. A missing permission raises SecurityException, which the throws
            // clause passes to the caller.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, new OneShotLocationListener(locationManager));
            return true;
        }
    }

    /**
     * Holds the manager so it can unregister itself from inside any callback.
     */
    public static class OneShotLocationListener implements LocationListener {
        public LocationManager locationManager;

        public OneShotLocationListener(LocationManager locationManager) {
            this.locationManager = locationManager;
        }

        @Override
        public void onLocationChanged(Location location) {
            // Unregistering after the first fix stops GPS updates from continuing indefinitely.
            locationManager.removeUpdates(this);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            // Status, enable and disable events also end the listener, so whichever event comes
            // first stops it.
            locationManager.removeUpdates(this);
        }

        @Override
        public void onProviderEnabled(String provider) {
            locationManager.removeUpdates(this);
        }

        @Override
        public void onProviderDisabled(String provider) {
            locationManager.removeUpdates(this);
        }
    }
}
