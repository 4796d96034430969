/*
 * A single text editor screen whose behaviour depends on the ModifyType extra. onCreate sets the
 * title and the starting text. submit trims the text, builds the matching update request, and
 * closes the screen when the server accepts it.
 */
package com.dorbeto.sweetdogim.feature.curr.modify;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.dorbeto.sweetdogim.R;
import com.dorbeto.sweetdogim.feature.curr.modify.model.ModifyType;
import com.nortanex.androidutils.widget.titlebar.WtTitleBar;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.request.UpdateCurrInfoReq;
import com.nortanex.httpclient.model.request.UpdateGroupReq;
import com.nortanex.httpclient.model.request.UpdateRemarkReq;

import app.net.ApiCallback;
import app.net.BaseActivity3;
import app.net.ToastUtil;

/**
 * Edits one text: the user's nick or sign, a friend's remark (id is the friend's uid), or a
 * group's name or the user's nick in it (id is the group's).
 */
public class ModifyActivity extends BaseActivity3 {
    public EditText input;

    public static void start(Context context, ModifyType type, String text) {
        // Used for the user's own fields, which need no id; id is then 0 and uid is null.
        start(context, type, 0, null, text);
    }

    public static void start(Context context, ModifyType type, int id, String uid, String text) {
        Intent intent = new Intent(context, ModifyActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        intent.putExtra("uid", uid);
        intent.putExtra("text", text);
        context.startActivity(intent);
    }

    public ModifyType getType() {
        // The type is read back from the intent on every call, so each comparison below
        // deserialises it again.
        return (ModifyType) getIntent().getSerializableExtra("type");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tio_modify_activity);
        WtTitleBar titleBar = findViewById(R.id.titleBar);
        input = findViewById(R.id.input);
        // Any type not named here, the remark type included, gets the remark title (设置备注).
        titleBar.setTitle(getType() == ModifyType.CURR_NICK ? "修改昵称"
                : getType() == ModifyType.CURR_SIGN ? "个性签名" : getType() == ModifyType.GROUP_NAME ? "群聊名称"
                : getType() == ModifyType.GROUP_NICK ? "我在本群的昵称" : "设置备注");
        input.setText(getIntent().getStringExtra("text"));
        titleBar.getTvRight().setText("完成");
        titleBar.getTvRight().setVisibility(View.VISIBLE);
        titleBar.getTvRight().setOnClickListener(v -> submit());
    }

    public void submit() {
        String text = input.getText().toString().trim();
        BaseReq<Object> req;
        if (getType() == ModifyType.CURR_NICK) {
            // Because the text is trimmed, spaces alone count as empty. Only the nick refuses
            // empty text; a sign or remark can be cleared this way.
            if (text.isEmpty()) {
                ToastUtil.showToast("昵称不能为空");
                return;
            }
            req = new UpdateCurrInfoReq("nick", text);
        } else if (getType() == ModifyType.CURR_SIGN) {
            req = new UpdateCurrInfoReq("sign", text);
        } else if (getType() == ModifyType.USER_REMARK_NAME) {
            // The id extra is an int but the request takes a string: id 123 is sent as "123", and
            // a missing id as "0".
            req = new UpdateRemarkReq(String.valueOf(getIntent().getIntExtra("id", 0)), text);
        } else if (getType() == ModifyType.GROUP_NAME || getType() == ModifyType.GROUP_NICK) {
            // One request serves both group types; only the field differs: name for the group's
            // name, groupnick for the user's nick in the group.
            req = (BaseReq) new UpdateGroupReq(String.valueOf(getIntent().getIntExtra("id", 0)),
                    getType() == ModifyType.GROUP_NAME ? "name" : "groupnick", text);
        } else {
            // Other types send nothing and leave the screen open.
            return;
        }
        // The request is tagged with this activity, so it can be cancelled by that tag.
        req.setCancelTag(this);
        req.executeAsync(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                // finish is called only here, after the server accepts the change.
                ToastUtil.showToast("修改成功");
                finish();
            }
        });
    }
}
