/*
 * Binds DownloadQuestsActivity's message text and circular progress view by id, and clears them on
 * unbind. Unlike the sign-up binding, there are no click listeners to install or remove.
 */
package com.cynobex.cynobex.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mikhaellopez.circularfillableloaders.CircularFillableLoaders;
import com.cynobex.cynobex.R;

public class DownloadQuestsActivity_ViewBinding implements Unbinder {
  private DownloadQuestsActivity target;

  public DownloadQuestsActivity_ViewBinding(DownloadQuestsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DownloadQuestsActivity_ViewBinding(DownloadQuestsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another class, so the layout must
    // contain both views.
    target.txt_message = Utils.findRequiredViewAsType(source, R.id.txt_message, "field 'txt_message'", TextView.class);
    target.circularFillableLoaders = Utils.findRequiredViewAsType(source, R.id.circularFillableLoaders, "field 'circularFillableLoaders'", CircularFillableLoaders.class);
  }

  @Override
  public void unbind() {
    DownloadQuestsActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_message = null;
    target.circularFillableLoaders = null;
  }
}
