/*
 * Keeps the latest position that Android's LocationManager reports and hands it out through plain
 * getters. The constructor walks the GPS provider and then the network provider. It registers this
 * object for updates on each enabled one, and stops at the first provider that has a last known
 * fix. Every later fix goes through onLocationChanged, which overwrites the shared latitude and
 * longitude. Callers read canGetLocation, then the coordinates, and end updates with stopUsingGPS.
 */
package hospital.segtech.Services;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

/**
 * Position from LocationManager, Detail_Page's fallback when the fused client gives no fix: the
 * GPS provider first, else the network provider, from the last known location and from the
 * updates it asks for.
 */
public class GPSTracker implements LocationListener {

    /**
     * Passed to requestLocationUpdates as the minimum interval in milliseconds and the minimum
     * distance in metres, so a fix comes at most once a second and only after a move of a metre.
     */
    private static final long MIN_TIME_BW_UPDATES = 1000;
    private static final float MIN_DISTANCE_CHANGE_FOR_UPDATES = 1;

    private final LocationManager locationManager;
    /**
     * True once any provider was found enabled, not once a fix arrived; the coordinates stay 0.0
     * until onLocationChanged runs.
     */
    private boolean canGetLocation = false;
    private double latitude;
    private double longitude;

    @SuppressLint("MissingPermission")
    public GPSTracker(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            // If GPS is on but has no cached fix, the loop goes on and also registers on the
            // network provider, so updates can come from both.
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (!locationManager.isProviderEnabled(provider)) continue;
                canGetLocation = true;
                locationManager.requestLocationUpdates(provider, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null) {
                    onLocationChanged(location);
                    break;
                }
            }
        } catch (SecurityException e) {
            // A missing location permission leaves the tracker reporting no location, even if a
            // provider was already found enabled.
            canGetLocation = false;
        }
    }

    public boolean canGetLocation() {
        return canGetLocation;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public boolean isWifiLocationEnabled() {
        return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public void stopUsingGPS() {
        locationManager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
