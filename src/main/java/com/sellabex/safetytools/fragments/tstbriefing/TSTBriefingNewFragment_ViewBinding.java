/*
 * Connects TSTBriefingNewFragment's annotated fields and handlers to its layout. The constructor
 * finds each view by id, casts it to the field's type and stores it on the fragment. It attaches
 * listeners that forward the phone field's editor action, save clicks and country-picker clicks to
 * the fragment. The three views that carry listeners are kept here so unbind can detach them.
 * unbind may run only once; it then nulls the fragment's fields, which the fragment's null checks
 * rely on.
 */
package com.sellabex.safetytools.fragments.tstbriefing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellabex.safetytools.R;
import com.sellabex.safetytools.views.CustomButton;
import com.sellabex.safetytools.views.CustomEditText;

public class TSTBriefingNewFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this marks the bindings as cleared.
   */
  private TSTBriefingNewFragment target;

  /**
   * The views that hold listeners are kept separately because the fragment's fields are nulled
   * before the listeners are removed.
   */
  private View phoneNumberView;
  private View saveButtonView;
  private View countryPickerView;

  @UiThread
  public TSTBriefingNewFragment_ViewBinding(final TSTBriefingNewFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the quoted field if the id is absent
    // or the view has another type.
    target.tst_briefing_new_et_first_name = Utils.findRequiredViewAsType(source, R.id.tst_briefing_new_et_first_name, "field 'tst_briefing_new_et_first_name'", CustomEditText.class);
    target.tst_briefing_new_et_last_name = Utils.findRequiredViewAsType(source, R.id.tst_briefing_new_et_last_name, "field 'tst_briefing_new_et_last_name'", CustomEditText.class);
    target.tst_briefing_new_et_company = Utils.findRequiredViewAsType(source, R.id.tst_briefing_new_et_company, "field 'tst_briefing_new_et_company'", CustomEditText.class);
    target.tst_briefing_new_et_function = Utils.findRequiredViewAsType(source, R.id.tst_briefing_new_et_function, "field 'tst_briefing_new_et_function'", CustomEditText.class);
    target.tst_briefing_new_et_email = Utils.findRequiredViewAsType(source, R.id.tst_briefing_new_et_email, "field 'tst_briefing_new_et_email'", CustomEditText.class);
    // One lookup serves both the field and the listener, so the description names both the field
    // and the method.
    view = Utils.findRequiredView(source, R.id.tst_briefing_new_et_phone_number, "field 'tst_briefing_new_et_phone_number' and method 'phoneNumberEntered'");
    target.tst_briefing_new_et_phone_number = Utils.castView(view, R.id.tst_briefing_new_et_phone_number, "field 'tst_briefing_new_et_phone_number'", CustomEditText.class);
    phoneNumberView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // The fragment's return value goes straight back to the editor, so returning false on done
        // lets the default action still run.
        return target.phoneNumberEntered(textView, actionId, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.tst_briefing_new_bt_save, "field 'tst_briefing_new_bt_save' and method 'onSaveClicked'");
    target.tst_briefing_new_bt_save = Utils.castView(view, R.id.tst_briefing_new_bt_save, "field 'tst_briefing_new_bt_save'", CustomButton.class);
    saveButtonView = view;
    // The debouncing listener ignores repeat clicks until the main thread has run again, so a
    // double tap sends one validation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSaveClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tst_briefing_new_et_country_picker, "field 'tst_briefing_new_et_country_picker' and method 'onCountryPickerClicked'");
    target.tst_briefing_new_et_country_picker = Utils.castView(view, R.id.tst_briefing_new_et_country_picker, "field 'tst_briefing_new_et_country_picker'", CustomEditText.class);
    countryPickerView = view;
    // The country picker is an edit text used as a button; its clicks open the country chooser
    // through the presenter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCountryPickerClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TSTBriefingNewFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields tells the fragment's null checks, such as in onSaveInstanceState, that
    // the view is gone.
    target.tst_briefing_new_et_first_name = null;
    target.tst_briefing_new_et_last_name = null;
    target.tst_briefing_new_et_company = null;
    target.tst_briefing_new_et_function = null;
    target.tst_briefing_new_et_email = null;
    target.tst_briefing_new_et_phone_number = null;
    target.tst_briefing_new_bt_save = null;
    target.tst_briefing_new_et_country_picker = null;

    ((TextView) phoneNumberView).setOnEditorActionListener(null);
    phoneNumberView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    countryPickerView.setOnClickListener(null);
    countryPickerView = null;
  }
}
