/*
 * Boots the launcher activity under Robolectric and follows the chain of screens it starts,
 * printing each one's title and visible text. Each new activity is built from the intent that
 * started it, and the walk ends when the current activity starts nothing.
 */
package com.cynobex.cynobex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynobex.cynobex.ui.PermissionsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The host's part of the README's start command: boots the app in Robolectric with the server
 * stand-in up, launches the launcher and prints what each screen shows as it moves on.
 */
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        System.out.println("quest server stand-in at " + server.getApiUrl());
        Activity activity = Robolectric.buildActivity(PermissionsActivity.class).setup().get();
        print(activity);
        Intent next;
        // getNextStartedActivity consumes the intent, and only the newest activity is asked, so
        // any other activities it started are not followed.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            print(activity);
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + activity.getTitle());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Returning before recursing skips hidden views together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // An empty field shows its hint.
            TextView text = (TextView) view;
            // Output example: a TextView showing "Email" prints as "  [TextView] Email".
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println("  [" + view.getClass().getSimpleName() + "] " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
