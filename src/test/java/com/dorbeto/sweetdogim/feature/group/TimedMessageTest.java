package com.dorbeto.sweetdogim.feature.group;

import static com.dorbeto.sweetdogim.feature.group.GroupTestKit.group;
import static com.dorbeto.sweetdogim.feature.group.GroupTestKit.opened;
import static com.dorbeto.sweetdogim.feature.group.GroupTestKit.refusal;
import static com.dorbeto.sweetdogim.feature.group.GroupTestKit.user;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dorbeto.sweetdogim.R;
import com.dorbeto.sweetdogim.feature.group.fixedmsg.FixedMsgAddActivity;
import com.dorbeto.sweetdogim.feature.group.fixedmsg.FixedMsgBrowseActivity;
import com.dorbeto.sweetdogim.feature.group.fixedmsg.FixedMsgListActivity;
import com.nortanex.httpclient.model.request.SendFixedMsgReq;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import app.net.TestServer;
import app.net.TimePickerDialog;
import standin.GroupData;
import standin.Store;

@RunWith(RobolectricTestRunner.class)
public class TimedMessageTest {
    private final Activity app = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void theOwnerSetsAMessageForTomorrowAndReadsItBack() {
        Store.User amy = user("Amy");
        String groupId = group(amy, user("Bob"), user("Cat"));
        SendFixedMsgReq early = new SendFixedMsgReq();
        early.groupid = groupId;
        early.text = "早";
        early.dealtime = "2030-1-1  8:0:00";
        assertEquals("该功能为超级群特权功能，请升级超级群使用", refusal(early));
        GroupData.superGroupUntil(TestServer.get(), groupId, System.currentTimeMillis() + 86_400_000L);

        FixedMsgListActivity.start(app, groupId, String.valueOf(amy.id));
        FixedMsgListActivity list = opened(FixedMsgListActivity.class);
        list.binding.tvAdd.performClick();
        FixedMsgAddActivity add = opened(FixedMsgAddActivity.class);
        add.binding.tvTime.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        picker.binding.datePicker.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        picker.binding.timePicker.setHour(9);
        picker.binding.tvConfirm.performClick();
        add.binding.etContent.setText("明早九点开会");
        add.binding.titleBar.getTvRight().performClick();
        TestServer.await(add::isFinishing);

        FixedMsgListActivity.start(app, groupId, String.valueOf(amy.id));
        FixedMsgListActivity again = opened(FixedMsgListActivity.class);
        TestServer.await(() -> again.adapter.getData().size() == 1);
        RecyclerView rows = again.binding.recyclerView;
        GroupTestKit.clickRow(rows, 0);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bt_open).performClick();
        Intent browse = shadowOf(app.getApplication()).getNextStartedActivity();
        FixedMsgBrowseActivity shown = Robolectric.buildActivity(FixedMsgBrowseActivity.class, browse).setup().get();
        assertEquals("明早九点开会", shown.binding.tvContent.getText().toString());
    }
}
