/*
 * Connects a country row's holder to the four views in its inflated layout and releases them
 * again. The constructor looks each view up by id under source, checks its class and stores it in
 * the matching holder field; unbind clears those fields so the holder stops referring to the
 * views.
 */
package com.sellabex.safetytools.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellabex.safetytools.R;
import com.sellabex.safetytools.views.CustomTextView;

public class CountryAdapter$FlagViewHolder_ViewBinding implements Unbinder {
  private CountryAdapter.FlagViewHolder target;

  @UiThread
  public CountryAdapter$FlagViewHolder_ViewBinding(CountryAdapter.FlagViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent under source or the view has another
    // class, naming the field in the message.
    target.adapter_country_flag_base = Utils.findRequiredViewAsType(source, R.id.adapter_country_flag_base, "field 'adapter_country_flag_base'", LinearLayoutCompat.class);
    target.adapter_country_flag_img = Utils.findRequiredViewAsType(source, R.id.adapter_country_flag_img, "field 'adapter_country_flag_img'", AppCompatImageView.class);
    target.adapter_country_flag_text_code = Utils.findRequiredViewAsType(source, R.id.adapter_country_flag_text_code, "field 'adapter_country_flag_text_code'", CustomTextView.class);
    target.adapter_country_flag_text_name = Utils.findRequiredViewAsType(source, R.id.adapter_country_flag_text_name, "field 'adapter_country_flag_text_name'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountryAdapter.FlagViewHolder target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent before the holder fields are reset.
    this.target = null;

    target.adapter_country_flag_base = null;
    target.adapter_country_flag_img = null;
    target.adapter_country_flag_text_code = null;
    target.adapter_country_flag_text_name = null;
  }
}
