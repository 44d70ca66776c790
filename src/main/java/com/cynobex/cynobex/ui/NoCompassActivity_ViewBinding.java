/*
 * Connects NoCompassActivity's view fields to widgets in its layout through ButterKnife and sends
 * taps on the challenge button to openChallenge. The constructor looks up each widget by id, and
 * unbind reverses this by clearing the fields and the click listener.
 */
package com.cynobex.cynobex.ui;

import android.view.View;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynobex.cynobex.R;

public class NoCompassActivity_ViewBinding implements Unbinder {
    private NoCompassActivity target;
    /**
     * Held so unbind can still detach the listener after the target's btn_challenge field has been
     * cleared.
     */
    private View viewBtnChallenge;

    /**
     * Searches from the window's decor view, so it finds widgets only after the activity has
     * called setContentView.
     */
    public NoCompassActivity_ViewBinding(NoCompassActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NoCompassActivity_ViewBinding(final NoCompassActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing from the layout or the widget has
        // another type. The quoted text names the field in that error.
        target.fieldBearing = Utils.findRequiredViewAsType(source, R.id.fieldbearing, "field 'fieldBearing'", TextView.class);
        target.quest_point_title = Utils.findRequiredViewAsType(source, R.id.quest_point_title, "field 'quest_point_title'", TextView.class);
        target.declination = Utils.findRequiredViewAsType(source, R.id.declination, "field 'declination'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.btn_challenge, "field 'btn_challenge' and method 'openChallenge'");
        target.btn_challenge = Utils.castView(view, R.id.btn_challenge, "field 'btn_challenge'", Button.class);
        viewBtnChallenge = view;
        // The debouncing listener drops repeat clicks that arrive before the previous one is
        // handled, so a double tap does not call openChallenge twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openChallenge();
            }
        });
        target.switch_night_mode = Utils.findRequiredViewAsType(source, R.id.night_mode, "field 'switch_night_mode'", Switch.class);
        target.toggleBright = Utils.findRequiredViewAsType(source, R.id.toggleBright, "field 'toggleBright'", ToggleButton.class);
    }

    @Override
    public void unbind() {
        NoCompassActivity target = this.target;
        // A null target marks the bindings as already released, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fieldBearing = null;
        target.quest_point_title = null;
        target.declination = null;
        target.btn_challenge = null;
        target.switch_night_mode = null;
        target.toggleBright = null;

        viewBtnChallenge.setOnClickListener(null);
        viewBtnChallenge = null;
    }
}
