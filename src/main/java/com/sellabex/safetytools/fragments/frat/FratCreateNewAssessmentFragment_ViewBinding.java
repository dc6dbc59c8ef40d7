/*
 * Connects the layout's views to FratCreateNewAssessmentFragment. Each required view is looked up
 * by id and assigned to the matching field, and debounced click listeners are attached that call
 * the fragment's handler methods. The four clickable views are kept here so unbind can detach
 * their listeners, and unbind also nulls every view field on the fragment. A second unbind throws.
 */
package com.sellabex.safetytools.fragments.frat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellabex.safetytools.R;
import com.sellabex.safetytools.views.CustomEditText;

public class FratCreateNewAssessmentFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind call is detected.
   */
  private FratCreateNewAssessmentFragment target;

  /**
   * Each clickable view is kept so that unbind can detach its listener.
   */
  private View dateView;

  private View eobtView;

  private View eetView;

  private View continueView;

  @UiThread
  public FratCreateNewAssessmentFragment_ViewBinding(final FratCreateNewAssessmentFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout, and the description names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.frat_txt_date, "field 'frat_txt_date' and method 'onDateClicked'");
    target.frat_txt_date = Utils.castView(view, R.id.frat_txt_date, "field 'frat_txt_date'", CustomEditText.class);
    dateView = view;
    // The debouncing listener drops repeated clicks that arrive before it re-enables itself, so a
    // fast double tap doesn't open two date pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDateClicked();
      }
    });
    // Fields without a click handler are found and cast in one step and are not kept for
    // unbinding.
    target.frat_txt_callsign = Utils.findRequiredViewAsType(source, R.id.frat_txt_callsign, "field 'frat_txt_callsign'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.frat_txt_eobt, "field 'frat_txt_eobt' and method 'onEobtTimeClicked'");
    target.frat_txt_eobt = Utils.castView(view, R.id.frat_txt_eobt, "field 'frat_txt_eobt'", CustomEditText.class);
    eobtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onEobtTimeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.frat_txt_eet, "field 'frat_txt_eet' and method 'onEetTimeClicked'");
    target.frat_txt_eet = Utils.castView(view, R.id.frat_txt_eet, "field 'frat_txt_eet'", CustomEditText.class);
    eetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onEetTimeClicked();
      }
    });
    target.frat_txt_dep = Utils.findRequiredViewAsType(source, R.id.frat_txt_dep, "field 'frat_txt_dep'", CustomEditText.class);
    target.frat_txt_dest = Utils.findRequiredViewAsType(source, R.id.frat_txt_dest, "field 'frat_txt_dest'", CustomEditText.class);
    target.frat_txt_altn = Utils.findRequiredViewAsType(source, R.id.frat_txt_altn, "field 'frat_txt_altn'", CustomEditText.class);
    target.frat_txt_pob = Utils.findRequiredViewAsType(source, R.id.frat_txt_pob, "field 'frat_txt_pob'", CustomEditText.class);
    target.frat_txt_crew = Utils.findRequiredViewAsType(source, R.id.frat_txt_crew, "field 'frat_txt_crew'", CustomEditText.class);
    // The continue button is bound only for its click, since the fragment holds no field for it.
    view = Utils.findRequiredView(source, R.id.frat_btn_create_new_continue, "method 'validateForm'");
    continueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.validateForm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FratCreateNewAssessmentFragment target = this.target;
    // Clearing target first makes any later unbind throw instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frat_txt_date = null;
    target.frat_txt_callsign = null;
    target.frat_txt_eobt = null;
    target.frat_txt_eet = null;
    target.frat_txt_dep = null;
    target.frat_txt_dest = null;
    target.frat_txt_altn = null;
    target.frat_txt_pob = null;
    target.frat_txt_crew = null;

    // Detaching the listeners stops the views from holding the fragment through the anonymous
    // click classes.
    dateView.setOnClickListener(null);
    dateView = null;
    eobtView.setOnClickListener(null);
    eobtView = null;
    eetView.setOnClickListener(null);
    eetView = null;
    continueView.setOnClickListener(null);
    continueView = null;
  }
}
