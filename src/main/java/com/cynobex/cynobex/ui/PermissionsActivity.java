package com.cynobex.cynobex.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynobex.cynobex.App;
import com.cynobex.cynobex.R;
import com.cynobex.cynobex.classes.SessionManager;

/**
 * Launcher. It asks for the location permissions every location feature checks, then hands over
 * to the login screen, or to the home screen when a session is stored. The permissions are not
 * required to go on: without them the location features stay silent.
 */
public class PermissionsActivity extends BaseActivity {

    private static final int REQUEST_LOCATION_PERMISSIONS = 1;

    private static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    @BindView(R.id.txt_loading_text) TextView txt_message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permissions);
        ButterKnife.bind(this);

        txt_message.setText("Checking location permissions ...");

        // Both already granted: nothing to ask, so go on at once.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            goOn();
            return;
        }

        // The answer arrives in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, LOCATION_PERMISSIONS, REQUEST_LOCATION_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Granted or not, the app goes on.
        if (requestCode == REQUEST_LOCATION_PERMISSIONS) {
            goOn();
        }
    }

    /**
     * There is no injector for this screen, so the session comes from the App's component.
     */
    private void goOn() {
        txt_message.setText("Loading ...");

        SessionManager session = ((App) getApplication()).getAppComponent().mSessionManager();

        Intent i;
        if (session.isLoggedIn()) {
            i = new Intent(this, HomeActivity.class);
        } else {
            i = new Intent(this, LoginActivity.class);
        }
        startActivity(i);
        // Finishing keeps the launcher out of the back stack.
        finish();
    }
}
