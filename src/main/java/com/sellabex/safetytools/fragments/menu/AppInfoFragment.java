/*
 * Shows a fixed version and build text in a single TextView, driven by a presenter created once
 * per fragment instance. The presenter is initialised only on a fresh start, not when the fragment
 * is restored from saved state, and its subscriptions are stopped on every pause.
 */
package com.sellabex.safetytools.fragments.menu;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.sellabex.safetytools.R;
import com.sellabex.safetytools.fragments.base.BaseFragment;
import com.sellabex.safetytools.presentation.menu.AppInfoFragmentPresenter;
import com.sellabex.safetytools.presentation.menu.impl.AppInfoFragmentPresenterImpl;

public class AppInfoFragment extends BaseFragment implements AppInfoFragmentPresenter.View {

    public static final String TAG = AppInfoFragment.class.getName();

    @BindView(R.id.app_info_fragment_tv_info)
    TextView app_info_fragment_tv_info;

    private AppInfoFragmentPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);

        if(this.presenter == null) {
            this.presenter = new AppInfoFragmentPresenterImpl(this);
        }

        // After a restore, init is skipped, so whatever init triggers does not run again for the
        // recreated view.
        if(savedInstanceState == null) {
            this.presenter.init();
        }

        return view;
    }

    @Override
    public void displayAppInfo() {
        final StringBuilder sb = new StringBuilder();
        // The three appends produce the text "1.0.0 (563) release".
        sb.append("1.0.0 (563)");
        sb.append(" ");
        sb.append("release");

        this.app_info_fragment_tv_info.setText(sb.toString());
    }

    @Override
    public void onPause() {
        super.onPause();

        this.presenter.stopSubscriptionsOnPause();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_app_info;
    }
}
