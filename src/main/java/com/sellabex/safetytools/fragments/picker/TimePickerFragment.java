/*
 * Shows a time picker dialog that passes the chosen time to the listener given through
 * setCallback. By default it opens at the current hour and minute; after hideCurrentTime it opens
 * at 00:00. Both setCallback and hideCurrentTime take effect only if called before onCreateDialog
 * runs.
 */
package com.sellabex.safetytools.fragments.picker;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.format.DateFormat;

import java.util.Calendar;

public class TimePickerFragment extends DialogFragment {

    TimePickerDialog.OnTimeSetListener onTimeSetListener;
    /**
     * The initializer runs before the constructor body, which then sets the flag to false, so a
     * new fragment starts on the current time until hideCurrentTime is called.
     */
    boolean hideCurrentTime = true;

    public TimePickerFragment(){
        this.hideCurrentTime = false;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        if (this.hideCurrentTime) {
            hour = 0;
            minute = 0;
        }
        // Whether the dialog uses a 24-hour clock follows the device's time format setting.
        return new TimePickerDialog(getActivity(), onTimeSetListener, hour, minute,
                DateFormat.is24HourFormat(getActivity()));
    }

    public void setCallback(TimePickerDialog.OnTimeSetListener onTimeSetListener){
        this.onTimeSetListener = onTimeSetListener;
    }

    public void hideCurrentTime(){
        this.hideCurrentTime = true;
    }
}
