/*
 * Wraps another drawable and draws it placed inside its bounds according to a scale type and an
 * optional focus point. updateTransform picks a case: the child is stretched to the bounds with no
 * matrix, or it is kept at its intrinsic size and mapped into the bounds by a matrix from the
 * scale type. Bounds, child and focus-point changes recompute the matrix at once. draw and
 * transform first call checkStateChange, which recomputes it only when the child's intrinsic size
 * or a stateful scale type's state has moved since the last computation.
 */
package app.net;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import app.net.ScaleTypes.ScaleType;
import app.net.ScaleTypes.StatefulScaleType;

import com.facebook.common.internal.VisibleForTesting;

import javax.annotation.Nullable;

public class FocusCropDrawable extends WrapperDrawable {

    @VisibleForTesting
    public ScaleType scaleType;
    @Nullable
    @VisibleForTesting
    public PointF focusPoint = null;
    @VisibleForTesting
    public Matrix transform;

    @VisibleForTesting
    public int intrinsicWidth = 0;
    @VisibleForTesting
    public int intrinsicHeight = 0;
    @VisibleForTesting
    public Object lastState;
    /**
     * Reused for every computation: getTransform writes into this one instance, and transform
     * refers to it whenever a matrix is in use.
     */
    public Matrix drawMatrix = new Matrix();

    public FocusCropDrawable(Drawable drawable, ScaleType scaleType) {
        super(Checks.checkNotNull(drawable));
        this.scaleType = scaleType;
    }

    @Override
    public void draw(Canvas canvas) {
        checkStateChange();
        if (transform != null) {
            int saveCount = canvas.save();

            // The matrix can place the child partly outside the bounds, so drawing is clipped to
            // them before the matrix is applied.
            canvas.clipRect(getBounds());
            canvas.concat(transform);

            super.draw(canvas);

            canvas.restoreToCount(saveCount);
        } else {
            super.draw(canvas);
        }
    }

    @Override
    public void transform(Matrix matrix) {
        // Starts from the parent's matrix and pre-concatenates this one, so points in the child's
        // coordinates go through this drawable's matrix first.
        getParentTransform(matrix);
        checkStateChange();
        if (transform != null) {
            matrix.preConcat(transform);
        }
    }

    @Override
    public Drawable setDrawable(Drawable drawable) {
        Drawable previousDrawable = super.setDrawable(drawable);
        updateTransform();
        return previousDrawable;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        updateTransform();
    }

    @VisibleForTesting
    public void updateTransform() {
        Drawable drawable = getCurrent();
        Rect bounds = getBounds();
        int boundsWidth = bounds.width();
        int boundsHeight = bounds.height();
        intrinsicWidth = drawable.getIntrinsicWidth();
        intrinsicHeight = drawable.getIntrinsicHeight();
        // For example, a child reporting an intrinsic width of -1 has no natural size to scale
        // from, so it simply fills the bounds.
        if (intrinsicWidth <= 0 || intrinsicHeight <= 0) {
            // drawable doesn't exist or size is 0
            drawable.setBounds(bounds);
            transform = null;
            return;
        }
        if (intrinsicWidth == boundsWidth && intrinsicHeight == boundsHeight) {
            // drawable already has correct size
            drawable.setBounds(bounds);
            transform = null;
            return;
        }

        // setup drawable bounds for image matrix
        if (scaleType == ScaleType.FIT_XY) {
            drawable.setBounds(bounds);
            transform = null;
            return;
        }

        // The child keeps its natural size at the origin, so the matrix maps the rectangle 0,0 to
        // intrinsic width and height into the bounds.
        drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        // With no focus point, both coordinates default to 0.5, the middle of the child.
        float focusX = focusPoint != null ? focusPoint.x : 0.5f;
        float focusY = focusPoint != null ? focusPoint.y : 0.5f;
        scaleType.getTransform(
            drawMatrix,
            bounds,
            intrinsicWidth,
            intrinsicHeight,
            focusX,
            focusY);
        transform = drawMatrix;
    }

    public final void checkStateChange() {
        boolean stateChange = false;

        // Check scale type's state
        if (scaleType instanceof StatefulScaleType) {
            Object state = ((StatefulScaleType) scaleType).getState();
            // A null state always counts as a change, so a stateful scale type that returns null
            // forces a recomputation on every draw.
            stateChange = state == null || !state.equals(lastState);
            lastState = state;
        }

        // Compares the size cached by the last updateTransform with the child's current size; a
        // child that grows from 100 to 200 pixels wide triggers a recomputation.
        boolean sizeChange = !(intrinsicWidth == getCurrent().getIntrinsicWidth() &&
            intrinsicHeight == getCurrent().getIntrinsicHeight());

        if (sizeChange || stateChange) {
            updateTransform();
        }
    }

    @Nullable
    public PointF getFocusPoint() {
        return focusPoint;
    }

    public ScaleType getScaleType() {
        return scaleType;
    }

    public void setFocusPoint(@Nullable PointF newFocusPoint) {
        // An equal focus point, including null replacing null, skips both the recomputation and
        // the redraw.
        if (EqualsUtil.equal(focusPoint, newFocusPoint)) {
            return;
        }
        if (newFocusPoint == null) {
            this.focusPoint = null;
        } else {
            if (this.focusPoint == null) {
                // The coordinates are copied into a PointF owned by this drawable, so later
                // changes to the caller's object leave the focus unchanged.
                this.focusPoint = new PointF();
            }
            this.focusPoint.set(newFocusPoint);
        }
        updateTransform();
        invalidateSelf();
    }
}
