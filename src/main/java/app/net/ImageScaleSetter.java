/*
 * Contract for applying separate horizontal and vertical scale factors to an ImageView.
 */
package app.net;

import android.widget.ImageView;

public interface ImageScaleSetter {
    /**
     * xScale:图片水平比例
     * yScale:图片垂直比例
     */
    void setImageScale(ImageView imageView, float xScale, float yScale);
}
