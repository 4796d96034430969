package app.net;

import com.facebook.imagepipeline.request.ImageRequest;

/**
 * Writes request timing and identity into one shared sink, so each callback overwrites the
 * previous request's values.
 */
public class ImageRequestLogger extends ImagePipelineListener {
    public final Clock2 clock;
    public final ProfileSink eventLog;

    public ImageRequestLogger(Clock2 clock, ProfileSink eventLog) {
        this.clock = clock;
        this.eventLog = eventLog;
    }

    @Override
    public void onRequestStart(ImageRequest r, Object callerId, String requestId, boolean prefetch) {
        eventLog.setRequestStartTime(clock.now());
        eventLog.setImageRequest(r);
        eventLog.setCallerContext(callerId);
        eventLog.setRequestId(requestId);
        eventLog.setPrefetch(prefetch);
    }

    @Override
    public void onRequestSuccess(
        ImageRequest r,
        String requestId,
        boolean prefetch) {

        eventLog.setRequestEndTime(clock.now());
        eventLog.setImageRequest(r);
        eventLog.setRequestId(requestId);
        eventLog.setPrefetch(prefetch);
    }

    @Override
    public void onRequestFailure(ImageRequest r, String requestId, Throwable throwable, boolean prefetch) {
        eventLog.setRequestEndTime(clock.now());
        eventLog.setImageRequest(r);
        eventLog.setRequestId(requestId);
        eventLog.setPrefetch(prefetch);
    }

    @Override
    public void onRequestCancellation(String requestId) {
        // Cancellation sets only the end time and id, so the image request and prefetch flag from
        // earlier calls stay in the sink.
        eventLog.setRequestEndTime(clock.now());
        eventLog.setRequestId(requestId);
    }
}
