/*
 * A member-only perk notice. The title is the perk at the given position in PERKS, the message and
 * button are fixed, and pressing the button calls the listener's onConfirm.
 */
package app.net;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/**
 * Tells what one VIP perk is; position is the perk's place on the VIP banner.
 */
public class TipDialog extends AlertDialog {
    private static final String[] PERKS = {"超级群免费券", "超发免费券", "靓号九折", "找回好友", "隐藏示例聊天号", "关闭已读",
            "排名靠前", "截屏惩罚", "客服优先", "多彩气泡", "个性背景", "头像挂件", "会员铭牌", "个性昵称"};

    public interface TipListener {
        void onConfirm();
    }

    public TipDialog(Activity activity, TipListener listener) {
        super(activity);
        setMessage("开通会员即可享受该特权");
        setButton(BUTTON_POSITIVE, "我知道了", (dialog, which) -> listener.onConfirm());
        setPosition(0);
    }

    /**
     * Position must be 0 to 13, the indices of PERKS; anything else throws
     * ArrayIndexOutOfBoundsException.
     */
    public void setPosition(int position) {
        setTitle(PERKS[position]);
    }
}
