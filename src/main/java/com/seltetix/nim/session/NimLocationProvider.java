/*
 * Answers the chat kit's location requests at once from the last known fixes, without asking for a
 * new one. It tries the network provider and then GPS, keeping the first fix that is not null. It
 * then reverse-geocodes that fix to one address line and reports longitude before latitude to the
 * callback.
 */
package com.seltetix.nim.session;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.netease.nim.uikit.api.model.location.LocationProvider;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Gives the chat kit the device's last known position (network first, then GPS) with its street
 * address when the geocoder knows it. Without a known position or the location permission the
 * callback is not called.
 */
public class NimLocationProvider implements LocationProvider {

    @Override
    public void requestLocation(Context context, Callback callback) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        if (manager != null) {
            for (String provider : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
                try {
                    // Once a fix is found, GPS is not asked. A disabled provider or a missing
                    // permission just moves on to the next provider.
                    if (location == null && manager.isProviderEnabled(provider)) {
                        location = manager.getLastKnownLocation(provider);
                    }
                } catch (SecurityException | IllegalArgumentException e) {
                    location = null;
                }
            }
        }
        if (location == null) {
            return;
        }
        String address = null;
        try {
            // Only the first match is requested, and its first address line is used. A failed
            // lookup still reports the position, with a null address.
            List<Address> found = new Geocoder(context, Locale.CHINA)
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (found != null && !found.isEmpty()) {
                address = found.get(0).getAddressLine(0);
            }
        } catch (IOException | IllegalArgumentException e) {
            address = null;
        }
        callback.onSuccess(location.getLongitude(), location.getLatitude(), address);
    }
}
