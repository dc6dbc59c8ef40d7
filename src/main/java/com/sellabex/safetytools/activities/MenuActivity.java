/*
 * Options screen with the up arrow enabled; on a fresh start the presenter's startup can place the
 * app-info fragment through changeToAppInfoFragment. Toolbar clicks go to the presenter and come
 * back through onMenuItemSelected, where only the up arrow (android.R.id.home) is acted on, by
 * finishing.
 */
package com.sellabex.safetytools.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.sellabex.safetytools.R;
import com.sellabex.safetytools.fragments.menu.AppInfoFragment;
import com.sellabex.safetytools.presentation.menu.MenuActivityPresenter;
import com.sellabex.safetytools.presentation.menu.impl.MenuActivityPresenterImpl;

/**
 * Options screen opened from the home toolbar; shows the app info, the up arrow goes back.
 */
public class MenuActivity extends AppCompatActivity implements MenuActivityPresenter.View {

    private MenuActivityPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        setTitle(R.string.home_menu_options);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        presenter = new MenuActivityPresenterImpl(this);
        // Skipped on recreation so the fragment restored by the fragment manager is kept.
        if (savedInstanceState == null) {
            presenter.startup();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.stopSubscriptionsOnPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        presenter.onMenuItemSelected(item.getItemId());
        // Returns true for every item, so no toolbar click is left to default handling.
        return true;
    }

    @Override
    public void onMenuItemSelected(int id) {
        if (id == android.R.id.home) {
            finish();
        }
    }

    @Override
    public void changeToolbarToSignatureStyle() {
        // Hides the whole action bar, up arrow included; nothing in this class shows it again.
        getSupportActionBar().hide();
    }

    @Override
    public void changeToAppInfoFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new AppInfoFragment(), AppInfoFragment.TAG)
                .commit();
    }
}
