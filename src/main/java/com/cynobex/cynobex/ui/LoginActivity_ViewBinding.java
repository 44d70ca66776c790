/*
 * Connects a LoginActivity's email and password fields and its login and create-account buttons to
 * the matching views, and sends clicks on the three buttons to the activity's handler methods. The
 * two-argument constructor does all the lookups against a root view. It keeps each clicked view so
 * that unbind can detach its listener later. unbind clears the target first, so it works once; a
 * second call throws IllegalStateException.
 */
package com.cynobex.cynobex.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynobex.cynobex.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Held only so unbind can remove the listeners. The forgot-password view has no field on the
   * target, so this is the only reference to it.
   */
  private View loginButtonView;
  private View createAccountButtonView;
  private View forgotPasswordButtonView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view is the window's root, so the lookups search the whole layout. The content
    // view must already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // description names the field in that error.
    target.txt_email = Utils.findRequiredViewAsType(source, R.id.txt_email, "field 'txt_email'", EditText.class);
    target.txt_password = Utils.findRequiredViewAsType(source, R.id.txt_password, "field 'txt_password'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.btn_login, "field 'loginButton' and method 'login'");
    target.loginButton = Utils.castView(view, R.id.btn_login, "field 'loginButton'", Button.class);
    loginButtonView = view;
    // The debouncing listener drops rapid repeat taps, so one double tap does not start two
    // logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_create_account, "field 'btn_create_account' and method 'CreateAccout'");
    target.btn_create_account = Utils.castView(view, R.id.btn_create_account, "field 'btn_create_account'", Button.class);
    createAccountButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CreateAccout();
      }
    });
    // Only a listener is attached here, because the activity has no field for this button.
    view = Utils.findRequiredView(source, R.id.btn_forgot_password, "method 'forgot_password'");
    forgotPasswordButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgot_password(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A null target means unbind already ran. Failing here stops a second pass over fields and
    // views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_email = null;
    target.txt_password = null;
    target.loginButton = null;
    target.btn_create_account = null;

    // Removing each listener drops the anonymous listener's hold on the activity, so a view that
    // outlives it does not keep it alive.
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    createAccountButtonView.setOnClickListener(null);
    createAccountButtonView = null;
    forgotPasswordButtonView.setOnClickListener(null);
    forgotPasswordButtonView = null;
  }
}
