/*
 * Connects CreateUserActivity's annotated view fields and click handlers to the views in its
 * layout, and undoes that on unbind. The constructor looks up each view by id under a root view
 * and assigns it to the matching field. It also installs debounced click listeners that call
 * SignUp and PopupTerms. unbind nulls the fields and removes both listeners.
 */
package com.cynobex.cynobex.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynobex.cynobex.R;

public class CreateUserActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call throws IllegalStateException.
   */
  private CreateUserActivity target;

  /**
   * The clicked views are kept so that unbind can remove their listeners.
   */
  private View btnSignupView;

  private View btnTermsView;

  public CreateUserActivity_ViewBinding(CreateUserActivity target) {
    // The decor view is the window's root, so ids anywhere in the content layout are found.
    this(target, target.getWindow().getDecorView());
  }

  public CreateUserActivity_ViewBinding(final CreateUserActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class.
    // The quoted text names the field in that error message.
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", EditText.class);
    target.txt_mail = Utils.findRequiredViewAsType(source, R.id.txt_email, "field 'txt_mail'", EditText.class);
    target.txt_password1 = Utils.findRequiredViewAsType(source, R.id.txt_password1, "field 'txt_password1'", EditText.class);
    target.txt_password2 = Utils.findRequiredViewAsType(source, R.id.txt_password2, "field 'txt_password2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_signup, "field 'btn_signup' and method 'SignUp'");
    target.btn_signup = Utils.castView(view, R.id.btn_signup, "field 'btn_signup'", Button.class);
    btnSignupView = view;
    // The debouncing listener collapses rapid repeated taps, so a double tap on sign-up does not
    // run SignUp twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam checks that the clicked view is a Button before passing it to SignUp.
        target.SignUp(Utils.castParam(p0, "doClick", 0, "SignUp", 0, Button.class));
      }
    });
    target.cb_terms = Utils.findRequiredViewAsType(source, R.id.cb_accept, "field 'cb_terms'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_terms, "field 'btn_terms' and method 'PopupTerms'");
    target.btn_terms = Utils.castView(view, R.id.btn_terms, "field 'btn_terms'", Button.class);
    btnTermsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.PopupTerms();
      }
    });
  }

  @Override
  public void unbind() {
    CreateUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_name = null;
    target.txt_mail = null;
    target.txt_password1 = null;
    target.txt_password2 = null;
    target.btn_signup = null;
    target.cb_terms = null;
    target.btn_terms = null;

    btnSignupView.setOnClickListener(null);
    btnSignupView = null;
    btnTermsView.setOnClickListener(null);
    btnTermsView = null;
  }
}
