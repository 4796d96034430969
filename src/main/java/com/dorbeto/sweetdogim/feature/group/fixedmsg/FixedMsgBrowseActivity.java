/*
 * Read-only view of one scheduled group message. start passes the message bean as a Serializable
 * extra, and onCreate reads it back and copies its avatar, time and text into the views.
 */
package com.dorbeto.sweetdogim.feature.group.fixedmsg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.nortanex.httpclient.model.response.GroupFixedMsgResp;

import app.net.ActivityFixedMsgBrowseBinding;
import app.net.BaseBindingActivity;

public class FixedMsgBrowseActivity extends BaseBindingActivity<ActivityFixedMsgBrowseBinding> {

    public static void start(Context context, GroupFixedMsgResp.Bean bean) {
        Intent intent = new Intent(context, FixedMsgBrowseActivity.class);
        // The bean travels as a Serializable extra, matching getSerializableExtra below.
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    public ObservableField<GroupFixedMsgResp.Bean> messageBean = new ObservableField<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setData(this);
        setTitle("消息");
        // The screen needs the "bean" extra from start, because the lines below dereference it
        // without a null check.
        messageBean.set((GroupFixedMsgResp.Bean) getIntent().getSerializableExtra("bean"));
        binding.ivAvatar.loadUrl(messageBean.get().avatar);
        binding.tvTime.setText(messageBean.get().dealtime);
        binding.tvContent.setText(messageBean.get().text);
    }

    @Override
    public int getLayoutId() {
        return 2131558464;
    }
}
