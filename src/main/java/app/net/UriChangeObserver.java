/*
 * Forwards content changes, delivered on the given handler, to a UriListener. It always reports
 * the uri it was built with, not the one passed to onChange.
 */
package app.net;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

/**
 * uri内容监听器
 */
public class UriChangeObserver extends ContentObserver {
    public final Uri uri;
    public final UriListener listener;

    public interface UriListener {
        void onUriChanged(Uri uri);
    }

    public UriChangeObserver(Uri uri, UriListener listener, Handler handler) {
        super(handler);
        this.listener = listener;
        this.uri = uri;
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        super.onChange(selfChange, uri);
        // A null listener is allowed, and changes are then dropped.
        if (listener != null) {
            listener.onUriChanged(this.uri);
        }
    }
}
