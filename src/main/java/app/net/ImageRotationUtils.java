package app.net;

import android.graphics.Matrix;
import android.media.ExifInterface;

import com.facebook.common.internal.ImmutableList;
import com.facebook.common.internal.VisibleForTesting;
import com.facebook.imagepipeline.common.RotationOptions;

import javax.annotation.Nullable;

/** Rotation, flipping and sample size helpers for encoded images. */
public class ImageRotationUtils {

  /**
   * Orientations that mirror the image. Order matters because getFlipIndex steps through this list
   * one quarter turn at a time.
   */
  public static final ImmutableList<Integer> FLIPPED_ORIENTATIONS =
      ImmutableList.of(
          ExifInterface.ORIENTATION_FLIP_HORIZONTAL,
          ExifInterface.ORIENTATION_TRANSVERSE,
          ExifInterface.ORIENTATION_FLIP_VERTICAL,
          ExifInterface.ORIENTATION_TRANSPOSE);

  /** Returns true if {@code angle} is 0, 90, 180 or 270. */
  public static boolean isRightAngle(final int angle) {
    // Negative angles and 360 are rejected.
    return (angle >= 0 && angle <= 270 && angle % 90 == 0);
  }

  public static boolean isValidOrientation(final int orientation) {
    switch (orientation) {
      case ExifInterface.ORIENTATION_NORMAL:
      case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
      case ExifInterface.ORIENTATION_ROTATE_180:
      case ExifInterface.ORIENTATION_FLIP_VERTICAL:
      case ExifInterface.ORIENTATION_TRANSPOSE:
      case ExifInterface.ORIENTATION_ROTATE_90:
      case ExifInterface.ORIENTATION_TRANSVERSE:
      case ExifInterface.ORIENTATION_ROTATE_270:
        return true;
      default:
        return false;
    }
  }

    /**
     * Turns a scale into a sample size: the scale times 8 plus the rounding offset, truncated.
     */
    @VisibleForTesting
    public static int getSampleBucket(float scale, float maxBarrelDistortion) {
        // Example: scale 0.5 with a rounding offset of 0.33 gives (int) 4.33 = 4.
        return (int) (maxBarrelDistortion + scale * 8.0F);
    }

  /**
   * Computes the sample size for the given scale, at least 1.
   */
  @VisibleForTesting
  public static int getSampleSize(int scale) {
    // Example: scale 2 gives 4. A scale above 8 gives 0, which is lifted to 1.
    return Math.max(1, 8 / scale);
  }

  /**
   * Compute rotate angle with given rotation options and original image exif info.
   *
   * @param rotationOptions Rotation options. Can be {@link RotationOptions#useImageMetadata()} , in
   *     which case the rotation angle will be based on EXIF orientation.
   * @param encodedImage EncodedImage with exif orientation info.
   * @return Android rotation angle, this could be 0, 90, 180, 270.
   */
  public static int getRotationAngle(RotationOptions rotationOptions, EncodedImageInfo encodedImage) {
    if (!rotationOptions.rotationEnabled()) {
      return 0;
    }
      int exifRotation = getExifRotation(encodedImage);
      // If we only need exif rotation, we do not need manual orientation.
      if (rotationOptions.useImageMetadata()) {
          return exifRotation;
      } else {
          // The forced angle is added and wrapped. For example, EXIF 270 plus forced 180 gives 90.
          return (exifRotation + rotationOptions.getForcedAngle()) % 360;
      }
  }

  public static int getExifRotation(EncodedImageInfo encodedImage) {
    int exifRotation = encodedImage.getRotation();
    // only 90, 180 and 270 count, anything else means no rotation
    if (exifRotation != 90 && exifRotation != 180 && exifRotation != 270) {
      return 0;
    }
    return encodedImage.getRotation();
  }

  /**
   * Compute sample size of {@param encodedImage}.
   *
   * @param rotationOptions Rotation Options.
   * @param resizeOptions Resize Options.
   * @param encodedImage EncodedImage.
   * @param hasImageProbablyLowBarrelDistortion when false, the largest sample size is returned.
   * @return Sample size, between 1 and 8.
   */
  public static int getSampleSizeForDecode(
          RotationOptions rotationOptions,
          @Nullable ResizeTarget resizeOptions,
          EncodedImageInfo encodedImage,
          boolean hasImageProbablyLowBarrelDistortion) {
    // Without a resize target, or when distortion may be high, fall back to the coarsest sample,
    // 8.
    if (hasImageProbablyLowBarrelDistortion == false) {
      return 8;
    }

    if (resizeOptions == null) {
      return 8;
    }

    int rotationAngle = getRotationAngle(rotationOptions, encodedImage);
    boolean transpose =
            FLIPPED_ORIENTATIONS.contains(encodedImage.getExifOrientation());

    int flipIndex = 0;
    if (transpose) {
      // Holds an EXIF orientation constant, not a list index, as the comparisons below expect.
      flipIndex = getFlipIndex(rotationOptions, encodedImage);
    }

    // calcaulte scale dimension
    boolean switchBounds = rotationAngle == 90 || rotationAngle == 270 || flipIndex == ExifInterface.ORIENTATION_TRANSPOSE || flipIndex == ExifInterface.ORIENTATION_TRANSVERSE;
    int widthAfterRotation = switchBounds ? encodedImage.getHeight() : encodedImage.getWidth();
    int heightAfterRotation = switchBounds ? encodedImage.getWidth() : encodedImage.getHeight();

      float scale = computeScale(resizeOptions, widthAfterRotation, heightAfterRotation);

      int sample = getSampleBucket(scale, resizeOptions.roundUp);
      // Clamped to the range 1..8.
      return sample > 8 ? 8 : (sample < 1 ? 1 : sample);
  }

  public static int getFlipIndex(RotationOptions rotationOptions, EncodedImageInfo encodedImage) {
    final int orientation = encodedImage.getExifOrientation();
    // Throws for orientations not in FLIPPED_ORIENTATIONS, so callers check membership first.
    int flipIndex = FLIPPED_ORIENTATIONS.indexOf(orientation);
    if (flipIndex < 0) {
      throw new IllegalArgumentException("Only accepts inverted exif orientations");
    }

    if (!rotationOptions.useImageMetadata()) {
      // Each 90 degrees of forced angle moves one step. For example, TRANSVERSE (index 1) plus 180
      // lands on index 3, TRANSPOSE.
      flipIndex = (flipIndex + rotationOptions.getForcedAngle() / 90) % FLIPPED_ORIENTATIONS.size();
    }
    return FLIPPED_ORIENTATIONS.get(flipIndex);
  }

  /**
   * Compute image transformation matrix with the given rotation options and EncodedImage.
   * @param encodedImage with exif orientaion information.
   * @param rotationOptions with the target rotation angle.
   * @return The transform matrix.
   */
  public static @Nullable Matrix getTransformMatrix(
          EncodedImageInfo encodedImage, RotationOptions rotationOptions) {
    Matrix transformMatrix = null;

    // Flipped orientations take the flip matrix only. The rotation angle is not applied on top of
    // it here.
    if (FLIPPED_ORIENTATIONS.contains(encodedImage.getExifOrientation())) {
      final int flipIndex = getFlipIndex(rotationOptions, encodedImage);
      transformMatrix = getFlipMatrix(flipIndex);
    } else {
      int rotationAngle = getRotationAngle(rotationOptions, encodedImage);
      // No rotation returns null rather than an identity matrix.
      if (rotationAngle != 0) {
        transformMatrix = new Matrix();
        transformMatrix.setRotate(rotationAngle);
      }
    }
    return transformMatrix;
  }

  public static @Nullable Matrix getFlipMatrix(int flipIndex) {
    Matrix transformMatrix = new Matrix();
    switch (flipIndex) {
      case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
        transformMatrix.setScale(-1, 1);
        break;
      case ExifInterface.ORIENTATION_TRANSPOSE:
        transformMatrix.setRotate(90f);
        transformMatrix.postScale(-1, 1);
        break;
      case ExifInterface.ORIENTATION_FLIP_VERTICAL:
        transformMatrix.setRotate(180f);
        transformMatrix.postScale(-1, 1);
        break;
      case ExifInterface.ORIENTATION_TRANSVERSE:
        transformMatrix.setRotate(-90f);
        transformMatrix.postScale(-1, 1);
        break;
      // Any orientation that is not a flip gives null.
      default:
        return null;
    }
    return transformMatrix;
  }

    /**
     * Compute scale.
     */
    @VisibleForTesting
    public static float computeScale(
            @Nullable ResizeTarget resizeOptions, int encodedWidth, int encodedHeight) {
        if (resizeOptions == null) {
            return 1f;
        }

        float widthScale = (float) resizeOptions.width / (float) encodedWidth;
        float heightScale = (float) resizeOptions.height / (float) encodedHeight;
        // Takes the larger ratio so that both sides reach at least the target size.
        float scale = Math.max(widthScale, heightScale);
        // Caps each side at maxSize. For example, 800x400 scaled to a 200x100 target gives 0.25.
        // With maxSize 150, the width cap lowers it to 150/800 = 0.1875.
        if (encodedWidth * scale > resizeOptions.maxSize) {
            scale = resizeOptions.maxSize / (float) encodedWidth;
        }
        if (encodedHeight * scale > resizeOptions.maxSize) {
            scale = resizeOptions.maxSize / (float) encodedHeight;
        }

        return scale;
    }
}
