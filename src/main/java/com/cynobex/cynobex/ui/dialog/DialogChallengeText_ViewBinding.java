/*
 * Wires the views of a DialogChallengeText: the constructor finds four required views in the
 * source view by id, casts each to its widget type and stores it in the target's fields. It also
 * routes clicks on the submit button to the target's close() through a debouncing listener.
 * unbind() undoes this exactly once: it clears the fields and the listener, and a second call
 * throws IllegalStateException because target is already null.
 */
package com.cynobex.cynobex.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynobex.cynobex.R;

public class DialogChallengeText_ViewBinding implements Unbinder {
  private DialogChallengeText target;

  private View btnSubmitView;

  @UiThread
  public DialogChallengeText_ViewBinding(final DialogChallengeText target, View source) {
    this.target = target;

    View view;
    target.lbl_question = Utils.findRequiredViewAsType(source, R.id.lbl_question, "field 'lbl_question'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'close'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    // Kept so unbind() can still remove the click listener after the target's btn_submit field has
    // been cleared.
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    target.txt_answer = Utils.findRequiredViewAsType(source, R.id.txt_answer, "field 'txt_answer'", EditText.class);
    target.img_photo = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'img_photo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogChallengeText target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lbl_question = null;
    target.btn_submit = null;
    target.txt_answer = null;
    target.img_photo = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
