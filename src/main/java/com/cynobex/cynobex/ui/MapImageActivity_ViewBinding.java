/*
 * Binds MapImageActivity's imageMap field to its ImageView and clears it on unbind. A missing or
 * mistyped view makes the binding throw, and a second unbind throws IllegalStateException.
 */
package com.cynobex.cynobex.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynobex.cynobex.R;

public class MapImageActivity_ViewBinding implements Unbinder {
  private MapImageActivity target;

  public MapImageActivity_ViewBinding(MapImageActivity target) {
    // Looks up from the decor view, so setContentView must run first, as it does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public MapImageActivity_ViewBinding(MapImageActivity target, View source) {
    this.target = target;

    target.imageMap = Utils.findRequiredViewAsType(source, R.id.imageMap, "field 'imageMap'", ImageView.class);
  }

  @Override
  public void unbind() {
    MapImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageMap = null;
  }
}
