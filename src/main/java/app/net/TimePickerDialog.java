/*
 * A dialog built on dialog_time through DialogTimeBinding, with its time picker in 24-hour mode.
 * The confirm button dismisses the dialog, then passes the picked date and time to the listener.
 * setOnTimeSelectedListener must be called before confirm is tapped.
 */
package app.net;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;

import com.dorbeto.sweetdogim.R;

/**
 * Picks a day and a time of day.
 */
public class TimePickerDialog extends Dialog {
    public final DialogTimeBinding binding;
    /**
     * The click handler calls this without a null check, so it must be set before confirm is
     * tapped.
     */
    public OnTimeSelectedListener listener;

    public TimePickerDialog(Activity activity) {
        super(activity);
        binding = new DialogTimeBinding(null, LayoutInflater.from(activity).inflate(R.layout.dialog_time, null, false));
        setContentView(binding.getRoot());
        binding.timePicker.setIs24HourView(true);
        binding.tvConfirm.setOnClickListener(v -> {
            dismiss();
            // DatePicker months start at 0, so 1 is added: March arrives as 3. In 24-hour mode the
            // hour runs from 0 to 23.
            listener.onTimeSelected(binding.datePicker.getYear(), binding.datePicker.getMonth() + 1, binding.datePicker.getDayOfMonth(),
                    binding.timePicker.getHour(), binding.timePicker.getMinute());
        });
    }

    public void setOnTimeSelectedListener(OnTimeSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnTimeSelectedListener {
        void onTimeSelected(int year, int month, int day, int hour, int minute);
    }
}
