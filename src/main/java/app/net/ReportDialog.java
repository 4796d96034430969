/*
 * A dialog fragment with one text field; pressing submit passes the pressed button, the typed text
 * and the dialog itself to the listener given at construction, then dismisses.
 */
package app.net;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Asks what the report is about; submitting hands the text on and closes.
 */
public class ReportDialog extends DialogFragment {
    public interface OnSubmitListener {
        void onSubmit(View view, String content, ReportDialog dialog);
    }

    private final OnSubmitListener listener;

    public ReportDialog(OnSubmitListener listener) {
        this.listener = listener;
    }

    public void show(FragmentActivity activity) {
        show(activity.getSupportFragmentManager(), "ReportDialog");
    }

    @NonNull
    @Override
    public android.app.Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        EditText input = new EditText(requireContext());
        input.setHint("请输入举报内容");
        // The positive button gets a null listener here and its real one later, so a click runs
        // the listener code instead of only the dialog's own handling.
        AlertDialog dialog = new AlertDialog.Builder(requireContext()).setTitle("举报").setView(input)
                .setPositiveButton("提交", null).setNegativeButton("取消", null).create();
        // AlertDialog creates its buttons when shown, so getButton is only usable from the show
        // listener.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            // The listener runs before dismiss, while the dialog is still showing; empty text is
            // passed on as is.
            listener.onSubmit(v, input.getText().toString(), this);
            dismiss();
        }));
        return dialog;
    }
}
