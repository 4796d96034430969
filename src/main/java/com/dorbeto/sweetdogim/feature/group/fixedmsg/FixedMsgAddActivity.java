/*
 * Form for scheduling a text message to a group at a chosen time. start passes the user and group
 * ids as extras, and onCreate reads them back. Tapping the time label opens a picker that writes a
 * formatted time into dealTime and the label. The title bar's right button checks that both the
 * time and the text are filled in, copies them with the ids into a request and hands it to the
 * presenter. onSendFixedMsgResp shows the server message and closes the screen when the result
 * succeeds.
 */
package com.dorbeto.sweetdogim.feature.group.fixedmsg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.nortanex.httpclient.model.request.SendFixedMsgReq;
import com.nortanex.httpclient.model.response.GroupFixedMsgResp;
import com.nortanex.httpclient.model.response.NoDataResp;

import app.net.ActivitySendFixedMsgMsgBinding;
import app.net.BaseBindingActivity;
import app.net.FixedMsgView;
import app.net.GroupFixedMsgPresenter;
import app.net.ToastUtil;
import app.net.TimePickerDialog;

public class FixedMsgAddActivity extends BaseBindingActivity<ActivitySendFixedMsgMsgBinding> implements FixedMsgView {
    public String uid;
    public String groupId;
    /**
     * Empty until a time is picked; the send button refuses to send while it is empty.
     */
    public ObservableField<String> dealTime = new ObservableField<>();
    public GroupFixedMsgPresenter presenter;

    /**
     * Built on the first send and reused afterwards, with all four fields overwritten on each
     * send.
     */
    public SendFixedMsgReq request;

    public static void start(Context context, String uid, String groupId) {
        Intent intent = new Intent(context, FixedMsgAddActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("groupid", groupId);
        // No FLAG_ACTIVITY_NEW_TASK is added, so callers must pass an Activity context.
        context.startActivity(intent);
    }

    public void showTimePicker() {
        TimePickerDialog dialog = new TimePickerDialog(this);
        dialog.setOnTimeSelectedListener(new TimePickerDialog.OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(int year, int month, int day, int hour, int minute) {
                // Fields are joined without zero padding, with two spaces before the time and
                // seconds fixed at ":00"; for example, hour 9 and minute 5 give "9:5:00".
                dealTime.set(year + "-" + month + "-" + day + "  " + hour + ":" + minute + ":00");
                binding.tvTime.setText(dealTime.get());
            }
        });
        dialog.show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setData(this);
        binding.tvTime.setOnClickListener(v -> showTimePicker());
        presenter = new GroupFixedMsgPresenter(this);
        uid = getIntent().getStringExtra("uid");
        // The keys must match the ones written in start, lowercase "groupid" included.
        groupId = getIntent().getStringExtra("groupid");
        binding.titleBar.getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both the time and the text must be non-empty, otherwise a toast is shown and
                // nothing is sent.
                if (TextUtils.isEmpty(dealTime.get()) || TextUtils.isEmpty(binding.etContent.getText().toString())) {
                    ToastUtil.showToastIfNotEmpty("信息填写不完整");
                    return;
                }
                if (request == null) {
                    request = new SendFixedMsgReq();
                }
                request.dealtime = dealTime.get();
                request.uid = uid;
                request.groupid = groupId;
                request.text = binding.etContent.getText().toString();
                presenter.sendFixedMsg(request);
            }
        });

    }

    @Override
    public void onSendFixedMsgResp(NoDataResp noDataResp) {
        // On a failed result nothing happens and the form keeps its entries, so it can be sent
        // again.
        if (noDataResp.isResult()) {
            ToastUtil.showToastIfNotEmpty(noDataResp.getMsg());
            finish();
        }
    }

    @Override
    public void onFixedMsgListResp(GroupFixedMsgResp groupFixedMsgResp) {

    }

    @Override
    public int getLayoutId() {
        return 2131558474;
    }
}
