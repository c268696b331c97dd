/*
 * Collects one-line static wrappers, each handing its arguments straight to a single Android or
 * AndroidX call: per-type signal strength lookup, the notification delegate, shortcut builder
 * fields, force-dark opt-out, styleable attribute saving and a search field's input method mode.
 * No state is held, so the calls are independent and may come in any order.
 */
package renvolix;

import android.app.NotificationManager;
import android.app.Person;
import android.content.Context;
import android.content.LocusId;
import android.content.pm.ShortcutInfo;
import android.content.res.TypedArray;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.SignalStrength;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public abstract class ApiCompat {
    public static List getWcdmaStrengths(SignalStrength signal) {
        return signal.getCellSignalStrengths(CellSignalStrengthWcdma.class);
    }

    public static void enableGmsDelegate(NotificationManager mgr) {
        // Names the Google Play services package as the delegate that may post notifications for
        // this app; resetNotificationDelegate undoes this by passing null.
        mgr.setNotificationDelegate("com.google.android.gms");
    }

    public static void applyLocusId(ShortcutInfo.Builder builder, LocusId locusId) {
        builder.setLocusId(locusId);
    }

    public static void applyLongLived(ShortcutInfo.Builder builder, boolean value) {
        builder.setLongLived(value);
    }

    public static void applyPersons(ShortcutInfo.Builder builder, Person[] persons) {
        builder.setPersons(persons);
    }

    public static void disableForceDark(View view) {
        view.setForceDarkAllowed(false);
    }

    public static void saveStyleableData(ViewPager2 viewPager, Context context, int[] attrs, AttributeSet attributeSet, TypedArray a) {
        // Both the default style attribute and the default style resource are passed as 0.
        viewPager.saveAttributeDataForStyleable(context, attrs, attributeSet, a, 0, 0);
    }

    public static void resetNotificationDelegate(NotificationManager mgr) {
        mgr.setNotificationDelegate(null);
    }

    public static void setAutoCompleteInputMode(SearchView.SearchAutoComplete autoComplete) {
        autoComplete.setInputMethodMode(1);
    }
}
