/*
 * Tracks the device's position for quest play through the fused location provider and posts each
 * new fix on EventBus while play is on. The constructor injects dependencies, registers for
 * events, then builds the location request and a GoogleApiClient. onConnected seeds the current
 * and previous fix with the last known location. An InitPlayEvent switches play on or off and
 * starts updates. The callback then moves the current fix into the previous-fix fields and posts a
 * LocationChangedEvent. Other classes read the stored fixes through the getters.
 */
package com.cynobex.cynobex.controller;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.work.WorkManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.LocationSource;
import com.google.android.gms.maps.model.LatLng;
import com.cynobex.cynobex.classes.SessionManager;
import com.cynobex.cynobex.config.CynobexConfig;
import com.cynobex.cynobex.di.component.AppComponent;
import com.cynobex.cynobex.event.quest.InitPlayEvent;
import com.cynobex.cynobex.event.quest.LocationChangedEvent;
import com.cynobex.cynobex.event.quest.LocationResultEvent;

import java.text.DateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LocationController implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        ResultCallback<LocationSettingsResult> {

    @Inject
    CynobexConfig mDemoConfig;
    @Inject
    EventBus mEventBus;
    @Inject
    Context mAppContext;
    @Inject
    WorkManager mWorkManager;
    @Inject
    SessionManager mSessionManager;
    GoogleApiClient mGoogleApiClient;
    /**
     * Wall-clock time of the most recent fix handled during play, formatted as a time string for
     * the default locale.
     */
    String mLastUpdateTime;
    LocationRequest mLocationRequest;
    /**
     * Most recent fix. mLastLocation holds the one before it, and both start as the last known
     * location from onConnected.
     */
    Location mCurrentLocation;
    Location mLastLocation;
    private LocationSource.OnLocationChangedListener mOnLocationChangedListener;
    private FusedLocationProviderClient FusedLocationClient;
    private LocationCallback mLocationCallback;
    private static final String TAG = LocationController.class.getName();
    /**
     * LatLng copies of the newest and the previous fix. last_location stays null until the second
     * fix arrives during play.
     */
    private LatLng current_location;
    private LatLng last_location;
    private static final long INTERVAL = 2000;
    private static final long FASTEST_INTERVAL = 2000;
    private static final long NET_TIME = 2000;
    private static final long FILTER_TIME = 1000;
    private static final long FILTER_TIME_COMPASS = 200;
    private static final long GPS_TIME = 2000;
    private static final long REPORT_INTERVAL = 30;
    private LocationManager mLocationManager;
    /**
     * Seconds counted across fixes during play, reset once the count reaches REPORT_INTERVAL.
     * tsLong holds the epoch second of the last count.
     */
    int timepassed = 0;
    Long tsLong;
    String token = "";
    boolean isGPSEnabled = false;
    boolean isNetworkEnabled = false;
    private LocationSettingsRequest mLocationSettingsRequest;
    boolean first_time = true;
    /**
     * Set only by InitPlayEvent. While it is false, the callback drops every fix without storing
     * it.
     */
    boolean is_playing = false;


    /**
     * Initialize Component and inject
     *
     * @param appComponent the app component
     */
    public LocationController(AppComponent appComponent) {
        // Injection must come first, because createLocationRequest and the token read below use
        // injected fields.
        appComponent.inject(this);
        // getDefault is static, so this registers with EventBus's default instance, which is the
        // same bus the callback posts to.
        mEventBus.getDefault().register(this);
        createLocationRequest();
        token = mSessionManager.getToken();
        // Seeds the counter so that the first fix counts the seconds since construction.
        tsLong = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
    }


    protected void createLocationRequest() {
        FusedLocationClient = LocationServices.getFusedLocationProviderClient(mAppContext);

        mLocationRequest = new LocationRequest();
        // Asks for a fix about every 2000 ms and only after a move of at least 1 metre, with 2000
        // ms also as the fastest rate accepted.
        mLocationRequest.setInterval(INTERVAL);
        mLocationRequest.setSmallestDisplacement(1);
        mLocationRequest.setFastestInterval(FASTEST_INTERVAL);

        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // This client serves onConnected and onResult. connect() returns at once, and onConnected
        // or onConnectionFailed is called later.
        mGoogleApiClient = new GoogleApiClient.Builder(mAppContext)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).build();
        mGoogleApiClient.connect();
        mLocationManager = (LocationManager) mAppContext.getSystemService(mAppContext.LOCATION_SERVICE);

        // Runs on the main thread, because updates are requested with the main looper.
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult == null) {
                    return;
                }
                for (Location location : locationResult.getLocations()) {
                    if (is_playing) {

                        // Adds the whole seconds since the previous fix. For example, with tsLong
                        // at 100 and the clock at 103, timepassed grows by 3 and tsLong becomes
                        // 103.
                        timepassed += (int) (TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - tsLong);
                        tsLong = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                        Log.i(TAG, "seconds: " + timepassed);
                        // At 30 or more the count starts over, so 28 plus 3 gives 31, which is
                        // then reset to 0.
                        if (timepassed >= REPORT_INTERVAL) {
                            timepassed = 0;
                        }


                        // The shift must happen before the overwrite, so the previous fix survives
                        // in the last-location fields.
                        last_location = current_location;

                        current_location = new LatLng(location.getLatitude(), location.getLongitude());

                        mLastLocation = mCurrentLocation;
                        mCurrentLocation = location;
                        // One event is posted per fix in the result, so a batch of three fixes
                        // posts three events in order.
                        EventBus.getDefault().post(new LocationChangedEvent(current_location));

                        mLastUpdateTime = DateFormat.getTimeInstance().format(new Date());

                    }
                }
            }
        };

        // Updates are requested here only if one of the two permissions is already held when this
        // runs; otherwise the play event requests them.
        if (ActivityCompat.checkSelfPermission(mAppContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(mAppContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            FusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.getMainLooper());
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(InitPlayEvent event) {

        // check permissions
        if ((ActivityCompat.checkSelfPermission(mAppContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                || (ActivityCompat.checkSelfPermission(mAppContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {

            // Without a location permission the event is ignored and the previous play state
            // stays. Updates are requested here too, for a permission granted after construction.
            is_playing = event.isPlaying();
            FusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.getMainLooper());
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        // check permissions
        if ((ActivityCompat.checkSelfPermission(mAppContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                || (ActivityCompat.checkSelfPermission(mAppContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {

            // This can be null when no fix is known yet. In that case getAccuracy and getDistance
            // below return Double.MAX_VALUE.
            mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
            // Both fields hold the same fix at this point, so the first distance check uses the
            // last known position.
            mCurrentLocation = mLastLocation;
            Log.d(TAG, "onConnected - isConnected ...............: " + mGoogleApiClient.isConnected());

        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Only logs; the stored fixes keep their values.
        Log.d(TAG, "onConnected - onConnectionSuspended ...............: ");
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

        Log.d(TAG, "onConnected - onConnectionFailed ...............: ");
    }

    @Override
    public void onResult(LocationSettingsResult locationSettingsResult) {

        final Status status = locationSettingsResult.getStatus();
        // Status codes other than the three below are ignored.
        switch (status.getStatusCode()) {
            case LocationSettingsStatusCodes.SUCCESS:
                // All location settings are satisfied.
                mGoogleApiClient.connect();
                break;
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                // Location settings are not satisfied, but this can be fixed
                // by showing the user a dialog.
                EventBus.getDefault().post(new LocationResultEvent(1, locationSettingsResult));

                break;
            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                // Location settings are not satisfied. However, we have no way
                // to fix the
                // settings so we won't show the dialog.
                EventBus.getDefault().post(new LocationResultEvent(2, locationSettingsResult));
                break;
        }
    }

    public Location getmCurrentLocation() {
        // Null before onConnected finds a fix and while no fix is known.
        return mCurrentLocation;
    }

    /**
     * Returns Double.MAX_VALUE, the worst accuracy, when there is no current fix.
     */
    public double getAccuracy() {

        try {
            // A null mCurrentLocation throws NullPointerException here, and the catch turns it
            // into the fallback. Accuracy is in metres.
            return mCurrentLocation.getAccuracy();
        } catch (Exception ex) {
            return Double.MAX_VALUE;
        }

    }

    /**
     * Distance in metres. Returns Double.MAX_VALUE, farther than any trigger distance, when there
     * is no current fix.
     */
    public double getDistance(Location goalLocation) {

        try {
            // distanceTo returns a float, which is widened to double. Any exception from the call
            // returns the fallback.
            return mCurrentLocation.distanceTo(goalLocation);
        } catch (Exception ex) {
            return Double.MAX_VALUE;
        }

    }

    public LatLng getLast_location() {
        // Null until two fixes have arrived during play, unless it is set through the setter.
        return last_location;
    }

    public void setLast_location(LatLng last_location) {
        this.last_location = last_location;
    }


    public Location getLastLocation() {
        return mLastLocation;
    }

}
