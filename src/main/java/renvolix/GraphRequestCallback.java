/*
 * Handles a response for a list of InstrumentReport entries. When response.c is null and
 * response.d has success set to true, it removes each report from InstrumentStore by name. Mode 0
 * does this only while CrashShield has not disabled InstrumentUploader, and hands any other
 * throwable to CrashShield. Any other mode runs the same removal with no CrashShield guard, and
 * catches only JSONException.
 */
package renvolix;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class GraphRequestCallback implements com.facebook.c0 {
    public final int mode;
    public final List reports;

    public GraphRequestCallback(List list, int mode) {
        this.mode = mode;
        this.reports = list;
    }

    @Override
    public final void a(com.facebook.m0 response) {
        switch (mode) {
            case 0: {
                List reports = this.reports;
                // If InstrumentUploader is in disabledClasses, the handler does nothing at all and
                // every report stays stored.
                if (!CrashShield.disabledClasses.contains(InstrumentUploader.class)) {
                    try {
                        // Remove the sent reports once the server answers with success.
                        if (response.c == null) {
                            JSONObject json = response.d;
                            // A null response.d counts as failure. getBoolean throws JSONException
                            // when "success" is missing or cannot be read as a boolean, and the
                            // catch below then leaves the reports in place.
                            if (StringUtils3.areEqual(json == null ? null : Boolean.valueOf(json.getBoolean("success")), Boolean.TRUE)) {
                                for (InstrumentReport report : (List<InstrumentReport>) reports) {
                                    InstrumentStore.remove(report.name);
                                }
                            }
                        }
                    } catch (JSONException e) {
                    } catch (Throwable e) {
                        CrashShield.handleThrowable(InstrumentUploader.class, e);
                    }
                }
                return;
            }
            default: {
                List reports = this.reports;
                try {
                    if (response.c == null) {
                        JSONObject json = response.d;
                        if (StringUtils3.areEqual(json == null ? null : Boolean.valueOf(json.getBoolean("success")), Boolean.TRUE)) {
                            for (InstrumentReport report : (List<InstrumentReport>) reports) {
                                InstrumentStore.remove(report.name);
                            }
                        }
                    }
                } catch (JSONException e) {
                }
                return;
            }
        }
    }
}
