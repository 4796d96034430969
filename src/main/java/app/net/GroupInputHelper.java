/*
 * Connects the group chat input to mentions and sending. attach hooks the input box, after which
 * typing a single "@" opens the member picker and onActivityResult records the pick. A long press
 * on a message mentions its sender. When sending, getExtra reports only the recorded mentions
 * still present in the text, and clear resets both the mentions and the box.
 */
package app.net;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.dorbeto.sweetdogim.feature.group.at.AtActivity;
import com.dorbeto.sweetdogim.feature.group.at.TeamMember;
import com.dorbeto.sweetdogim.feature.session.common.adapter.msg.TioMsg;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The group input bar's part: sends through the page, and keeps the members @-mentioned in the
 * text (by a long press on an avatar, or by typing "@" and picking one).
 */
public class GroupInputHelper implements ChatLayout.InputHelper {
    /**
     * Sending and starting the member picker both go through the page.
     */
    private final GroupSessionFragment fragment;
    private final String groupId;
    /** uid -> name of each member mentioned. */
    private final Map<String, String> ats = new LinkedHashMap<>();
    /**
     * Null until attach runs, so attach must come before onActivityResult, handleLongClick or
     * getExtra.
     */
    private EditText input;

    public GroupInputHelper(GroupSessionFragment fragment, String groupId) {
        this.fragment = fragment;
        this.groupId = groupId;
    }

    public void attach(ChatLayout chatLayout) {
        input = chatLayout.getInput();
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count == 1 means exactly one character was inserted, so only a typed "@" opens
                // the picker; pasted text that contains "@" does not.
                if (count == 1 && s.charAt(start) == '@') AtActivity.start(fragment, groupId);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public boolean send(String text) {
        return fragment.sendGroupText(text);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful pick with this request code is used; other results are ignored.
        if (requestCode == 16 && resultCode == Activity.RESULT_OK) {
            TeamMember member = (TeamMember) data.getSerializableExtra("data");
            ats.put(member.uid, member.name);
            // Inserts only the name, because the typed "@" that opened the picker is already in
            // the text.
            input.getText().insert(input.getSelectionStart(), member.name + " ");
        }
    }

    /** Mentions the sender of msg. */
    public void handleLongClick(TioMsg msg) {
        ats.put(msg.getUid(), msg.getAitName());
        // Here the "@" is inserted as well, since nothing was typed before the long press.
        input.getText().insert(input.getSelectionStart(), "@" + msg.getAitName() + " ");
    }

    /** The uids mentioned in the text, comma-joined; null for none. */
    public String getExtra() {
        StringBuilder uids = new StringBuilder();
        for (Map.Entry<String, String> at : ats.entrySet()) {
            // Mentions whose "@name" is no longer in the text are dropped: with {7: "Ann", 9:
            // "Bo"} and the text "@Ann hi", the result is "7".
            if (!input.getText().toString().contains("@" + at.getValue())) continue;
            if (uids.length() > 0) uids.append(',');
            uids.append(at.getKey());
        }
        return uids.length() == 0 ? null : uids.toString();
    }

    public void clear() {
        ats.clear();
        // The guard lets clear run before attach.
        if (input != null) input.setText("");
    }
}
