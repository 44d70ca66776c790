/*
 * Reports the device's position for quest play through Android's LocationManager instead of the
 * fused client. The constructor injects its fields through
 * LocationControllerNative_MembersInjector, then registers with the injected EventBus. On an
 * InitPlayEvent or a CompassLocationEvent during play with GPS on, it posts the last known GPS fix
 * once as a LocationChangedEvent. The shared first_time flag stops later posts from either event.
 * The listener field stores each fix it receives and posts an event for it, and onResult turns
 * settings results into LocationResultEvents.
 */
package com.cynobex.cynobex.controller;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.work.WorkManager;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderApi;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.LocationSource;
import com.google.android.gms.maps.model.LatLng;
import com.cynobex.cynobex.classes.SessionManager;
import com.cynobex.cynobex.config.CynobexConfig;
import com.cynobex.cynobex.di.component.AppComponent;
import com.cynobex.cynobex.event.quest.CompassLocationEvent;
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

public class LocationControllerNative implements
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
    String mLastUpdateTime;
    Location mCurrentLocation;
    Location mLastLocation;
    private LocationSource.OnLocationChangedListener mOnLocationChangedListener;
    private FusedLocationProviderApi fusedLocationProviderApi = LocationServices.FusedLocationApi;
    /**
     * Uses LocationController's class name, so log lines from both classes carry the same tag.
     */
    private static final String TAG = LocationController.class.getName();
    private LatLng current_location;
    private static final long INTERVAL = 5000;
    private static final long FASTEST_INTERVAL = 5000;
    private static final long NET_TIME = 5000;
    private static final long FILTER_TIME = 2000;
    private static final long FILTER_TIME_COMPASS = 500;
    private static final long GPS_TIME = 5000;
    private static final long REPORT_INTERVAL = 30;
    /**
     * Seconds counted across listener fixes, reset at REPORT_INTERVAL. tsLong holds the epoch
     * second of the last count.
     */
    int timepassed = 0;
    Long tsLong;
    String token = "";
    boolean isGPSEnabled = false;
    boolean isNetworkEnabled = false;
    private LocationSettingsRequest mLocationSettingsRequest;
    private LocationManager mLocationManager;
    /**
     * Cleared after the first successful post from either event handler, so the last known fix is
     * sent at most once per instance.
     */
    boolean first_time = true;


    /**
     * Initialize Component and inject
     *
     * @param appComponent the app component
     */
    public LocationControllerNative(AppComponent appComponent) {
        // Each AppComponent method reference serves as a Provider, because Provider has a single
        // method. Injection must finish first, since the register call and the token read use
        // mEventBus and mSessionManager.
        LocationControllerNative_MembersInjector.create(appComponent::cynobexConfig, appComponent::eventBus,
                appComponent::appContext, appComponent::mWorkManager, appComponent::mSessionManager).injectMembers(this);
        createLocationRequest();
        // This registers with the injected bus, and every post in this class goes to that same
        // bus.
        mEventBus.register(this);
        token = mSessionManager.getToken();
        // Seeds the counter so that the first fix counts the seconds since construction.
        tsLong = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
    }

    private LocationListener mLocationListener = new LocationListener() {
        public void onLocationChanged(Location location) {
            // Adds the whole seconds since the last fix. For example, with tsLong at 200 and the
            // clock at 206, the count grows by 6.
            timepassed += (int) (TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - tsLong);
            tsLong = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
            Log.i(TAG, "seconds: " + timepassed);
            // Reaching 30 resets the count to zero.
            if (timepassed >= REPORT_INTERVAL) {
                timepassed = 0;
            }

            // Every fix is posted whatever the play state, and mLastLocation is not shifted here.
            current_location = new LatLng(location.getLatitude(), location.getLongitude());
            mEventBus.post(new LocationChangedEvent(current_location));

            mCurrentLocation = location;
            mLastUpdateTime = DateFormat.getTimeInstance().format(new Date());
        }

        // The provider status callbacks do nothing.
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        public void onProviderEnabled(String provider) {
        }

        public void onProviderDisabled(String provider) {
        }
    };

    /**
     * The body is empty, so the constructor call sets nothing up.
     */
    protected void createLocationRequest() {
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(InitPlayEvent event) {

        // check permissions
        if ((ActivityCompat.checkSelfPermission(mAppContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                || (ActivityCompat.checkSelfPermission(mAppContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {

            LocationManager locManager = (LocationManager) mAppContext.getSystemService(mAppContext.LOCATION_SERVICE);
            // This is checked on every event, so with GPS off the event does nothing and
            // first_time stays set.
            boolean gps_right_now = locManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

            if (gps_right_now && event.isPlaying() && first_time) {
                mLastLocation = locManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                // With no known GPS fix nothing is posted and first_time stays true, so the next
                // event tries again.
                if (mLastLocation != null) {
                    mEventBus.post(new LocationChangedEvent(new LatLng(mLastLocation.getLatitude(), mLastLocation.getLongitude())));
                    first_time = false;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CompassLocationEvent event) {

        // check permissions
        if ((ActivityCompat.checkSelfPermission(mAppContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                || (ActivityCompat.checkSelfPermission(mAppContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {

            LocationManager locManager = (LocationManager) mAppContext.getSystemService(mAppContext.LOCATION_SERVICE);
            boolean gps_right_now = locManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

            if (gps_right_now && event.isPlaying() && first_time) {
                mLastLocation = locManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (mLastLocation != null) {
                    mEventBus.post(new LocationChangedEvent(new LatLng(mLastLocation.getLatitude(), mLastLocation.getLongitude())));
                    first_time = false;
                }
            }
        }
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
                mEventBus.post(new LocationResultEvent(1, locationSettingsResult));

                break;
            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                // Location settings are not satisfied. However, we have no way
                // to fix the
                // settings so we won't show the dialog.
                mEventBus.post(new LocationResultEvent(2, locationSettingsResult));
                break;
        }
    }

    public Location getmCurrentLocation() {
        // Null until a fix reaches the listener.
        return mCurrentLocation;
    }


}
