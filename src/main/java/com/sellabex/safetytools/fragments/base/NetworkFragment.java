package com.sellabex.safetytools.fragments.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sellabex.safetytools.presentation.base.NetworkView;
import com.sellabex.safetytools.presentation.base.impl.NetworkViewImpl;

/**
 * A base implementation to allow fragments to connect to a view that can display network error messages
 *
 */
public abstract class NetworkFragment extends BaseFragment implements NetworkView {

    /**
     * Null until onCreateView runs, so the display methods fail before it.
     */
    private NetworkView networkView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The base class inflates the layout, so this view can be null if it returns none.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        //Attempt to get the parent if there is one, but if there isn't attach to themself.
        if (container != null) {

            // Network errors attach to the container so they show over the parent, not only this
            // fragment.
            networkView = new NetworkViewImpl(container, null);

        } else {

            Log.d("NetworkView", "No parent found");

            // With no container, this fragment's own root view hosts the messages.
            networkView = new NetworkViewImpl(view, null);
        }

        return view;
    }

    @Override
    public void displayUnspecificResponseCodeError(int responseCode) {

        // Passes straight through to the view built in onCreateView.
        networkView.displayUnspecificResponseCodeError(responseCode);
    }

    @Override
    public void displayConnectivityError() {

        networkView.displayConnectivityError();
    }

    @Override
    public void displayLoadingIndicator(boolean shouldDisplay) {

        networkView.displayLoadingIndicator(shouldDisplay);
    }
}
