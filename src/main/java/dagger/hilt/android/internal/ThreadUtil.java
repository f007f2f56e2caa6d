package dagger.hilt.android.internal;

import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.google.android.material.resources.MaterialAttributes;

/**
 * Stands in Hilt's own package in place of Hilt's class of this name, so it also holds the
 * main-thread checks that Hilt's runtime calls on it.
 */
public final class ThreadUtil {
  public static Thread mainThread;

  /** The per-thread scratch array for the colour conversion. */
  private static final ThreadLocal<double[]> TEMP_ARRAY = new ThreadLocal<>();

  /** Whether the caller runs on the main thread. */
  public static boolean isMainThread() {
    // The main looper's thread never changes, so it is looked up once.
    if (mainThread == null) {
      mainThread = Looper.getMainLooper().getThread();
    }
    return Thread.currentThread() == mainThread;
  }

  /** Throws unless the caller runs on the main thread. */
  public static void ensureMainThread() {
    if (!isMainThread()) {
      throw new IllegalStateException("Must be called on the Main thread.");
    }
  }

  @ColorInt
  public static int getColor(View view, int colorAttribute) {
    Context context = view.getContext();
    // Throws if the attribute cannot be resolved; the view's class name goes into the error
    // message.
    TypedValue typedValue =
        MaterialAttributes.resolveTypedValueOrThrow(
            view.getContext(), colorAttribute, view.getClass().getCanonicalName());
    int resourceId = typedValue.resourceId;
    // A nonzero resourceId points to a color resource to load; zero means the color is stored
    // inline in data.
    return resourceId != 0 ? ContextCompat.getColor(context, resourceId) : typedValue.data;
  }

  public static boolean isColorLight(int color) {
    // Fully transparent black (0) is reported as not light.
    if (color == 0) {
      return false;
    }
    // Reuses the per-thread scratch array, creating it the first time on each thread.
    ThreadLocal<double[]> threadLocal = TEMP_ARRAY;
    double[] xyz = threadLocal.get();
    if (xyz == null) {
      xyz = new double[3];
      threadLocal.set(xyz);
    }
    int red = Color.red(color);
    int blue = Color.blue(color);
    int green = Color.green(color);
    if (xyz.length != 3) {
      throw new IllegalArgumentException("outXyz must have a length of 3.");
    }
    // Linearize each sRGB channel before converting to XYZ
    double redValue = red / 255.0d;
    // Values below 0.04045 use the linear segment, the rest the 2.4 power curve.
    double linearRed = redValue < 0.04045d ? redValue / 12.92d : Math.pow((redValue + 0.055d) / 1.055d, 2.4d);
    double greenValue = green / 255.0d;
    double linearGreen = greenValue < 0.04045d ? greenValue / 12.92d : Math.pow((greenValue + 0.055d) / 1.055d, 2.4d);
    double blueValue = blue / 255.0d;
    double linearBlue = blueValue < 0.04045d ? blueValue / 12.92d : Math.pow((blueValue + 0.055d) / 1.055d, 2.4d);
    xyz[0] = ((0.4124d * linearRed) + (0.3576d * linearGreen) + (0.1805d * linearBlue)) * 100.0d;
    xyz[1] = ((linearRed * 0.2126d) + (linearGreen * 0.7152d) + (linearBlue * 0.0722d)) * 100.0d;
    xyz[2] = ((linearRed * 0.0193d) + (linearGreen * 0.1192d) + (linearBlue * 0.9505d)) * 100.0d;
    // The Y component is the relative luminance
    return xyz[1] / 100.0d > 0.5d;
  }

  @ColorInt
  public static int layer(float overlayAlpha, @ColorInt int backgroundColor, @ColorInt int overlayColor) {
    // The overlay's own alpha is scaled first, e.g. 255 * 0.5 rounds to 128, then composited over
    // the background.
    return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(overlayColor, Math.round(Color.alpha(overlayColor) * overlayAlpha)), backgroundColor);
  }

  @ColorInt
  public static int getColor(Context context, int colorAttribute, @ColorInt int defaultValue) {
    // Returns null when the theme lacks the attribute, and defaultValue is used then.
    TypedValue typedValue = MaterialAttributes.resolve(context, colorAttribute);
    Integer resolved;
    if (typedValue != null) {
      int resourceId = typedValue.resourceId;
      resolved = resourceId != 0 ? ContextCompat.getColor(context, resourceId) : typedValue.data;
    } else {
      resolved = null;
    }
    return resolved != null ? resolved.intValue() : defaultValue;
  }
}
