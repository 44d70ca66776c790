/*
 * Binds PermissionsActivity's txt_message field to the widget with id txt_loading_text through
 * ButterKnife, and clears it again on unbind. Unbind may run only once, because a second call
 * finds target null and throws.
 */
package com.cynobex.cynobex.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynobex.cynobex.R;

public class PermissionsActivity_ViewBinding implements Unbinder {
    private PermissionsActivity target;

    public PermissionsActivity_ViewBinding(PermissionsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PermissionsActivity_ViewBinding(PermissionsActivity target, View source) {
        this.target = target;

        target.txt_message = Utils.findRequiredViewAsType(source, R.id.txt_loading_text, "field 'txt_message'", TextView.class);
    }

    @Override
    public void unbind() {
        PermissionsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txt_message = null;
    }
}
