/*
 * Binds DialogChallengeOnlyText to its layout by looking up the question label and submit button
 * and wiring submit to close. unbind clears both fields and the listener, and it throws if called
 * a second time.
 */
package com.cynobex.cynobex.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynobex.cynobex.R;

public class DialogChallengeOnlyText_ViewBinding implements Unbinder {
  private DialogChallengeOnlyText target;

  private View viewBtnSubmit;

  public DialogChallengeOnlyText_ViewBinding(final DialogChallengeOnlyText target, View source) {
    this.target = target;

    View view;
    target.lbl_question = Utils.findRequiredViewAsType(source, R.id.lbl_question, "field 'lbl_question'", TextView.class);
    // A missing or mistyped submit view fails here with the quoted name in the error.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'close'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    viewBtnSubmit = view;
    // The debouncing listener collapses rapid repeated taps before calling close.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    DialogChallengeOnlyText target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind fail at the check above.
    this.target = null;

    target.lbl_question = null;
    target.btn_submit = null;

    // Removing the listener stops a late tap from calling close on a dialog whose fields are
    // already cleared.
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
