/*
 * Inflates a dialog without a title whose single done button dismisses it and then calls onDone on
 * the callback set through setCallback, if one is set.
 */
package com.sellabex.safetytools.fragments.safetyreporting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.sellabex.safetytools.R;

/**
 * Tells the user the safety report was sent; done closes the dialog and reports to the callback.
 */
public class SuccessDialogFragment extends DialogFragment {
    public static final String TAG = SuccessDialogFragment.class.getName();
    /**
     * Null until setCallback is called; with no callback, done only closes the dialog.
     */
    private SuccessDialogCallback callback;

    public void setCallback(SuccessDialogCallback callback) {
        this.callback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_success, container, false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and taps outside cannot close the dialog, so the done button is the only
        // way out and onDone is always reached when a callback is set.
        setCancelable(false);
        view.findViewById(R.id.dialog_success_btn_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callback != null) {
                    callback.onDone();
                }
            }
        });
        return view;
    }

    public interface SuccessDialogCallback {
        void onDone();
    }
}
