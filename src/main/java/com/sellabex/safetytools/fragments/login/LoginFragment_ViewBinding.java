/*
 * Connects LoginFragment's four views by id and wires three of them. Editor actions on the phone
 * field go to phoneNumberEntered. Clicks on the country field and the Next button go to
 * onCountrySelectorClicked and onLoginClicked. Each wired view is kept in a field so unbind can
 * remove its listener after clearing the fragment's references. findRequiredView and castView fail
 * if a view is missing or has another type.
 */
package com.sellabex.safetytools.fragments.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatButton;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellabex.safetytools.R;
import com.sellabex.safetytools.views.CustomEditText;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  private View phoneNumberView;

  private View countryPickerView;

  private View loginButtonView;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    // login_cl_base is bound only as a field and gets no listener.
    target.login_cl_base = Utils.findRequiredViewAsType(source, R.id.login_cl_base, "field 'login_cl_base'", ConstraintLayout.class);
    View view = Utils.findRequiredView(source, R.id.login_et_phoneNumber, "field 'login_et_phoneNumber' and method 'phoneNumberEntered'");
    target.login_et_phoneNumber = Utils.castView(view, R.id.login_et_phoneNumber, "field 'login_et_phoneNumber'", CustomEditText.class);
    phoneNumberView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        return target.phoneNumberEntered(textView, actionId, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_et_country_picker, "field 'login_et_country_picker' and method 'onCountrySelectorClicked'");
    target.login_et_country_picker = Utils.castView(view, R.id.login_et_country_picker, "field 'login_et_country_picker'", CustomEditText.class);
    countryPickerView = view;
    // DebouncingOnClickListener ignores further clicks until a runnable it posts to the view has
    // run, which keeps a fast double tap from firing the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCountrySelectorClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_bt_next, "field 'login_bt_next' and method 'onLoginClicked'");
    target.login_bt_next = Utils.castView(view, R.id.login_bt_next, "field 'login_bt_next'", AppCompatButton.class);
    loginButtonView = view;
    // The Next button uses the same debouncing, which guards tryLogin against a repeat from a fast
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLoginClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // A second unbind throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.login_cl_base = null;
    target.login_et_phoneNumber = null;
    target.login_et_country_picker = null;
    target.login_bt_next = null;

    ((TextView) phoneNumberView).setOnEditorActionListener(null);
    phoneNumberView = null;
    // Listeners are removed so the views, if still alive, can no longer call into the fragment
    // after unbind.
    countryPickerView.setOnClickListener(null);
    countryPickerView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
  }
}
