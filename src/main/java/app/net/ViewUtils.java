/*
 * Static view helpers. They check that a context uses an AppCompat theme, generate view ids with a
 * fallback before API 17, and map a descendant's bounds into an ancestor's coordinates. They also
 * control touch interception while notifying pull-refresh layouts, and keep size or padding when
 * state or background changes. The rect mapping builds one matrix by walking up the parents and
 * reuses per-thread scratch objects.
 */
package app.net;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.R;

import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

import java.util.concurrent.atomic.AtomicInteger;

public class ViewUtils {
    /**
     * The single AppCompat attribute probed by ensureAppCompatTheme; index 0 below refers to it.
     */
    public static final int[] themeAttrs = {R.attr.colorPrimary};

    public static void ensureAppCompatTheme(Context context) {
        TypedArray a = context.obtainStyledAttributes(themeAttrs);
        boolean failed = !a.hasValue(0);
        // Recycled before the throw, so the TypedArray is returned even when the check fails.
        a.recycle();
        if (failed) {
            throw new IllegalArgumentException("You need to use a Theme.AppCompat theme "
                    + "(or descendant) with the design library.");
        }
    }

    /**
     * Shared by every thread on the pre-API-17 path, hence atomic; it starts at 1 so the first id
     * is positive.
     */
    public static final AtomicInteger idCounter = new AtomicInteger(1);

    public static int generateViewId() {
        if (android.os.Build.VERSION.SDK_INT >= 17) {
            return View.generateViewId();
        } else {
            // Compare-and-set loop: if another thread moved the counter between get and set, it
            // retries with the new value. The counter wraps to 1 after 0x00FFFFFF, so a call made
            // while it holds 0x00FFFFFF returns that value and the next call returns 1.
            for (; ; ) {
                final int result = idCounter.get();
                int newValue = result + 1;
                if (newValue > 0x00FFFFFF) {
                    newValue = 1;
                }
                if (idCounter.compareAndSet(result, newValue)) {
                    return result;
                }
            }
        }
    }

    public static void offsetDescendantRect(ViewGroup group, View child, Rect rect) {
        // Starts from the child's own bounds; for example, a 100x40 child gives (0,0,100,40),
        // which the mapping then moves into the group's coordinates.
        rect.set(0, 0, child.getWidth(), child.getHeight());
        DescendantRectUtils.mapRectToAncestor(group, child, rect);
    }

    public static class DescendantRectUtils {
        public static final ThreadLocal<Matrix> matrixCache = new ThreadLocal<>();
        public static final ThreadLocal<RectF> rectCache = new ThreadLocal<>();

        /**
         * Builds into m the transform from descendant-local to ancestor coordinates. Recursing
         * before translating puts the outermost parent's offset into m first, and each inner step
         * is pre-multiplied after it. Each intermediate parent's scroll is subtracted, but the
         * walk stops below the ancestor, so the ancestor's own scroll is not. If the ancestor is
         * not on the chain, the walk runs up to the topmost View parent.
         */
        public static void accumulateOffset(ViewParent ancestor, View descendant, Matrix m) {
            ViewParent parent = descendant.getParent();
            if (parent instanceof View && parent != ancestor) {
                View pv = (View) parent;
                accumulateOffset(ancestor, pv, m);
                m.preTranslate(-pv.getScrollX(), -pv.getScrollY());
            }
            // The descendant's own position and any view transform come last in the chain, so they
            // act on the rect first.
            m.preTranslate(descendant.getLeft(), descendant.getTop());
            if (!descendant.getMatrix().isIdentity()) {
                m.preConcat(descendant.getMatrix());
            }
        }

        public static void mapRectToAncestor(ViewGroup group, View child, Rect rect) {
            ThreadLocal<Matrix> matrixCache = DescendantRectUtils.matrixCache;
            // The per-thread scratch matrix avoids an allocation on each call; reset is needed
            // because it still holds the previous call's transform.
            Matrix m = matrixCache.get();
            if (m == null) {
                m = new Matrix();
                matrixCache.set(m);
            } else {
                m.reset();
            }
            accumulateOffset(group, child, m);
            ThreadLocal<RectF> rectCache = DescendantRectUtils.rectCache;
            RectF r = rectCache.get();
            if (r == null) {
                r = new RectF();
                rectCache.set(r);
            }
            // No reset is needed for the RectF, since set overwrites all four edges.
            r.set(rect);
            m.mapRect(r);
            // Rounds each edge to the nearest int by adding 0.5 and truncating; for example, 10.6
            // becomes 11 and 10.4 becomes 10.
            rect.set(
                    (int) (r.left + 0.5f), (int) (r.top + 0.5f),
                    (int) (r.right + 0.5f), (int) (r.bottom + 0.5f));
        }
    }

    public static void setDisallowInterceptTouch(@NonNull View v, boolean disallow) {
        ViewParent parent = v.getParent();
        // Calls openSafeDisallowInterceptTouchEvent() on every QMUIPullRefreshLayout up the chain. Only the direct parent then gets
        // the disallow request, which the platform passes further up.
        while (parent != null) {
            if (parent instanceof QMUIPullRefreshLayout) {
                ((QMUIPullRefreshLayout) parent).openSafeDisallowInterceptTouchEvent();
            }
            parent = parent.getParent();
        }
        // Reads the direct parent again, since the loop above left parent null.
        parent = v.getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallow);
        }
    }


    /**
     * 切换图片选中状态，图片尺寸变化时重新布局。
     */
    public static void setSelectedKeepSize(ImageView view, boolean selected) {
        Drawable d = view.getDrawable();
        if (d == null) return;
        // The size is captured before setSelected because the state change may alter the
        // drawable's intrinsic size. Layout is requested only when it changed, for example from
        // 24x24 to 32x32.
        int width = d.getIntrinsicWidth();
        int height = d.getIntrinsicHeight();
        view.setSelected(selected);
        if (d.getIntrinsicWidth() != width || d.getIntrinsicHeight() != height) {
            view.requestLayout();
        }
    }

    public static void setBackgroundKeepPadding(View view, Drawable drawable) {
        // Padding is saved first because setting a background can replace it with the drawable's
        // own padding; it is restored in left, top, right, bottom order.
        int[] padding = new int[]{view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom()};
        view.setBackground(drawable);
        view.setPadding(padding[0], padding[1], padding[2], padding[3]);
    }

    public static void setPaddingBottom(View view, int bottom) {
        int bottom0 = view.getPaddingBottom();
        // Skips setPadding when the bottom is unchanged, so no extra layout request is made.
        if (bottom == bottom0) return;
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottom);
    }
}
