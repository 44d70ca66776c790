/*
 * Binds a CompassActivity to its layout: three text views, a night-mode switch, the toggleBright
 * toggle and the challenge button, whose clicks go to tryOpenChallenge. unbind clears all of them
 * again.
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

public class CompassActivity_ViewBinding implements Unbinder {
  private CompassActivity target;

  private View btnChallengeView;

  public CompassActivity_ViewBinding(CompassActivity target) {
    // Binds against the decor view, so the layout must already be set on the window when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public CompassActivity_ViewBinding(final CompassActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is absent from the layout, and the message names the field
    // taken from the description string.
    target.fieldBearing = Utils.findRequiredViewAsType(source, R.id.fieldbearing, "field 'fieldBearing'", TextView.class);
    target.quest_point_title = Utils.findRequiredViewAsType(source, R.id.quest_point_title, "field 'quest_point_title'", TextView.class);
    target.declination = Utils.findRequiredViewAsType(source, R.id.declination, "field 'declination'", TextView.class);
    // Only btn_challenge keeps its View in a field, because unbind needs it to detach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_challenge, "field 'btn_challenge' and method 'tryOpenChallenge'");
    target.btn_challenge = Utils.castView(view, R.id.btn_challenge, "field 'btn_challenge'", Button.class);
    btnChallengeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tryOpenChallenge();
      }
    });
    // The switch and the toggle are bound as fields only, and this class attaches no listener to
    // either.
    target.switch_night_mode = Utils.findRequiredViewAsType(source, R.id.night_mode, "field 'switch_night_mode'", Switch.class);
    target.toggleBright = Utils.findRequiredViewAsType(source, R.id.toggleBright, "field 'toggleBright'", ToggleButton.class);
  }

  @Override
  public void unbind() {
    CompassActivity target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fieldBearing = null;
    target.quest_point_title = null;
    target.declination = null;
    target.btn_challenge = null;
    target.switch_night_mode = null;
    target.toggleBright = null;

    btnChallengeView.setOnClickListener(null);
    btnChallengeView = null;
  }
}
