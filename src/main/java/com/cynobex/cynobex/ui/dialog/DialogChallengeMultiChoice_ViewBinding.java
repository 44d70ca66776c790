/*
 * Connects DialogChallengeMultiChoice to its inflated layout. The constructor looks up each
 * required view by id, stores it in the dialog's fields and attaches click listeners that call
 * skip, close and goMap. unbind reverses this by clearing the fields and listeners, and it may run
 * only once.
 */
package com.cynobex.cynobex.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynobex.cynobex.R;

public class DialogChallengeMultiChoice_ViewBinding implements Unbinder {
  private DialogChallengeMultiChoice target;

  private View viewBtnSkip;
  private View viewBtnSubmit;
  private View viewBtnMap;

  /**
   * A missing view id or a view of the wrong type fails here, with the quoted field or method name
   * in the error, instead of later as a null reference.
   */
  public DialogChallengeMultiChoice_ViewBinding(final DialogChallengeMultiChoice target,
      View source) {
    this.target = target;

    View view;
    target.lbl_question = Utils.findRequiredViewAsType(source, R.id.lbl_question, "field 'lbl_question'", TextView.class);
    target.lbl_title = Utils.findRequiredViewAsType(source, R.id.lbl_title, "field 'lbl_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_skip, "field 'btn_skip' and method 'skip'");
    target.btn_skip = Utils.castView(view, R.id.btn_skip, "field 'btn_skip'", Button.class);
    viewBtnSkip = view;
    // The debouncing listener collapses rapid repeated taps, so a quick double tap does not run
    // skip twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.skip();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'close'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.close();
      }
    });
    target.img_photo = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'img_photo'", ImageView.class);
    target.list_options = Utils.findRequiredViewAsType(source, R.id.list_options, "field 'list_options'", ListView.class);
    // The map button is only wired to goMap; the dialog keeps no field for it.
    view = Utils.findRequiredView(source, R.id.btn_map, "method 'goMap'");
    viewBtnMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.goMap();
      }
    });
  }

  @Override
  public void unbind() {
    DialogChallengeMultiChoice target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and removing the listeners drops the links between the views and the
    // dialog, so neither keeps the other alive once the view is gone.
    target.lbl_question = null;
    target.lbl_title = null;
    target.btn_skip = null;
    target.btn_submit = null;
    target.img_photo = null;
    target.list_options = null;

    viewBtnSkip.setOnClickListener(null);
    viewBtnSkip = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewBtnMap.setOnClickListener(null);
    viewBtnMap = null;
  }
}
