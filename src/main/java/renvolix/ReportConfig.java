/*
 * Holds report settings and renders them with toString as a JSON-like string under fixed short
 * field names.
 */
package renvolix;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public final class ReportConfig {
    public int interval;
    public boolean primary;
    public String reportType;
    public final ArrayList units = new ArrayList(2);

    public final void setUnits(String[] strArr) {
        // The clear and the refill both happen while holding the list's own lock.
        synchronized (this.units) {
            this.units.clear();
            Collections.addAll(this.units, strArr);
        }
    }

    @Override
    public final String toString() {
        Integer num = this.interval;
        String joined = null;
        // The condition tests a literal null, which TextUtils treats as empty, so the units are
        // always joined with commas; for example, a and b give a,b.
        if (TextUtils.isEmpty(null)) {
            StringBuilder builder = new StringBuilder();
            Iterator it = this.units.iterator();
            while (it.hasNext()) {
                builder.append((CharSequence) it.next());
                if (!it.hasNext()) {
                    break;
                }
                builder.append((CharSequence) ",");
            }
            joined = builder.toString();
        }
        // The interval is inserted unquoted, primary becomes P or S, and the last field always
        // reads as the text null.
        return String.format("{\"i_m_r_t\":%1$s,\"i_h_us\":\"%2$s\",\"i_r_p\":\"%3$s\",\"r_t\":\"%4$s\",\"apply_units\":\"%5$s\"}", num, joined, this.primary ? "P" : "S", this.reportType, null);
    }
}
