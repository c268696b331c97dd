/*
 * Completion callback for a Graph request that uploaded reports. When the response's c field is
 * null and its d JSON has success set to true, it deletes the local file of each report that was
 * sent. The type chosen at construction decides whether payload is a list of reports or a single
 * crash report.
 */
package renvolix;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class GraphCallback implements com.facebook.c0 {
    public final Object payload;
    /**
     * Zero means payload is an ArrayList of ErrorReport; any other value means it is one
     * CrashReport.
     */
    public final int type;

    public GraphCallback(Object obj, int i2) {
        this.type = i2;
        this.payload = obj;
    }

    @Override
    public final void a(com.facebook.m0 response) {
        switch (this.type) {
            case 0: {
                ArrayList reports = (ArrayList) this.payload;
                try {
                    if (response.c == null) {
                        JSONObject jSONObject = response.d;
                        // A null d yields null, which does not equal TRUE, so no file is removed.
                        // A missing or non-boolean success key throws JSONException.
                        if (StringUtils3.areEqual(jSONObject == null ? null : Boolean.valueOf(jSONObject.getBoolean("success")), Boolean.TRUE)) {
                            int size = reports.size();
                            for (int i = 0; i < size; i++) {
                                ErrorReport report = (ErrorReport) reports.get(i);
                                ReportFiles.remove(report.filename);
                            }
                        }
                    }
                } catch (JSONException e) {
                    // a malformed response keeps the reports for a later attempt
                }
                return;
            }
            default: {
                CrashReport crashReport = (CrashReport) this.payload;
                try {
                    if (response.c == null) {
                        JSONObject jSONObject = response.d;
                        if (StringUtils3.areEqual(jSONObject == null ? null : Boolean.valueOf(jSONObject.getBoolean("success")), Boolean.TRUE)) {
                            ReportFiles.remove(crashReport.filename);
                        }
                    }
                } catch (JSONException e2) {
                    // a malformed response keeps the report for a later attempt
                }
                return;
            }
        }
    }
}
