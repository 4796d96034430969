/*
 * Image view for a chat's background. It loads its picture from a URL through the inherited
 * TioImageView loader.
 */
package app.net;

import android.content.Context;
import android.util.AttributeSet;

import com.nortanex.androidutils.widget.imageview.TioImageView;

/**
 * The picture behind a chat's messages.
 */
public class ChatBackgroundView extends TioImageView {
    public ChatBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChatBackground(String url) {
        loadUrl(url);
    }
}
