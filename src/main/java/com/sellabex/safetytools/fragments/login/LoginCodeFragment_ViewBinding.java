/*
 * Binds LoginCodeFragment's login button and pin field, and routes the pin field's editor actions
 * to codeEnter. findRequiredView fails if either id is missing. The pin view is kept in
 * codeEtPinView so unbind can remove its listener after clearing the fragment's fields.
 */
package com.sellabex.safetytools.fragments.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellabex.safetytools.R;

public class LoginCodeFragment_ViewBinding implements Unbinder {
  private LoginCodeFragment target;

  private View codeEtPinView;

  @UiThread
  public LoginCodeFragment_ViewBinding(final LoginCodeFragment target, View source) {
    this.target = target;

    target.code_bt_login = Utils.findRequiredViewAsType(source, R.id.code_bt_login, "field 'code_bt_login'", AppCompatButton.class);
    View view = Utils.findRequiredView(source, R.id.code_et_pin, "field 'code_et_pin' and method 'codeEnter'");
    target.code_et_pin = Utils.castView(view, R.id.code_et_pin, "field 'code_et_pin'", AppCompatEditText.class);
    codeEtPinView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // The fragment's return value is passed straight through, so codeEnter decides whether the
        // action counts as handled.
        return target.codeEnter(textView, actionId, event);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginCodeFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.code_bt_login = null;
    target.code_et_pin = null;

    ((TextView) codeEtPinView).setOnEditorActionListener(null);
    codeEtPinView = null;
  }
}
