/*
 * Writes request timing and identifiers into one profile sink as image pipeline callbacks arrive.
 * Start records the start time; success, failure and cancellation record the end time. Each
 * callback overwrites the same sink fields, so the sink holds whatever the latest call set.
 */
package app.net;

import com.facebook.imagepipeline.request.ImageRequest;

public class ImageRequestLogger extends ImagePipelineListener {
    public final Clock clock;
    public final ProfileSink eventLog;

    public ImageRequestLogger(Clock clock, ProfileSink eventLog) {
        this.clock = clock;
        this.eventLog = eventLog;
    }

    @Override
    public void onRequestStart(ImageRequest request, Object callerId, String requestId, boolean prefetch) {
        eventLog.setRequestStartTime(clock.now());
        eventLog.setImageRequest(request);
        eventLog.setCallerContext(callerId);
        eventLog.setRequestId(requestId);
        eventLog.setPrefetch(prefetch);
    }

    @Override
    public void onRequestSuccess(
        ImageRequest request,
        String requestId,
        boolean prefetch) {

        eventLog.setRequestEndTime(clock.now());
        eventLog.setImageRequest(request);
        eventLog.setRequestId(requestId);
        eventLog.setPrefetch(prefetch);
    }

    @Override
    public void onRequestFailure(ImageRequest request, String requestId, Throwable throwable, boolean prefetch) {
        eventLog.setRequestEndTime(clock.now());
        eventLog.setImageRequest(request);
        eventLog.setRequestId(requestId);
        eventLog.setPrefetch(prefetch);
    }

    @Override
    public void onRequestCancellation(String requestId) {
        eventLog.setRequestEndTime(clock.now());
        eventLog.setRequestId(requestId);
    }
}
