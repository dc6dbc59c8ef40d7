/*
 * Connects LoginRegisterFragment's four view fields to the views with matching ids under a given
 * root view, and clears them again on unbind. No click listener is attached here, because the
 * fragment sets one on the button itself.
 */
package com.sellabex.safetytools.fragments.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellabex.safetytools.R;

public class LoginRegisterFragment_ViewBinding implements Unbinder {
  private LoginRegisterFragment target;

  @UiThread
  public LoginRegisterFragment_ViewBinding(LoginRegisterFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given type, so the layout
    // must contain all four views.
    target.register_bt_next = Utils.findRequiredViewAsType(source, R.id.register_bt_next, "field 'register_bt_next'", AppCompatButton.class);
    target.register_et_email = Utils.findRequiredViewAsType(source, R.id.register_et_email, "field 'register_et_email'", AppCompatEditText.class);
    target.register_et_name = Utils.findRequiredViewAsType(source, R.id.register_et_name, "field 'register_et_name'", AppCompatEditText.class);
    target.register_et_surname = Utils.findRequiredViewAsType(source, R.id.register_et_surname, "field 'register_et_surname'", AppCompatEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginRegisterFragment target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.register_bt_next = null;
    target.register_et_email = null;
    target.register_et_name = null;
    target.register_et_surname = null;
  }
}
