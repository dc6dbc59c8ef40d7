/*
 * Shows a four-page tab pager and, in the container on top of it, stage screens pushed onto the
 * back stack; a back-stack listener switches between the two by making one visible and the other
 * gone. The presenter is created last in onCreate, and initViewPager and setTabIconColor are the
 * view callbacks for setting up the pager and tab colours; neither is called from this class
 * itself. The assessment and the current checklist survive recreation through the saved-instance
 * Bundle under the keys "data" and "data_SECOND". Leaving a stage pops the whole back stack,
 * refreshes the pager and, for the goBackTo methods, selects a given tab.
 */
package com.sellabex.safetytools.activities;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.sellabex.safetytools.R;
import com.sellabex.safetytools.adapters.frat.FratPagerAdapter;
import com.sellabex.safetytools.fragments.frat.FratChecklistFragment;
import com.sellabex.safetytools.models.frat.FratAssessment;
import com.sellabex.safetytools.models.frat.FratChecklist;
import com.sellabex.safetytools.presentation.base.NetworkView;
import com.sellabex.safetytools.presentation.base.impl.NetworkViewImpl;
import com.sellabex.safetytools.presentation.frat.FRATActivityPresenter;
import com.sellabex.safetytools.presentation.frat.impl.FRATActivityPresenterImpl;

/**
 * Hosts the FRAT tabs (new, in-flight, post-flight, archive) and, over them in the container, the
 * screens of one stage: questions, evaluation and mitigation. Keeps the assessment and checklist
 * those screens share; the current stage is the selected tab.
 */
public class FRATActivity extends AppCompatActivity implements FRATActivityPresenter.View {

    // Tab titles in the pager's order, matching FRATActivityPresenter's tab indices.
    private static final int[] TAB_TITLES = {R.string.frat_txt_new, R.string.frat_txt_inflight,
            R.string.frat_txt_postflight, R.string.frat_txt_archive};

    private FRATActivityPresenter presenter;
    /**
     * Shows network errors and the loading indicator over activity_frat_base using the given
     * progress bar; the last three methods of this class only forward to it.
     */
    private NetworkView networkView;
    private TabLayout activity_frat_tl;
    private ViewPager activity_frat_vp;
    private View activity_frat_ll_tabs;
    private View container;
    private FratPagerAdapter fratPagerAdapter;

    /**
     * State shared by the stage screens through the getters and setters; restored from the Bundle
     * in onCreate before the presenter is created.
     */
    private FratAssessment fratAssessment;
    private FratChecklist currentChecklist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frat);
        setTitle(R.string.home_frat);
        activity_frat_tl = (TabLayout) findViewById(R.id.activity_frat_tl);
        activity_frat_vp = (ViewPager) findViewById(R.id.activity_frat_vp);
        activity_frat_ll_tabs = findViewById(R.id.activity_frat_ll_tabs);
        container = findViewById(R.id.container);
        networkView = new NetworkViewImpl(findViewById(R.id.activity_frat_base),
                (ContentLoadingProgressBar) findViewById(R.id.activity_frat_pb));

        // On a fresh start both fields stay null here.
        if (savedInstanceState != null) {
            fratAssessment = savedInstanceState.getParcelable("data");
            currentChecklist = savedInstanceState.getParcelable("data_SECOND");
        }

        // The stage screens lie over the tabs while they are on the back stack.
        final FragmentManager manager = getSupportFragmentManager();
        manager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                showTabs(manager.getBackStackEntryCount() == 0);
            }
        });
        // Called once directly because the listener only fires on later changes; after recreation
        // a restored back stack therefore keeps the stage screen showing instead of the tabs.
        showTabs(manager.getBackStackEntryCount() == 0);

        // Created after the views and restored fields are in place, so any view callback made from
        // init finds them ready.
        presenter = new FRATActivityPresenterImpl(this);
        presenter.init();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // A null field is stored as null and comes back as null in onCreate.
        outState.putParcelable("data", fratAssessment);
        outState.putParcelable("data_SECOND", currentChecklist);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.stopSubscriptionsOnPause();
    }

    private void showTabs(boolean show) {
        // Exactly one of the two is visible: show true gives the tabs VISIBLE and the container
        // GONE, false gives the reverse.
        activity_frat_ll_tabs.setVisibility(show ? View.VISIBLE : View.GONE);
        container.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    private void colorTabIcon(TabLayout.Tab tab, boolean selected) {
        Drawable icon = tab.getIcon();
        // The icon is set after the tabs are built, so the first selection comes without one.
        if (icon != null) {
            int color = ContextCompat.getColor(this, selected ? R.color.frat_selected_tab_color : R.color.frat_unselected_tab_color);
            // mutate gives this tab's icon its own drawable state; every tab uses the same
            // ic_frat_tab resource, and without it a filter set on one icon could carry over to
            // the others.
            icon.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public void setTabIconColor() {
        // Only selection changes recolour an icon; picking the already selected tab again leaves
        // its colour as it is.
        activity_frat_tl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                colorTabIcon(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                colorTabIcon(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void initViewPager() {
        // The page count is TAB_TITLES.length, four, so the pager and the title loop below stay in
        // step.
        fratPagerAdapter = new FratPagerAdapter(getSupportFragmentManager(), TAB_TITLES.length);
        activity_frat_vp.setAdapter(fratPagerAdapter);
        // Without auto refresh, so refreshing the pages in goBack keeps the tab titles and icons.
        activity_frat_tl.setupWithViewPager(activity_frat_vp, false);
        for (int i = 0; i < TAB_TITLES.length; i++) {
            // Relies on the adapter reporting TAB_TITLES.length pages so that setupWithViewPager
            // created a tab for every index; a missing tab at i would throw on the next line.
            TabLayout.Tab tab = activity_frat_tl.getTabAt(i);
            tab.setText(TAB_TITLES[i]).setIcon(R.drawable.ic_frat_tab);
            // Colours by the tab's current selection, because the selection listener only reacts
            // to later changes.
            colorTabIcon(tab, tab.isSelected());
        }
    }

    @Override
    public FratAssessment getFratAssessment() {
        return fratAssessment;
    }

    public void setFratAssessment(FratAssessment fratAssessment) {
        this.fratAssessment = fratAssessment;
    }

    @Override
    public int getCurrentStage() {
        // The stage is the pager's page index, 0 to 3 in TAB_TITLES order.
        return activity_frat_vp.getCurrentItem();
    }

    public FratChecklist getCurrentChecklist() {
        return currentChecklist;
    }

    @Override
    public void setCurrentChecklist(FratChecklist fratChecklist) {
        this.currentChecklist = fratChecklist;
    }

    @Override
    public void loadFrat(int id) {
        presenter.loadFrat(id);
    }

    @Override
    public void displayQuestionFragment() {
        // Added to the back stack so the listener hides the tabs while the question screen shows,
        // and back brings them back.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new FratChecklistFragment(), FratChecklistFragment.TAG)
                .addToBackStack(FratChecklistFragment.TAG)
                .commit();
    }

    @Override
    public void displayFratNotFound() {
        Toast.makeText(this, R.string.frat_txt_frat_not_found, Toast.LENGTH_LONG).show();
    }

    /**
     * Closes every stage screen and rebuilds the tab pages, so their lists are loaded again.
     */
    public void goBack() {
        // A null name with POP_BACK_STACK_INCLUSIVE removes every entry; popping immediately lets
        // the listener show the tabs again before the pages are refreshed.
        getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // Makes the pager ask the adapter for each page's position; only pages the adapter reports
        // as changed are recreated.
        fratPagerAdapter.notifyDataSetChanged();
    }

    private void goBackToTab(int index) {
        goBack();
        // Selected after goBack so the chosen tab is the one shown in the refreshed pager;
        // goBackToInflightFragment, for instance, lands on FRAT_TAB_INDEX_INFLIGHT.
        activity_frat_vp.setCurrentItem(index);
    }

    @Override
    public void goBackToNewFratFragment() {
        goBackToTab(FRATActivityPresenter.FRAT_TAB_INDEX_NEW);
    }

    @Override
    public void goBackToInflightFragment() {
        goBackToTab(FRATActivityPresenter.FRAT_TAB_INDEX_INFLIGHT);
    }

    @Override
    public void goBackToPostFlightFragment() {
        goBackToTab(FRATActivityPresenter.FRAT_TAB_INDEX_POSTFLIGHT);
    }

    @Override
    public void displayUnspecificResponseCodeError(int code) {
        networkView.displayUnspecificResponseCodeError(code);
    }

    @Override
    public void displayConnectivityError() {
        networkView.displayConnectivityError();
    }

    @Override
    public void displayLoadingIndicator(boolean isLoading) {
        networkView.displayLoadingIndicator(isLoading);
    }
}
