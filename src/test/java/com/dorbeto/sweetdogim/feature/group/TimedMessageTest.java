/*
 * Tests scheduled group messages, which the server allows only in super groups. The first test
 * goes through the UI. From FixedMsgListActivity it adds a message for 9:30 tomorrow in
 * FixedMsgAddActivity, using the TimePickerDialog. It then returns to the list, checks the time
 * shown and opens FixedMsgBrowseActivity. The second test sends a SendFixedMsgReq directly, due
 * 1.5 seconds ahead, and waits until the text turns up in a search of the group's chat.
 */
package com.dorbeto.sweetdogim.feature.group;

import static com.dorbeto.sweetdogim.feature.group.GroupTestKit.group;
import static com.dorbeto.sweetdogim.feature.group.GroupTestKit.opened;
import static com.dorbeto.sweetdogim.feature.group.GroupTestKit.refusal;
import static com.dorbeto.sweetdogim.feature.group.GroupTestKit.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorbeto.sweetdogim.R;
import com.dorbeto.sweetdogim.feature.group.fixedmsg.FixedMsgAddActivity;
import com.dorbeto.sweetdogim.feature.group.fixedmsg.FixedMsgBrowseActivity;
import com.dorbeto.sweetdogim.feature.group.fixedmsg.FixedMsgListActivity;
import com.nortanex.httpclient.model.request.FindGroupMsgByParamsReq;
import com.nortanex.httpclient.model.request.SendFixedMsgReq;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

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
        // The time string has single-digit fields and two spaces before the hour. This is the same
        // layout the SimpleDateFormat pattern in the second test produces.
        early.dealtime = "2030-1-1  8:0:00";
        // Before the upgrade the request is refused with the super-group-only message. The upgrade
        // that follows lasts one day from now.
        assertEquals("该功能为超级群特权功能，请升级超级群使用", refusal(early));
        GroupData.superGroupUntil(TestServer.get(), groupId, System.currentTimeMillis() + 86_400_000L);

        FixedMsgListActivity.start(app, groupId, String.valueOf(amy.id));
        // The list activity is built from the intent that start fired, through a controller, so
        // that its lifecycle can be driven by hand below.
        ActivityController<FixedMsgListActivity> screen = Robolectric.buildActivity(FixedMsgListActivity.class,
                shadowOf(app.getApplication()).getNextStartedActivity()).setup();
        FixedMsgListActivity list = screen.get();
        list.binding.tvAdd.performClick();
        // Pausing and stopping the list matches leaving it for the add screen. Restarting it later
        // is what gives it the chance to show the new entry.
        screen.pause().stop();
        FixedMsgAddActivity add = opened(FixedMsgAddActivity.class);
        add.binding.tvTime.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Tomorrow comes from the test's own clock, so the expected date below is worked out the
        // same way at run time.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        picker.binding.datePicker.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        picker.binding.timePicker.setHour(9);
        picker.binding.timePicker.setMinute(30);
        // Confirming the picker fills the add screen's time. The title bar's right button then
        // sends the message and closes the screen.
        picker.binding.tvConfirm.performClick();
        add.binding.etContent.setText("明早九点开会");
        add.binding.titleBar.getTvRight().performClick();
        TestServer.await(add::isFinishing);

        screen.restart().start().resume();
        TestServer.await(() -> list.adapter.getData().size() == 1);
        RecyclerView rows = list.binding.recyclerView;
        GroupTestKit.clickRow(rows, 0);
        // Builds the date as the year, the zero-padded month plus one (Calendar months start at 0)
        // and the zero-padded day. For example, a MONTH of 2 and a day of 5 give 03-05.
        String when = tomorrow.get(Calendar.YEAR) + "-" + String.format("%02d-%02d", tomorrow.get(Calendar.MONTH) + 1, tomorrow.get(Calendar.DAY_OF_MONTH));
        assertEquals(when + " 09:30:00", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_time)).getText().toString());
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bt_open).performClick();
        // Tapping bt_open starts the browse screen. Its intent is taken from the application's
        // started activities, and the screen is built from it by hand.
        Intent browse = shadowOf(app.getApplication()).getNextStartedActivity();
        FixedMsgBrowseActivity shown = Robolectric.buildActivity(FixedMsgBrowseActivity.class, browse).setup().get();
        assertEquals("明早九点开会", shown.binding.tvContent.getText().toString());
    }

    @Test
    public void aTimedMessageGoesIntoTheGroupsChatAtItsTime() {
        String groupId = group(user("Amy"), user("Bob"), user("Cat"));
        GroupData.superGroupUntil(TestServer.get(), groupId, System.currentTimeMillis() + 86_400_000L);
        SendFixedMsgReq soon = new SendFixedMsgReq();
        soon.groupid = groupId;
        soon.text = "开会了";
        // Due 1.5 seconds from now, written in the same field layout as the hand-written time
        // above.
        soon.dealtime = new SimpleDateFormat("yyyy-M-d  H:m:ss").format(new Date(System.currentTimeMillis() + 1500));
        GroupTestKit.call(soon);
        // Right after sending, the text must not be in the chat yet. The await then polls the
        // search until the server delivers it at its time.
        assertTrue(GroupTestKit.call(FindGroupMsgByParamsReq.create(null, "开会了", groupId, "10")).getData().isEmpty());
        TestServer.await(() -> !GroupTestKit.call(FindGroupMsgByParamsReq.create(null, "开会了", groupId, "10")).getData().isEmpty());
    }
}
