/*
 * Lets BaseFragment inflate the layout named by getLayout and creates the presenter the first time
 * a view is made. A click on the home button goes to the presenter, which answers through the View
 * interface by calling changeToHome. The presenter is built only while the field is null, so it
 * survives view recreation as long as the fragment instance lives.
 */
package com.sellabex.safetytools.fragments.tstbriefing;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.sellabex.safetytools.R;
import com.sellabex.safetytools.fragments.base.BaseFragment;
import com.sellabex.safetytools.presentation.tstbriefing.TSTBriefingFinishFragmentPresenter;
import com.sellabex.safetytools.presentation.tstbriefing.impl.TSTBriefingFinishFragmentPresenterImpl;

/**
 * Tells the user the briefing was stored; the button leads back to the home screen.
 */
public class TSTBriefingFinishFragment extends BaseFragment implements TSTBriefingFinishFragmentPresenter.View {

    public static final String TAG = TSTBriefingFinishFragment.class.getName();

    private TSTBriefingFinishFragmentPresenter presenter;

    @Override
    public int getLayout() {
        return R.layout.fragment_tst_briefing_finish;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps an existing presenter when the view is rebuilt, for example after returning from
        // the back stack.
        if (presenter == null) {
            presenter = new TSTBriefingFinishFragmentPresenterImpl(this);
        }
        return view;
    }

    @OnClick(R.id.tst_briefing_finish_bt_home)
    public void onHomeClicked(View view) {
        presenter.onGoBackToHomeClicked();
    }

    /**
     * The TST activity was started from home, so finishing it shows home again.
     */
    @Override
    public void changeToHome() {
        // getActivity returns null once the fragment is detached, so a late call does nothing
        // instead of throwing.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
