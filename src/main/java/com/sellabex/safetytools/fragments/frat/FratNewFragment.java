package com.sellabex.safetytools.fragments.frat;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.google.gson.Gson;
import com.sellabex.safetytools.R;
import com.sellabex.safetytools.adapters.StringListAdapter;
import com.sellabex.safetytools.fragments.base.NetworkFragment;
import com.sellabex.safetytools.helpers.PreferenceHelper;
import com.sellabex.safetytools.models.frat.FratResponse;
import com.sellabex.safetytools.models.organisation.Organisation;
import com.sellabex.safetytools.presentation.frat.FratNewFragmentPresenter;
import com.sellabex.safetytools.presentation.frat.impl.FratNewFragmentPresenterImpl;
import com.sellabex.safetytools.views.CustomTextView;

import java.util.ArrayList;

/**
 * Shows the FRATs a new assessment can start from. The list survives recreation through the "data"
 * parcelable list, and the organisation id comes from preferences.
 */
public class FratNewFragment extends NetworkFragment implements FratNewFragmentPresenter.View {
    public static final String TAG = FratNewFragment.class.getName();

    @BindView(R.id.fragment_frat_rv_frats)
    RecyclerView fragment_frat_rv_frats;

    @BindView(R.id.fragment_frat_txt_no_frats)
    CustomTextView fragment_frat_txt_no_frats;

    private StringListAdapter stringListAdapter;
    private Gson gson = new Gson();

    private FratNewFragmentPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The presenter and adapter are built only once per fragment instance. Each new view's
        // RecyclerView is wired to them.
        if (presenter == null) {
            presenter = new FratNewFragmentPresenterImpl(this);

            stringListAdapter = new StringListAdapter(presenter);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        fragment_frat_rv_frats.setLayoutManager(layoutManager);
        fragment_frat_rv_frats.setAdapter(stringListAdapter);

        // Saved state takes priority over the launch arguments. Either source fills the presenter
        // under the same "data" key.
        if (savedInstanceState != null) {
            presenter.restoreFratList(savedInstanceState.<FratResponse>getParcelableArrayList("data"));
        } else {
            Bundle bundle = getArguments();
            if (bundle != null) {
                presenter.restoreFratList(bundle.<FratResponse>getParcelableArrayList("data"));
            }
        }


        // The organisation is stored as a JSON string under "ORGANISATION_OBJECT". When it is
        // absent, the built-in default organisation's id is used, so loadFrats is always
        // called.
        String organisationAsJson = PreferenceHelper.getSharedPreferenceString(getContext(), "ORGANISATION_OBJECT", null);

        if (organisationAsJson != null) {
            Organisation organisation = gson.fromJson(organisationAsJson, Organisation.class);
            presenter.loadFrats(organisation.getId());
        } else {
            //set up the default
            Organisation organisation = Organisation.buildDefaultOrganisation();
            presenter.loadFrats(organisation.getId());
        }

        return view;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_frat_new_frat;
    }

    @Override
    public void displayFrats(ArrayList<String> frats) {
        // The adapter is created in onCreateView, so this callback relies on the view having been
        // created first.
        stringListAdapter.setData(frats);
    }


    @Override
    public void displayEmptyFrats(boolean empty) {
        if (empty) {
            fragment_frat_txt_no_frats.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the empty-state text's layout space, where GONE would collapse it.
            fragment_frat_txt_no_frats.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void fratSelected(FratResponse fratResponse) {
        Bundle bundle = new Bundle();
        // Only the id is passed on, under the same "data" key the other fragments use, though here
        // it holds an int.
        bundle.putInt("data", fratResponse.getId());
        changeFragment(FratCreateNewAssessmentFragment.class, true, FratCreateNewAssessmentFragment.TAG, bundle);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The list is written only when it is non-null. If nothing was loaded, or the view was
        // never made, "data" is left out and restore receives null.
        if (presenter != null && presenter.getFratResponses() != null) {
            outState.putParcelableArrayList("data", presenter.getFratResponses());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Presenter subscriptions are stopped on every pause, not only on destroy.
        presenter.stopSubscriptionsOnPause();
    }
}
