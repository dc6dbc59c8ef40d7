/*
 * Declares the one call presenters share: stopping their subscriptions on pause.
 */
package com.sellabex.safetytools.presentation.base;

public interface BasePresenter {

    void stopSubscriptionsOnPause();

}
