/*
 * Connects a ChallengePhotoAnswerActivity to its layout. It looks up the question label, the photo
 * view and two buttons, sends the button clicks to Submit and TakePhoto, and undoes all of this in
 * unbind.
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

public class ChallengePhotoAnswerActivity_ViewBinding implements Unbinder {
  private ChallengePhotoAnswerActivity target;

  private View btnSubmitView;

  private View btnTakephotoView;

  public ChallengePhotoAnswerActivity_ViewBinding(ChallengePhotoAnswerActivity target) {
    // Uses the window's decor view as the search root, so the views must already be in the
    // activity's layout when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChallengePhotoAnswerActivity_ViewBinding(final ChallengePhotoAnswerActivity target,
      View source) {
    this.target = target;

    View view;
    target.lbl_question = Utils.findRequiredViewAsType(source, R.id.lbl_question, "field 'lbl_question'", TextView.class);
    // The description string only appears in the exception thrown when the view id is missing,
    // which stops binding at that point.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'Submit'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    btnSubmitView = view;
    // The debouncing listener suppresses repeated clicks that arrive in quick succession, so a
    // fast double tap calls Submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_takephoto, "field 'btn_takephoto' and method 'TakePhoto'");
    target.btn_takephoto = Utils.castView(view, R.id.btn_takephoto, "field 'btn_takephoto'", Button.class);
    btnTakephotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.TakePhoto();
      }
    });
    target.img_photo = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'img_photo'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChallengePhotoAnswerActivity target = this.target;
    // A second unbind throws; target is cleared first so that the binding no longer holds a
    // reference to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lbl_question = null;
    target.btn_submit = null;
    target.btn_takephoto = null;
    target.img_photo = null;

    // The listeners are removed because the anonymous listeners reference target, and the buttons
    // would otherwise keep holding them.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnTakephotoView.setOnClickListener(null);
    btnTakephotoView = null;
  }
}
