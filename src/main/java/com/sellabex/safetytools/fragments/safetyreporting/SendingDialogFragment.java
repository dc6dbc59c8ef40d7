/*
 * Inflates a dialog without a title whose two buttons both dismiss it, and only accept then calls
 * onAccept on the callback passed to setCallback. The callback is a plain field that nothing here
 * saves, so it must be set again on any new instance; while it is null, accept behaves like
 * cancel.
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
 * Asks the user to confirm sending the safety report; accept reports to the callback, cancel only
 * closes the dialog.
 */
public class SendingDialogFragment extends DialogFragment {
    public static final String TAG = SendingDialogFragment.class.getName();
    /**
     * Null until setCallback is called; the accept handler checks for null, so no callback is
     * required.
     */
    private SendingDialogCallback callback;

    public void setCallback(SendingDialogCallback callback) {
        this.callback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_sending, container, false);
        // The no-title feature must be requested before the dialog's content is shown, which is
        // why it is requested during view creation.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        view.findViewById(R.id.dialog_sending_btn_accept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs, so onAccept is reached only
                // after the dismiss call.
                dismiss();
                if (callback != null) {
                    callback.onAccept();
                }
            }
        });
        view.findViewById(R.id.dialog_sending_btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    public interface SendingDialogCallback {
        void onAccept();
    }
}
