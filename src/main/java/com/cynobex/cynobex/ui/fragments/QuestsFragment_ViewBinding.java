/*
 * Binds a QuestsFragment's refresh layout, recycler view and empty-state layout from its root
 * view, and clears them again on unbind. Each lookup is required, so a layout that lacks any of
 * the three ids fails at bind time, and the error names the quoted field.
 */
package com.cynobex.cynobex.ui.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynobex.cynobex.R;

public class QuestsFragment_ViewBinding implements Unbinder {
  private QuestsFragment target;

  @UiThread
  public QuestsFragment_ViewBinding(QuestsFragment target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestsFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.rv = null;
    target.empty_view = null;
  }
}
