/*
 * Shows one user's TST checklist in a RecyclerView and hands all logic to a presenter that answers
 * through displayList, displayListNotFilledError and changeToSigningView. On each view creation
 * the user and list come from saved state, or only the user comes from the arguments, and then the
 * presenter is always asked to load the list. The user and list are saved under "data" and
 * "data_SECOND", and the presenter's subscriptions stop on pause.
 */
package com.sellabex.safetytools.fragments.tstbriefing;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellabex.safetytools.R;
import com.sellabex.safetytools.adapters.ChecklistAdapterNew;
import com.sellabex.safetytools.adapters.interfaces.AdapterRowImpl;
import com.sellabex.safetytools.adapters.interfaces.LayoutProviderImpl;
import com.sellabex.safetytools.fragments.base.NetworkFragment;
import com.sellabex.safetytools.models.adapters.ListItem;
import com.sellabex.safetytools.models.adapters.Section;
import com.sellabex.safetytools.models.tstbriefing.TSTBriefingNewRequest;
import com.sellabex.safetytools.models.tstbriefing.TSTUserResponse;
import com.sellabex.safetytools.presentation.tstbriefing.TSTBriefingListFragmentPresenter;
import com.sellabex.safetytools.presentation.tstbriefing.impl.TSTBriefingListFragmentPresenterImpl;
import com.sellabex.safetytools.views.CustomTextView;

import java.util.ArrayList;

/**
 * Shows the TST checklist to go through with the user handed on under "data"; next leads to the
 * signature for that user and checklist.
 */
public class TSTBriefingListFragment extends NetworkFragment implements TSTBriefingListFragmentPresenter.View {

    public static final String TAG = TSTBriefingListFragment.class.getName();

    @BindView(R.id.tst_briefing_list_rv_list)
    RecyclerView tst_briefing_list_rv_list;
    @BindView(R.id.tst_briefing_list_txt_error)
    CustomTextView tst_briefing_list_txt_error;

    /**
     * Rebuilt in every onCreateView, so it only ever holds rows for the current view.
     */
    private ChecklistAdapterNew<ListItem, Section> checklistAdapter;
    private TSTBriefingListFragmentPresenter presenter;

    @Override
    public int getLayout() {
        return R.layout.fragment_tst_briefing_list;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The RecyclerView field is used right after this call, so it must already be bound when
        // super returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (presenter == null) {
            presenter = new TSTBriefingListFragmentPresenterImpl(this);
        }

        checklistAdapter = new ChecklistAdapterNew<>(new LayoutProviderImpl());
        tst_briefing_list_rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        tst_briefing_list_rv_list.setAdapter(checklistAdapter);

        // Saved state takes priority over the arguments, which hold the user under "data".
        if (savedInstanceState != null) {
            presenter.restoreTSTUser((TSTUserResponse) savedInstanceState.getParcelable("data"));
            // Either key can be absent, because onSaveInstanceState writes each one only when its
            // value is non-null, so the presenter may receive null here.
            presenter.restoreList(savedInstanceState.<Section>getParcelableArrayList("data_SECOND"));
        } else if (getArguments() != null) {
            presenter.restoreTSTUser((TSTUserResponse) getArguments().getParcelable("data"));
        }
        // Runs in every case, including after a restore; whether a restored list is reused or
        // fetched again is decided by the presenter.
        presenter.loadList();
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // A fragment restored on the back stack has no presenter until its view is made.
        if (presenter != null && presenter.getTSTUserResponse() != null) {
            outState.putParcelable("data", presenter.getTSTUserResponse());
        }
        if (presenter != null && presenter.getList() != null) {
            outState.putParcelableArrayList("data_SECOND", presenter.getList());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void displayList(ArrayList<Section> list) {
        tst_briefing_list_txt_error.setVisibility(View.GONE);
        // Hiding the error first clears an earlier not-filled message whenever a list is shown;
        // convert turns the sections into the rows that setData takes.
        checklistAdapter.setData(AdapterRowImpl.convert(list));
    }

    @Override
    public void displayListNotFilledError() {
        // Only shows the message; the rows already in the list stay as they are.
        tst_briefing_list_txt_error.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tst_briefing_list_bt_next)
    public void onNextClicked(View view) {
        presenter.onNextClicked();
    }

    @Override
    public void changeToSigningView(TSTBriefingNewRequest tstBriefingNewRequest) {
        Bundle bundle = new Bundle();
        // The signature fragment reads the request under the same "data" key that this fragment
        // uses for its own user.
        bundle.putParcelable("data", tstBriefingNewRequest);
        changeFragment(TSTBriefingSignatureFragment.class, true, TSTBriefingSignatureFragment.TAG, bundle);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The presenter is set here because onCreateView creates it before the fragment can resume
        // and later pause.
        presenter.stopSubscriptionsOnPause();
    }
}
