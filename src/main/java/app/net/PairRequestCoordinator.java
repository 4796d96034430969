/*
 * Pairs a Glide primary request with a fallback that starts only after the primary fails. The
 * class acts both as the single Request its parent sees and as the RequestCoordinator its two
 * child requests report to. Each child's progress is tracked in primaryState and fallbackState
 * under requestLock, a lock supplied by the caller. The fallback's status, image and clear
 * notifications count only once the primary has FAILED. setRequests must run before begin, because
 * the methods call into the children without null checks.
 */
package app.net;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestCoordinator;

/**
 * 内部维护了两个请求：主请求 primary request 和备用请求 fallback request。
 * 主请求失败后开始备用请求。
 */
public final class PairRequestCoordinator implements RequestCoordinator, Request {

    /**
     * All state changes and parent queries happen while holding this caller-supplied lock.
     */
    public final Object requestLock;
    @Nullable
    public final RequestCoordinator parentCoordinator;
    /**
     * Volatile because isEquivalentTo reads both children without taking requestLock.
     */
    public volatile Request primaryRequest;
    public volatile Request fallbackRequest;

    @GuardedBy("requestLock")
    public RequestState primaryState;
    @GuardedBy("requestLock")
    public RequestState fallbackState;

    /**
     * 构造方法，主请求和备用请求的状态初始为CLEARED
     */
    public PairRequestCoordinator(Object requestLock, @Nullable RequestCoordinator parentCoordinator) {
        primaryState = RequestState.CLEARED;
        fallbackState = RequestState.CLEARED;
        this.requestLock = requestLock;
        this.parentCoordinator = parentCoordinator;
    }

    public void setRequests(Request primaryRequest, Request fallbackRequest) {
        this.primaryRequest = primaryRequest;
        this.fallbackRequest = fallbackRequest;
    }

    /**
     * @param request 请求
     *                如果request是备用请求，则将备用请求设为FAILED，并通知父请求协调器。
     *                否则将主请求设为FAILED，备用请求的状态不为RUNNING时开始备用请求。
     */
    @Override
    public void onRequestFailed(Request request) {
        synchronized (requestLock) {
            // A failure from any request other than the fallback is treated as the primary's
            // failure.
            if (request.equals(fallbackRequest)) {
                fallbackState = RequestState.FAILED;
                if (parentCoordinator != null) {
                    // Only the fallback's failure reaches the parent; the primary's failure is
                    // absorbed here.
                    parentCoordinator.onRequestFailed(this);
                }
                return;
            }
            primaryState = RequestState.FAILED;
            // Prevents beginning the fallback twice if the primary reports failure more than once.
            if (fallbackState != RequestState.RUNNING) {
                fallbackState = RequestState.RUNNING;
                this.fallbackRequest.begin();
            }
        }
    }

    /**
     * 主请求和备用请求只要有一个存在图片，就返回true
     */
    @Override
    public boolean isAnyResourceSet() {
        synchronized (requestLock) {
            return primaryRequest.isAnyResourceSet() || fallbackRequest.isAnyResourceSet();
        }
    }

    /**
     * 触发主请求的begin（）方法，并将当前状态改为RUNNING
     */
    @Override
    public void begin() {
        synchronized (requestLock) {
            // A second begin while the primary is running does nothing; a PAUSED, FAILED or
            // CLEARED primary is started again.
            if (primaryState != RequestState.RUNNING) {
                primaryState = RequestState.RUNNING;
                this.primaryRequest.begin();
            }
        }
    }

    /**
     * 父请求协调器允许（canNotifyStatusChanged）且request是主请求，或主请求失败后的备用请求时返回true。
     */
    @Override
    public boolean canNotifyStatusChanged(Request request) {
        synchronized (requestLock) {
            return this.parentCanNotifyRequest() && this.isRelevantRequest(request);
        }
    }

    @GuardedBy("requestLock")
    public final boolean parentCanSetImage() {
        // With no parent, this coordinator is the root and allows the action.
        return this.parentCoordinator == null || this.parentCoordinator.canSetImage(this);
    }

    @GuardedBy("requestLock")
    public final boolean parentCanNotifyRequest() {
        return this.parentCoordinator == null || this.parentCoordinator.canNotifyStatusChanged(this);
    }

    /**
     * 清除主请求和备用请求
     */
    @Override
    public void clear() {
        synchronized (requestLock) {
            primaryState = RequestState.CLEARED;
            this.primaryRequest.clear();
            // The primary is always cleared, but the fallback only if it has left CLEARED, that
            // is, if it was started.
            if (fallbackState != RequestState.CLEARED) {
                fallbackState = RequestState.CLEARED;
                this.fallbackRequest.clear();
            }
        }
    }

    @Override
    public boolean isEquivalentTo(Request o) {
        // Compares child by child with another coordinator; any other Request type is never
        // equivalent.
        if (o instanceof PairRequestCoordinator) {
            PairRequestCoordinator that = (PairRequestCoordinator) o;
            return primaryRequest.isEquivalentTo(that.primaryRequest) && fallbackRequest.isEquivalentTo(that.fallbackRequest);
        }
        return false;
    }

    /**
     * 暂停主请求和备用请求
     */
    @Override
    public void pause() {
        synchronized (requestLock) {
            if (primaryState == RequestState.RUNNING) {
                primaryState = RequestState.PAUSED;
                this.primaryRequest.pause();
            }
            // Paused children stay PAUSED, so isRunning reports false until begin or a fallback
            // start changes the state.
            if (fallbackState == RequestState.RUNNING) {
                fallbackState = RequestState.PAUSED;
                this.fallbackRequest.pause();
            }
        }
    }

    @GuardedBy("requestLock")
    public final boolean parentCanNotifyFailure() {
        // Asks the parent's canNotifyCleared about this coordinator as a whole; a missing parent
        // allows it.
        return this.parentCoordinator == null || this.parentCoordinator.canNotifyCleared(this);
    }

    /**
     * 父请求协调器允许（canNotifyCleared）且request是主请求，或主请求失败后的备用请求时返回true。
     */
    @Override
    public boolean canNotifyCleared(Request request) {
        synchronized (requestLock) {
            return this.parentCanNotifyFailure() && this.isRelevantRequest(request);
        }
    }

    // 父请求协调器允许（canSetImage）且request是主请求，或主请求失败后的备用请求时返回true。
    @Override
    public boolean canSetImage(Request request) {
        synchronized (requestLock) {
            return this.parentCanSetImage() && this.isRelevantRequest(request);
        }
    }

    @Override
    public boolean isCleared() {
        synchronized (requestLock) {
            // True only when neither child is running, paused, failed or finished, for example
            // right after construction or clear.
            return primaryState == RequestState.CLEARED && fallbackState == RequestState.CLEARED;
        }
    }

    /**
     * 将成功的请求的状态设为SUCCESS，并通知父请求协调器。
     */
    @Override
    public void onRequestSuccess(Request request) {
        synchronized (requestLock) {
            // A success from a request that is neither child changes no state, but the parent is
            // still told.
            if (request.equals(primaryRequest)) {
                primaryState = RequestState.SUCCESS;
            } else if (request.equals(fallbackRequest)) {
                fallbackState = RequestState.SUCCESS;
            }
            if (parentCoordinator != null) {
                parentCoordinator.onRequestSuccess(this);
            }
        }
    }

    @Override
    public RequestCoordinator getRoot() {
        synchronized (requestLock) {
            // 递归获取顶层的协调器
            return parentCoordinator != null ? parentCoordinator.getRoot() : this;
        }
    }

    //请求是否结束
    @Override
    public boolean isComplete() {
        synchronized (requestLock) {
            // Either child succeeding completes the pair; both failing is not complete.
            return primaryState == RequestState.SUCCESS || fallbackState == RequestState.SUCCESS;
        }
    }

    //请求是否在执行中
    @Override
    public boolean isRunning() {
        synchronized (requestLock) {
            // PAUSED, FAILED and SUCCESS all count as not running.
            return primaryState == RequestState.RUNNING || fallbackState == RequestState.RUNNING;
        }
    }

    /**
     * 判断request是否是主请求，或者主请求失败后的备用请求。
     */
    @GuardedBy("requestLock")
    public final boolean isRelevantRequest(Request request) {
        // For example, before the primary fails only the primary is relevant; once primaryState is
        // FAILED, the fallback is too.
        return request.equals(primaryRequest) || (primaryState == RequestState.FAILED && request.equals(fallbackRequest));
    }
}
