/*
 * Fans each onImageLoaded call out to a list of ImageOriginListener instances. Forwarding, adding
 * and removing all lock the same object, so the list cannot change during a loop.
 */
package app.net;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ForwardingImageOriginListener implements ImageOriginListener {
    public final List<ImageOriginListener> listeners;

    public ForwardingImageOriginListener(ImageOriginListener... listeners) {
        this.listeners = new ArrayList<ImageOriginListener>(listeners.length);
        // Null entries from the varargs are kept in the list and skipped when forwarding.
        Collections.addAll(this.listeners, listeners);
    }

    @Override
    public synchronized void onImageLoaded(String id, int origin, boolean successful, String extraDiagnostics) {
        int size = listeners.size();
        for (int index = 0; index < size; index++) {
            ImageOriginListener listener = listeners.get(index);
            if (listener != null) {
                // A listener that throws is logged and the loop continues, so later listeners
                // still get the event.
                try {
                    listener.onImageLoaded(id, origin, successful, extraDiagnostics);
                } catch (Exception exception) {
                    ImageLog.logException("ForwardingImageOriginListener", "InternalListener exception in onImageLoaded", exception);
                }
            }
        }
    }

    public synchronized void addListener(ImageOriginListener listener) {
        listeners.add(listener);
    }

    public synchronized void removeListener(ImageOriginListener listener) {
        // Removes only the first equal entry.
        listeners.remove(listener);
    }
}
