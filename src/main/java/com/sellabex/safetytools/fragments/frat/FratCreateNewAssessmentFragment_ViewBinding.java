package com.sellabex.safetytools.fragments.frat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellabex.safetytools.R;
import com.sellabex.safetytools.views.CustomEditText;

/**
 * Binds the form fields and click handlers of FratCreateNewAssessmentFragment to views in the
 * given source. Each findRequiredView call throws if its id is missing from the layout.
 */
public class FratCreateNewAssessmentFragment_ViewBinding implements Unbinder {
  private FratCreateNewAssessmentFragment target;

  /**
   * Each clickable view is kept so that unbind can detach its listener. The numeric suffixes are
   * resource id values.
   */
  private View view2131230927;

  private View view2131230931;

  private View view2131230930;

  private View view2131230907;

  @UiThread
  public FratCreateNewAssessmentFragment_ViewBinding(final FratCreateNewAssessmentFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.frat_txt_date, "field 'frat_txt_date' and method 'onDateClicked'");
    target.frat_txt_date = Utils.castView(view, R.id.frat_txt_date, "field 'frat_txt_date'", CustomEditText.class);
    view2131230927 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap opens only one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateClicked();
      }
    });
    target.frat_txt_callsign = Utils.findRequiredViewAsType(source, R.id.frat_txt_callsign, "field 'frat_txt_callsign'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.frat_txt_eobt, "field 'frat_txt_eobt' and method 'onEobtTimeClicked'");
    target.frat_txt_eobt = Utils.castView(view, R.id.frat_txt_eobt, "field 'frat_txt_eobt'", CustomEditText.class);
    view2131230931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEobtTimeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.frat_txt_eet, "field 'frat_txt_eet' and method 'onEetTimeClicked'");
    target.frat_txt_eet = Utils.castView(view, R.id.frat_txt_eet, "field 'frat_txt_eet'", CustomEditText.class);
    view2131230930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEetTimeClicked();
      }
    });
    target.frat_txt_dep = Utils.findRequiredViewAsType(source, R.id.frat_txt_dep, "field 'frat_txt_dep'", CustomEditText.class);
    target.frat_txt_dest = Utils.findRequiredViewAsType(source, R.id.frat_txt_dest, "field 'frat_txt_dest'", CustomEditText.class);
    target.frat_txt_altn = Utils.findRequiredViewAsType(source, R.id.frat_txt_altn, "field 'frat_txt_altn'", CustomEditText.class);
    target.frat_txt_pob = Utils.findRequiredViewAsType(source, R.id.frat_txt_pob, "field 'frat_txt_pob'", CustomEditText.class);
    target.frat_txt_crew = Utils.findRequiredViewAsType(source, R.id.frat_txt_crew, "field 'frat_txt_crew'", CustomEditText.class);
    // The continue button is only wired to a method. No field on the fragment holds it.
    view = Utils.findRequiredView(source, R.id.frat_btn_create_new_continue, "method 'validateForm'");
    view2131230907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.validateForm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FratCreateNewAssessmentFragment target = this.target;
    // unbind may run only once. A second call throws instead of dereferencing cleared views.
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

    // Listeners are removed so the views no longer reference the fragment after unbind.
    view2131230927.setOnClickListener(null);
    view2131230927 = null;
    view2131230931.setOnClickListener(null);
    view2131230931 = null;
    view2131230930.setOnClickListener(null);
    view2131230930 = null;
    view2131230907.setOnClickListener(null);
    view2131230907 = null;
  }
}
