/*
 * A CaptchaDialog fixed to the "blockPuzzle" kind; it adds nothing else.
 */
package app.net;

import android.content.Context;

/**
 * 拼图验证
 */
public class BlockPuzzleDialog extends CaptchaDialog {
    public BlockPuzzleDialog(Context context) {
        super(context, "blockPuzzle");
    }
}
