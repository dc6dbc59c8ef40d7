/*
 * Connects the search fragment to its layout. The constructor looks up each required view in the
 * inflated layout, casts it and stores it on the fragment. It also attaches listeners that send
 * taps to onSearchClicked, onNewClicked and onCountrySelectorClicked, and keyboard editor actions
 * to phoneNumberEntered. The views that carry listeners are also kept here so that unbind can
 * detach those listeners. Build one instance per inflated view and call unbind once when that view
 * goes away, because a second call throws.
 */
package com.sellabex.safetytools.fragments.tstbriefing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageButton;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellabex.safetytools.R;
import com.sellabex.safetytools.views.CustomButton;
import com.sellabex.safetytools.views.CustomEditText;
import com.sellabex.safetytools.views.CustomTextView;

public class TSTBriefingSearchFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private TSTBriefingSearchFragment target;

  /**
   * Plain View references to the four listener-carrying views. They let unbind remove the
   * listeners after the fragment's typed fields have already been set to null.
   */
  private View phoneNumberView;

  private View searchButtonView;

  private View countryPickerView;

  private View newBriefingButtonView;

  /**
   * Must run on the UI thread, with source as the root of the inflated layout. If an id is missing
   * or a view has the wrong type, the lookup throws instead of leaving a field null.
   */
  @UiThread
  public TSTBriefingSearchFragment_ViewBinding(final TSTBriefingSearchFragment target, View source) {
    this.target = target;

    View view;
    target.tst_briefing_search_base = Utils.findRequiredViewAsType(source, R.id.tst_briefing_search_base, "field 'tst_briefing_search_base'", ConstraintLayout.class);
    target.tst_briefing_search_txt_explain = Utils.findRequiredViewAsType(source, R.id.tst_briefing_search_txt_explain, "field 'tst_briefing_search_txt_explain'", CustomTextView.class);
    // The description names both the field and the handler, so a failed lookup reports which
    // binding needed this view.
    view = Utils.findRequiredView(source, R.id.tst_briefing_search_ib_search, "field 'tst_briefing_search_ib_search' and method 'onSearchClicked'");
    target.tst_briefing_search_ib_search = Utils.castView(view, R.id.tst_briefing_search_ib_search, "field 'tst_briefing_search_ib_search'", AppCompatImageButton.class);
    searchButtonView = view;
    // The debouncing listener stops rapid repeated taps from each reaching onSearchClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSearchClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tst_briefing_search_bt_new_briefing, "field 'tst_briefing_search_bt_new_briefing' and method 'onNewClicked'");
    target.tst_briefing_search_bt_new_briefing = Utils.castView(view, R.id.tst_briefing_search_bt_new_briefing, "field 'tst_briefing_search_bt_new_briefing'", CustomButton.class);
    newBriefingButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tst_briefing_search_et_phone_number, "field 'tst_briefing_search_et_phone_number' and method 'phoneNumberEntered'");
    target.tst_briefing_search_et_phone_number = Utils.castView(view, R.id.tst_briefing_search_et_phone_number, "field 'tst_briefing_search_et_phone_number'", CustomEditText.class);
    phoneNumberView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Only the action id is passed on, and the boolean the fragment returns tells the TextView
        // whether the action was consumed.
        return target.phoneNumberEntered(actionId);
      }
    });
    view = Utils.findRequiredView(source, R.id.tst_briefing_et_country_picker, "field 'tst_briefing_et_country_picker' and method 'onCountrySelectorClicked'");
    target.tst_briefing_et_country_picker = Utils.castView(view, R.id.tst_briefing_et_country_picker, "field 'tst_briefing_et_country_picker'", CustomEditText.class);
    countryPickerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCountrySelectorClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TSTBriefingSearchFragment target = this.target;
    // Checking and then clearing this.target first makes any later unbind fail at this point,
    // instead of dereferencing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tst_briefing_search_base = null;
    target.tst_briefing_search_txt_explain = null;
    target.tst_briefing_search_ib_search = null;
    target.tst_briefing_search_bt_new_briefing = null;
    target.tst_briefing_search_et_phone_number = null;
    target.tst_briefing_et_country_picker = null;

    // Each anonymous listener holds a reference to the fragment, so removing them keeps views that
    // outlive the binding from keeping the fragment reachable.
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
    newBriefingButtonView.setOnClickListener(null);
    newBriefingButtonView = null;
    ((TextView) phoneNumberView).setOnEditorActionListener(null);
    phoneNumberView = null;
    countryPickerView.setOnClickListener(null);
    countryPickerView = null;
  }
}
