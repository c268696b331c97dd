/*
 * Static wrappers, each forwarding to one platform call: a configuration's color mode, TextView
 * auto-sizing and font variation, a camera output configuration, an audio-focus request builder
 * seeded from an existing request, and a widget pin request. The class is abstract and keeps no
 * state.
 */
package renvolix;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.res.Configuration;
import android.hardware.camera2.params.OutputConfiguration;
import android.media.AudioFocusRequest;
import android.util.Size;
import android.util.TypedValue;
import android.widget.TextView;

public abstract class AppWidgetHelper {

    public static void setColorMode(final Configuration out, final int value) {
        out.colorMode = value;
    }

    /**
     * The sizes are read as pixels because COMPLEX_UNIT_PX is passed, and the same holds for the
     * preset sizes below.
     */
    public static void setAutoSizeUniform(final TextView out, final int min, final int max, final int step) {
        out.setAutoSizeTextTypeUniformWithConfiguration(min, max, step, TypedValue.COMPLEX_UNIT_PX);
    }

    public static void setFontVariation(final TextView out, final String value) {
        out.setFontVariationSettings(value);
    }

    public static void setAutoSizePresetSizes(final TextView out, final int[] sizes) {
        out.setAutoSizeTextTypeUniformWithPresetSizes(sizes, TypedValue.COMPLEX_UNIT_PX);
    }

    public static OutputConfiguration newOutputConfiguration(Size surfaceSize, Class<?> klass) {
        return new OutputConfiguration(surfaceSize, klass);
    }

    public static AudioFocusRequest.Builder newAudioFocusRequestBuilder(AudioFocusRequest focusRequest) {
        return new AudioFocusRequest.Builder(focusRequest);
    }

    public static void requestPinAppWidget(final AppWidgetManager appWidgetManager, final ComponentName appWidgetProvider) {
        // No extras and no callback are passed, so nothing reports back whether the pin was
        // accepted.
        appWidgetManager.requestPinAppWidget(appWidgetProvider, null, null);
    }
}
