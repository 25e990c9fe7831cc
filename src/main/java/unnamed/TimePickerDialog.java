/*
 * Builds its dialog on the first show() and keeps it, so later show() calls reopen the same wheels
 * at the values they were left on. The pm flag is fixed at construction and sets the hour wheel's
 * range. OK reads both wheels when it is pressed, and Cancel only closes the dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Locale;

/**
 * Picks a reminder time: hour and minute wheels (the morning's hours 0-11, the evening's 12-23); OK hands the
 * listener {hour, two-digit minute}.
 */
public class TimePickerDialog {
    public interface OnTimeSelectedListener {
        void timeSelected(String[] time);
    }

    private final Activity activity;
    private final boolean pm;
    private final OnTimeSelectedListener listener;
    /**
     * Null until the first show(), which creates the dialog, hourPicker and minutePicker together.
     */
    private AlertDialog dialog;
    private NumberPicker hourPicker;
    private NumberPicker minutePicker;

    public TimePickerDialog(Activity activity, boolean pm, OnTimeSelectedListener listener) {
        this.activity = activity;
        this.pm = pm;
        this.listener = listener;
    }

    public void show() {
        if (dialog == null) {
            LinearLayout wheels = new LinearLayout(activity);
            hourPicker = new NumberPicker(activity);
            hourPicker.setMinValue(pm ? 12 : 0);
            hourPicker.setMaxValue(pm ? 23 : 11);
            minutePicker = new NumberPicker(activity);
            minutePicker.setMinValue(0);
            minutePicker.setMaxValue(59);
            // Only minutes are zero-padded: hour 7 and minute 5 reach the listener as {"7", "05"},
            // and with pm set, 19 and 30 reach it as {"19", "30"}.
            minutePicker.setFormatter(value -> String.format(Locale.ROOT, "%02d", value));
            wheels.addView(hourPicker);
            wheels.addView(minutePicker);
            dialog = new AlertDialog.Builder(activity).setView(wheels)
                    .setPositiveButton(android.R.string.ok, (d, which) -> listener.timeSelected(new String[]{
                            String.valueOf(hourPicker.getValue()),
                            String.format(Locale.ROOT, "%02d", minutePicker.getValue())}))
                    .setNegativeButton(android.R.string.cancel, null)
                    .create();
        }
        dialog.show();
    }
}
