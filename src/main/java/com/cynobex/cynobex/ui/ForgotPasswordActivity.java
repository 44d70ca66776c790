/*
 * An Activity with no overridden methods and no content view, so starting it just opens a blank
 * window.
 */
package com.cynobex.cynobex.ui;

import android.app.Activity;

public class ForgotPasswordActivity extends Activity {
}
