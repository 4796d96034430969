/*
 * Gives a host View ratio-based sizing. Styled attributes set a datum side, width and height
 * ratios, a square flag and an aspect ratio, and measure derives the other side from the datum
 * side. measure stores the incoming measure specs and may replace the non-datum spec with an
 * EXACTLY spec; the getters return these specs, not pixel sizes. The setters store the new value
 * and call requestLayout on the host so the next layout pass recomputes.
 */
package app.net;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import net.soulwolf.widget.ratiolayout.R;
import net.soulwolf.widget.ratiolayout.RatioDatumMode;

public final class RatioLayoutHelper<TARGET extends View> {

    /**
     * Convenience entry points; a missing defStyleAttr or defStyleRes becomes 0.
     */
    public static <TARGET extends View> RatioLayoutHelper obtain(TARGET target, AttributeSet attrs) {
        return obtain(target, attrs, 0);
    }

    public static <TARGET extends View> RatioLayoutHelper obtain(TARGET target, AttributeSet attrs, int defStyleAttr) {
        return newInstance(target, attrs, defStyleAttr, 0);
    }

    public static <TARGET extends View> RatioLayoutHelper newInstance(TARGET target, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        return new RatioLayoutHelper<TARGET>(target, attrs, defStyleAttr, defStyleRes);
    }

    public final TARGET view;


    /**
     * These hold measure specs, not sizes: measure copies the incoming specs here and may
     * overwrite one of them with an EXACTLY spec.
     */
    public int measuredWidth;
    public int measuredHeight;

    /**
     * A concrete side is used as given; null or DATUM_AUTO lets resolveDatumMode choose from the
     * layout params.
     */
    public RatioDatumMode datumMode;


    /**
     * Width to height proportion, used only when both values are positive and neither the square
     * flag nor a positive aspect ratio applies.
     */
    public float widthRatio;
    public float heightRatio;


    public boolean layoutSquare;
    /**
     * Content width divided by content height; a value of zero or less turns it off.
     */
    public float aspectRatio;

    public RatioLayoutHelper(TARGET view, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this.view = view;
        final TypedArray array = view.getContext().obtainStyledAttributes(attrs,
                R.styleable.ViewSizeCalculate,
                defStyleAttr,
                defStyleRes);

        datumMode = RatioDatumMode.valueOf(array.getInt(R.styleable.ViewSizeCalculate_datumRatio,0));
        // The fields still hold 0 when they are read, so each float attribute defaults to 0, which
        // turns that ratio off.
        widthRatio = array.getFloat(R.styleable.ViewSizeCalculate_widthRatio, widthRatio);
        heightRatio = array.getFloat(R.styleable.ViewSizeCalculate_heightRatio, heightRatio);

        layoutSquare = array.getBoolean(R.styleable.ViewSizeCalculate_layoutSquare, false);
        aspectRatio = array.getFloat(R.styleable.ViewSizeCalculate_layoutAspectRatio, aspectRatio);
        array.recycle();
    }

    public final int getMeasuredHeight() {
        return measuredHeight;
    }

    public final int getMeasuredWidth() {
        return measuredWidth;
    }

    public final void invalidateLayout() {
        view.requestLayout();
    }

    public final void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
        invalidateLayout();
    }

    public final void setLayoutSquare(boolean layoutSquare) {
        this.layoutSquare = layoutSquare;
        invalidateLayout();
    }

    /**
     * A LinearLayout child with height 0 and a positive weight gets its height from the weight, so
     * it counts as having a known height.
     */
    public final boolean isHeightWeighted(ViewGroup.LayoutParams params) {
        if (!(params instanceof LinearLayout.LayoutParams)) {
            return false;
        }
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) params;
        return lp.height == 0 && lp.weight > 0;
    }

    public final boolean isWidthWeighted(ViewGroup.LayoutParams params) {
        if (!(params instanceof LinearLayout.LayoutParams)) {
            return false;
        }
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) params;
        return lp.width == 0 && lp.weight > 0;
    }

    /**
     * An explicit width or height mode wins. Under AUTO, width is the datum if it is a fixed size,
     * weight-driven or MATCH_PARENT; otherwise height is checked by the same test. WRAP_CONTENT on
     * both sides gives null, and measure then leaves both specs unchanged.
     */
    public final RatioDatumMode resolveDatumMode(ViewGroup.LayoutParams params) {
        if (null != datumMode && datumMode != RatioDatumMode.DATUM_AUTO) {
            return datumMode;
        }
        //auto ratio datum mode
        if (params.width > 0 || isWidthWeighted(params) || params.width == ViewGroup.LayoutParams.MATCH_PARENT) {
            // Width takes precedence
            return RatioDatumMode.DATUM_WIDTH;
        } else if (params.height > 0 || isHeightWeighted(params) || params.height == ViewGroup.LayoutParams.MATCH_PARENT) {
            return RatioDatumMode.DATUM_HEIGHT;
        }
        return null;
    }

    /**
     * Padding is taken off the datum size before the ratio is applied, and the other side's
     * padding is added back, so ratios apply to the content area. layoutSquare comes first, then
     * aspectRatio > 0, then widthRatio and heightRatio both > 0; if none applies, the specs stay
     * as passed in.
     */
    public final void measure(int widthMeasureSpec, int heightMeasureSpec) {

        this.measuredWidth = widthMeasureSpec;
        this.measuredHeight = heightMeasureSpec;

        ViewGroup.LayoutParams layoutParams = this.view.getLayoutParams();

        RatioDatumMode resolvedRatioDatumMode = resolveDatumMode(layoutParams);
        int viewWidth = this.view.getPaddingLeft() + this.view.getPaddingRight();
        int viewHeight = this.view.getPaddingTop() + this.view.getPaddingBottom();

        if (resolvedRatioDatumMode == RatioDatumMode.DATUM_WIDTH) {

            final int specWidth = View.MeasureSpec.getSize(widthMeasureSpec);

            if (layoutSquare) {

                // Square content: a width of 300 with 20 horizontal and 10 vertical padding gives
                // a height of 300 - 20 + 10 = 290, a 280 by 280 content area.
                final int tempWidth = specWidth - viewWidth + viewHeight;
                clampSize(tempWidth, heightMeasureSpec);

                measuredHeight = View.MeasureSpec.makeMeasureSpec(tempWidth, View.MeasureSpec.EXACTLY);

            } else {
//                @see aspectRatio > 0
                if (this.aspectRatio > 0) {

                    // Example: width 300, horizontal padding 20, vertical padding 10 and
                    // aspectRatio 1.5 give round(280 / 1.5 + 10) = round(196.67) = 197.
                    final int tempHeight = Math.round((specWidth - viewWidth) / this.aspectRatio + viewHeight);
                    clampSize(tempHeight, heightMeasureSpec);

                    measuredHeight = View.MeasureSpec.makeMeasureSpec(tempHeight, View.MeasureSpec.EXACTLY);
                } else {
//                    @see widthRatio > 0 and heightRatio > 0
                    if (this.widthRatio > 0 && this.heightRatio > 0) {

                        // Example: width 340, horizontal padding 20, no vertical padding and
                        // ratios 16 and 9 give round(320 / 16 * 9) = 180.
                        final int tempHeight = Math.round((specWidth - viewWidth) / this.widthRatio * this.heightRatio + viewHeight);
                        clampSize(tempHeight, heightMeasureSpec);

                        measuredHeight = View.MeasureSpec.makeMeasureSpec(tempHeight, View.MeasureSpec.EXACTLY);
                    }
                }
            }

        } else if (resolvedRatioDatumMode == RatioDatumMode.DATUM_HEIGHT) {

            // Height mode mirrors the width branch: the content height is scaled into a width, and
            // horizontal padding is added back.
            final int specHeight = View.MeasureSpec.getSize(heightMeasureSpec);

            if (layoutSquare) {

                final int tempWidth = specHeight - viewHeight + viewWidth;
                clampSize(tempWidth, widthMeasureSpec);

                measuredWidth = View.MeasureSpec.makeMeasureSpec(tempWidth, View.MeasureSpec.EXACTLY);

            } else {
//                @see aspectRatio > 0
                if (this.aspectRatio > 0) {

                    // Example: height 200, no vertical padding, horizontal padding 10 and
                    // aspectRatio 1.5 give round(200 * 1.5 + 10) = 310.
                    final int tempWidth = Math.round((specHeight - viewHeight) * this.aspectRatio + viewWidth);
                    clampSize(tempWidth, widthMeasureSpec);

                    measuredWidth = View.MeasureSpec.makeMeasureSpec(tempWidth, View.MeasureSpec.EXACTLY);

                } else {
//                @see widthRatio > 0 and heightRatio > 0
                    if (this.widthRatio > 0 && this.heightRatio > 0) {

                        final int tempWidth = Math.round((specHeight - viewHeight) / this.heightRatio * this.widthRatio + viewWidth);
                        clampSize(tempWidth, widthMeasureSpec);

                        measuredWidth = View.MeasureSpec.makeMeasureSpec(tempWidth, View.MeasureSpec.EXACTLY);
                    }
                }
            }

        }
    }

    public final int clampSize(int size, int measureSpec) {
        return size;
    }
}
