/*
 * Gathers measurement events, with a parallel list of ids, into one batch under size and count
 * caps read from MeasurementFlags. tryAddEvent returns false without adding when the event does
 * not fit. It returns true when there is room for more, and false after adding the event that
 * reaches the count cap.
 */
package renvolix;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzfn;

import java.util.ArrayList;

public final class MeasurementBatch {
    public final ModuleHost owner;
    public zzfn.zzj config;
    public ArrayList eventIds;
    public ArrayList events;
    public long totalDelta;

    public MeasurementBatch(ModuleHost moduleHost) {
        this.owner = moduleHost;
    }

    public final void setConfig(zzfn.zzj j) {
        Preconditions.checkNotNull(j);
        this.config = j;
    }

    public final boolean tryAddEvent(zzfn.zze event, long j) {
        Preconditions.checkNotNull(event);
        if (this.events == null) {
            this.events = new ArrayList();
        }
        if (this.eventIds == null) {
            this.eventIds = new ArrayList();
        }
        // events of one batch must fall within the same hour
        if (!this.events.isEmpty() && ((zzfn.zze) this.events.get(0)).zzd() / 1000 / 60 / 60 != event.zzd() / 1000 / 60 / 60) {
            return false;
        }
        long totalDelta = this.totalDelta + event.zzby();
        this.owner.ensureReady();
        // The sum must stay strictly under the cap. With a cap of 1000 and 900 already held, an
        // event of 100 makes 1000 and is refused. A negative cap counts as 0.
        if (totalDelta >= Math.max(0, ((Integer) MeasurementFlags.MAX_BATCH_BYTES.get(null)).intValue())) {
            return false;
        }
        this.totalDelta = totalDelta;
        this.events.add(event);
        this.eventIds.add(Long.valueOf(j));
        int size = this.events.size();
        this.owner.ensureReady();
        // The count cap is at least 1. With a cap of 3, the third accepted event is stored but
        // returns false, which tells the caller the batch is full.
        return size < Math.max(1, ((Integer) MeasurementFlags.MAX_BATCH_EVENTS.get(null)).intValue());
    }
}
