/*
 * Binds the views of a QuestPointsFragment: the constructor finds seven required views in the
 * source view by id, casts each to its widget type and assigns it to the target's fields. The map
 * button is also kept here, so that its debounced clicks reach showMap(). unbind() may run only
 * once; it nulls those fields and the click listener, and throws IllegalStateException if it is
 * called again.
 */
package com.cynobex.cynobex.ui.fragments;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynobex.cynobex.R;

public class QuestPointsFragment_ViewBinding implements Unbinder {
  private QuestPointsFragment target;

  private View mapButtonView;

  @UiThread
  public QuestPointsFragment_ViewBinding(final QuestPointsFragment target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tv_noq = Utils.findRequiredViewAsType(source, R.id.tv_noq, "field 'tv_noq'", TextView.class);
    target.image_noq = Utils.findRequiredViewAsType(source, R.id.image_noq, "field 'image_noq'", ImageView.class);
    target.btn_play = Utils.findRequiredViewAsType(source, R.id.btn_play, "field 'btn_play'", ToggleButton.class);
    target.txt_points = Utils.findRequiredViewAsType(source, R.id.txt_points, "field 'txt_points'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // The description names both the field and the click method, so the error for a missing view
    // identifies both uses.
    view = Utils.findRequiredView(source, R.id.map_button, "field 'map' and method 'showMap'");
    target.map = Utils.castView(view, R.id.map_button, "field 'map'", ImageButton.class);
    mapButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMap();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestPointsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so that any repeat call is stopped by the check above.
    this.target = null;

    target.rv = null;
    target.tv_noq = null;
    target.image_noq = null;
    target.btn_play = null;
    target.txt_points = null;
    target.mSwipeRefreshLayout = null;
    target.map = null;

    // The listener is removed through the kept view, because target.map is already null at this
    // point.
    mapButtonView.setOnClickListener(null);
    mapButtonView = null;
  }
}
