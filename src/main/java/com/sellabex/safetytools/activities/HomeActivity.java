/*
 * Home menu screen driven by its presenter: clicks on the organisation label and on the tool
 * entries go to the presenter, which answers through the view callbacks that open the organisation
 * picker or start one of the tool activities. The picker fragment is put in the container through
 * the back stack while the home content is hidden, and both a newly created and a restored picker
 * get the presenter as callback. The chosen organisation is read from shared preferences as JSON
 * each time displayOrganisation runs, with a built default when none is stored.
 */
package com.sellabex.safetytools.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sellabex.safetytools.R;
import com.sellabex.safetytools.fragments.organisation.OrganisationFragment;
import com.sellabex.safetytools.helpers.PreferenceHelper;
import com.sellabex.safetytools.models.organisation.Organisation;
import com.sellabex.safetytools.presentation.base.ToolbarPresenter;
import com.sellabex.safetytools.presentation.home.HomeActivityPresenter;
import com.sellabex.safetytools.presentation.home.HomeActivityPresenterImpl;

/**
 * Home menu: the chosen organisation and the four tools, in the presenter's position order.
 */
public class HomeActivity extends AppCompatActivity implements HomeActivityPresenter.View {

    private HomeActivityPresenter presenter;
    private TextView home_tv_organisation;
    private ViewGroup home_ll_content;
    private ViewGroup home_ll_entries;
    /**
     * One Gson instance reused by every displayOrganisation call.
     */
    private Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        home_tv_organisation = (TextView) findViewById(R.id.home_tv_organisation);
        home_ll_content = (ViewGroup) findViewById(R.id.home_ll_content);
        home_ll_entries = (ViewGroup) findViewById(R.id.home_ll_entries);

        presenter = new HomeActivityPresenterImpl(this);

        // The home content hides while a fragment (the organisation picker) is on the back stack.
        final FragmentManager manager = getSupportFragmentManager();
        manager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                home_ll_content.setVisibility(manager.getBackStackEntryCount() == 0 ? View.VISIBLE : View.GONE);
            }
        });
        // A picker restored by the fragment manager is a new instance, so it gets the new
        // presenter as callback here; the listener above does not fire for a back stack that was
        // restored, so the content is hidden by hand.
        OrganisationFragment restored = (OrganisationFragment) manager.findFragmentByTag(OrganisationFragment.TAG);
        if (restored != null) {
            restored.setCallback(presenter);
            home_ll_content.setVisibility(View.GONE);
        }

        // Runs on every creation, recreation included, unlike the other activities, which skip
        // startup when there is saved state.
        presenter.startup();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.stopSubscriptionsOnPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item id is ToolbarPresenter.MENU_ITEM_OPTIONS, which onMenuItemSelected checks for
        // when the presenter passes the id back.
        menu.add(Menu.NONE, ToolbarPresenter.MENU_ITEM_OPTIONS, Menu.NONE, R.string.home_menu_options);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every toolbar item goes through the presenter, and true is returned even for ids nothing
        // handles.
        presenter.onMenuItemSelected(item.getItemId());
        return true;
    }

    @Override
    public void onMenuItemSelected(int id) {
        // Any other id is ignored.
        if (id == ToolbarPresenter.MENU_ITEM_OPTIONS) {
            startActivity(new Intent(this, MenuActivity.class));
        }
    }

    @Override
    public void changeToolbarToSignatureStyle() {
        // Hides the whole action bar; nothing in this class shows it again.
        getSupportActionBar().hide();
    }

    @Override
    public void setupListener() {
        home_tv_organisation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onOrganisationClicked();
            }
        });
        // The entries are laid out in the presenter's order: TST briefing, FRAT, checklist, safety report.
        for (int i = 0; i < home_ll_entries.getChildCount(); i++) {
            // Copied into a final local so each listener keeps its own index: the third child
            // reports 2.
            final int position = i;
            home_ll_entries.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.onItemSelected(position);
                }
            });
        }
    }

    @Override
    public void displayOrganisation() {
        // The null default marks an organisation that was never stored, which selects the built
        // default below.
        String organisationAsString = PreferenceHelper.getSharedPreferenceString(this, PreferenceHelper.ORGANISATION_OBJECT, null);
        Organisation organisation = organisationAsString != null
                ? gson.fromJson(organisationAsString, Organisation.class)
                : Organisation.buildDefaultOrganisation();
        home_tv_organisation.setText(getString(R.string.home_txt_organisation, organisation.getName()));
    }

    @Override
    public void switchToOrganisationView() {
        OrganisationFragment fragment = new OrganisationFragment();
        fragment.setCallback(presenter);
        // On the back stack so back closes the picker and the listener shows the home content
        // again.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment, OrganisationFragment.TAG)
                .addToBackStack(OrganisationFragment.TAG)
                .commit();
    }

    @Override
    public void changeToTSTBriefingActivity() {
        startActivity(new Intent(this, TSTBriefingActivity.class));
    }

    @Override
    public void changeToFRATActivity() {
        startActivity(new Intent(this, FRATActivity.class));
    }

    @Override
    public void changeToChecklistActivity() {
        startActivity(new Intent(this, ChecklistActivity.class));
    }

    @Override
    public void changeToSafetyReportActivity() {
        startActivity(new Intent(this, SafetyReportActivity.class));
    }
}
