/*
 * Wires QuestPointDetailActivity's image, title, description and close-button fields to its layout
 * through ButterKnife, and sends close-button taps to Close. Unbinding clears those fields and the
 * listener, and it may happen only once.
 */
package com.cynobex.cynobex.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynobex.cynobex.R;

public class QuestPointDetailActivity_ViewBinding implements Unbinder {
    private QuestPointDetailActivity target;

    /**
     * Kept so unbind can still reach the button to remove its listener after event_close has been
     * nulled.
     */
    private View viewBtnClose;

    public QuestPointDetailActivity_ViewBinding(QuestPointDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public QuestPointDetailActivity_ViewBinding(final QuestPointDetailActivity target, View source) {
        this.target = target;

        target.event_image = Utils.findRequiredViewAsType(source, R.id.event_image, "field 'event_image'", ImageView.class);
        target.event_description = Utils.findRequiredViewAsType(source, R.id.event_description, "field 'event_description'", TextView.class);
        target.event_title = Utils.findRequiredViewAsType(source, R.id.event_title, "field 'event_title'", TextView.class);
        // One lookup serves both the field and the click handler. The quoted text names both, so a
        // missing id is reported against each.
        View view = Utils.findRequiredView(source, R.id.btn_close, "field 'event_close' and method 'Close'");
        target.event_close = Utils.castView(view, R.id.btn_close, "field 'event_close'", Button.class);
        viewBtnClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Close();
            }
        });
    }

    @Override
    public void unbind() {
        QuestPointDetailActivity target = this.target;
        // A null target means unbind already ran, so a repeat call throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.event_image = null;
        target.event_description = null;
        target.event_title = null;
        target.event_close = null;

        viewBtnClose.setOnClickListener(null);
        viewBtnClose = null;
    }
}
