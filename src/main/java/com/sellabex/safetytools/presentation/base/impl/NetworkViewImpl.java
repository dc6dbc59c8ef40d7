package com.sellabex.safetytools.presentation.base.impl;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.View;
import android.widget.TextView;

import com.sellabex.safetytools.R;
import com.sellabex.safetytools.presentation.base.NetworkView;

/**
 * Implementation of {@link  com.sellabex.safetytools.presentation.base.NetworkView}.
 *
 * Class containing all common logic between
 * Activity/Fragment responsible for network calls Views.
 */
public class NetworkViewImpl implements NetworkView {

    /**
     * Anchor view for every Snackbar shown by this class, so it must be attached to a window.
     */
    private View view;
    /**
     * May be null on screens without a progress bar. displayLoadingIndicator then does nothing.
     */
    private ContentLoadingProgressBar contentLoadingProgressBar;

    /**
     * Constructor, initializing variables reference
     *
     * @param view                      to be shown in Snackbars
     * @param contentLoadingProgressBar to be shown when loading content
     */
    public NetworkViewImpl(View view, @Nullable ContentLoadingProgressBar contentLoadingProgressBar) {
        this.view = view;
        this.contentLoadingProgressBar = contentLoadingProgressBar;
    }

    @Override
    public void displayUnspecificResponseCodeError(int code) {
        // Both branches currently show the same internal-server-error text. Any other code, 404
        // for example, shows that message too.
        Snackbar bar;

        switch (code) {
            case INTERNAL_SERVER_ERROR: {
                bar = Snackbar.make(view, R.string.network_error_internal_server_error, Snackbar.LENGTH_LONG);
                break;
            }
            default: {
                bar = Snackbar.make(view, R.string.network_error_internal_server_error, Snackbar.LENGTH_LONG);
                break;
            }
        }

        // The Snackbar text is found through the support library's own view id and forced to
        // white, so it stays readable on the default dark background. If that id is not found, the
        // result is null and setTextColor throws.
        TextView snackbarTextView = bar.getView().findViewById(android.support.design.R.id.snackbar_text);
        snackbarTextView.setTextColor(Color.WHITE);
        bar.show();
    }


    @Override
    public void displayConnectivityError() {
        Snackbar bar = Snackbar.make(view, R.string.network_error_no_connection, Snackbar.LENGTH_LONG);
        // Uses the same white-text styling as the response-code error so both messages look alike.
        TextView snackbarTextView = bar.getView().findViewById(android.support.design.R.id.snackbar_text);
        snackbarTextView.setTextColor(Color.WHITE);
        bar.show();
    }


    @Override
    public void displayLoadingIndicator(boolean active) {
        if (contentLoadingProgressBar == null) {
            return;
        }

        // ContentLoadingProgressBar's show and hide are delayed, so a very short load may never
        // make the bar appear.
        if (active) {
            contentLoadingProgressBar.show();
        } else {
            contentLoadingProgressBar.hide();
        }
    }
}
