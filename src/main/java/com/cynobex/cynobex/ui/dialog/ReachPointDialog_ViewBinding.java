/*
 * Binds a ReachPointDialog to its layout. The constructor finds the question label, the submit
 * button and the pager in the source view and writes them into the dialog's fields. It also wires
 * the button so that a click calls the dialog's close. unbind clears those fields and the
 * listener. It can run only once: a second call finds target null and throws.
 */
package com.cynobex.cynobex.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynobex.cynobex.R;

public class ReachPointDialog_ViewBinding implements Unbinder {
  private ReachPointDialog target;

  /**
   * Kept so that unbind can still detach the click listener after the dialog's button field has
   * been nulled.
   */
  private View btnSubmitView;

  @UiThread
  public ReachPointDialog_ViewBinding(final ReachPointDialog target, View source) {
    this.target = target;

    View view;
    target.lbl_question = Utils.findRequiredViewAsType(source, R.id.lbl_question, "field 'lbl_question'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'close'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    btnSubmitView = view;
    // ButterKnife's debouncing listener ignores clicks until the main looper has run since the
    // last one, so a quick double tap calls close once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReachPointDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lbl_question = null;
    target.btn_submit = null;
    target.pager = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
