/*
 * Static one-line wrappers around newer Android and AndroidX calls. They cover notification
 * channel setup, saving CoordinatorLayout styleable attributes, creating a MediaSession with
 * session info, status bar contrast, and cell signal readings by technology. Each wrapper takes
 * its target object as a parameter, and the class holds no state.
 */
package renvolix;

import android.app.NotificationChannel;
import android.content.Context;
import android.content.res.TypedArray;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthLte;
import android.telephony.SignalStrength;
import android.util.AttributeSet;
import android.view.Window;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.List;

/**
 * <p>
 * 这是一个用来解决兼容问题的工具类
 * </p>
 */
public abstract class CompatHelper {

    /** A notification channel's side of Notification.DEFAULT_ALL (NotificationUtils): lights and vibration on. */
    public static void applyDefaults(NotificationChannel channel) {
        channel.enableLights(true);
        channel.enableVibration(true);
    }

    /** The channel's notifications show a badge, as the app's other shown channels do. */
    public static void applyExtras(NotificationChannel channel) {
        channel.setShowBadge(true);
    }

    public static void saveStyleableWithDefStyleAttr(CoordinatorLayout layout, Context context,
                                              int[] attrs,
                                              AttributeSet attrSet, TypedArray a,
                                              int defStyleAttr) {
        // Passes defStyleAttr with 0 as the default style resource. The next method does the
        // reverse, so the caller chooses which default style source is recorded.
        layout.saveAttributeDataForStyleable(context, attrs, attrSet, a, defStyleAttr, 0);
    }

    public static void saveStyleableWithDefStyleRes(CoordinatorLayout layout, Context context,
                                             int[] attrs,
                                             AttributeSet attrSet, TypedArray a,
                                             int defStyleRes) {
        layout.saveAttributeDataForStyleable(
                context, attrs, attrSet, a, 0, defStyleRes);
    }

    public static MediaSession createMediaSession(Context context, String tag,
                                           Bundle sessionInfo) {
        // Uses the constructor form that also takes a Bundle of session info, not the two-argument
        // one.
        return new MediaSession(context, tag, sessionInfo);
    }

    public static void disableStatusBarContrast(Window window) {
        // Passing false turns off the system's enforced contrast behind a transparent status bar,
        // so only the app's own bar colour shows.
        window.setStatusBarContrastEnforced(false);
    }

    public static List<CellSignalStrengthCdma> getCdmaSignalStrengths(SignalStrength signalStrength) {
        // Filters the signal readings by class, so only CDMA entries come back; the list can be
        // empty.
        return signalStrength.getCellSignalStrengths(CellSignalStrengthCdma.class);
    }

    public static List<CellSignalStrengthLte> getLteSignalStrengths(SignalStrength signalStrength) {
        // Same filter for LTE entries only.
        return signalStrength.getCellSignalStrengths(CellSignalStrengthLte.class);
    }
}
