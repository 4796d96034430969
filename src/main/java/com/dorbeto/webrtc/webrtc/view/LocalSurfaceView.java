/*
 * A WebRTC SurfaceViewRenderer that the user can drag around the screen as a floating view. The
 * touch listener caches the view, content-area and status-bar sizes in onDown and clamps each move
 * to that area in onMove. In onStop it snaps the view horizontally to the nearer side edge, and it
 * shrinks the view to 90% while pressed. onMove and onStop rely on the sizes captured by the
 * preceding onDown.
 */
package com.dorbeto.webrtc.webrtc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.TouchUtils;

import org.webrtc.SurfaceViewRenderer;

public class LocalSurfaceView extends SurfaceViewRenderer {
    /**
     * Only the XML inflation constructor exists, and it installs drag handling during
     * construction.
     */
    public LocalSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDragHandling(context);
    }

    public final void initDragHandling(Context context) {
        TouchUtils.setOnTouchListener(this, new TouchUtils.OnTouchUtilsListener() {

            public int parentWidth;
            public int parentHeight;
            public int viewWidth;
            public int viewHeight;
            public int statusBarHeight;

            /**
             * 按下
             *
             * @param view 允许触摸拖拽的 view
             */
            @Override
            public boolean onDown(View view, int x, int y, MotionEvent event) {
                viewWidth = view.getWidth();
                viewHeight = view.getHeight();
                // The bounds come from android.R.id.content, the activity's content area, not the
                // view's direct parent, so the view can be dragged anywhere inside that area.
                View contentView = view.getRootView().findViewById(android.R.id.content);
                parentWidth = contentView.getWidth();
                parentHeight = contentView.getHeight();
                statusBarHeight = BarUtils.getStatusBarHeight();

                // 缩放效果
                animateScale(view, true);

                return true;
            }

            /**
             * 触摸移动拖拽
             */
            @Override
            public boolean onMove(View view, int direction, int x, int y, int movedX, int movedY, int totalX, int totalY, MotionEvent event) {
                // 移动后，检查是否超过边界
                float nextX = view.getX() + movedX;
                // Example: with parentWidth 1080 and viewWidth 300, a view at x 900 moved by +50
                // gives nextX 950, which is clamped to 780. Y is clamped to no less than
                // statusBarHeight, so the top edge never goes above the status bar height.
                float nextY = view.getY() + movedY;
                // 限制最小X值和最大X值
                nextX = Math.min(Math.max(0, nextX), parentWidth - viewWidth);
                // 限制最小Y值和最大Y值
                nextY = Math.min(Math.max(statusBarHeight, nextY), parentHeight - viewHeight);

                view.setX(nextX);
                view.setY(nextY);
                return true;
            }

            /**
             * 抬起，手抬起后回到最近的边缘
             */
            @Override
            public boolean onStop(View view, int direction, int x, int y, int totalX, int totalY, int velocityX, int velocityY, MotionEvent event) {
                // 自动移到最近边界
                snapToEdge(view);

                // 缩放效果还原
                animateScale(view, false);
                return true;
            }

            /**
             * 设置缩放动画
             *
             * @param isPressed true触摸按下，false触摸抬起
             */
            public final void animateScale(View view, boolean isPressed) {
                float scale = isPressed ? 0.90f : 1.0f;
                view.animate()
                        .scaleX(scale)
                        .scaleY(scale)
                        .setDuration(100)
                        .start();
            }

            /**
             * 自动移到最近边界
             */
            public final void snapToEdge(View view) {
                // 移动到边界
                ViewPropertyAnimator animator = view.animate()
                        .setInterpolator(new DecelerateInterpolator()); // 先快后慢
                // Example: with parentWidth 1080 and viewWidth 300, a view at x 300 has centerX
                // 450, which is not past 540, so it slides to x 0. Only X is animated, so the
                // vertical position from onMove is kept.
                float centerX = view.getX() + viewWidth / 2f; // 看中心在哪一边
                if (centerX > parentWidth / 2f) {
                    animator.x(parentWidth - viewWidth); // 靠右
                } else {
                    animator.x(0); // 靠左
                }
                animator.setDuration(100).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                    }
                }).start();
            }
        });
    }
}
