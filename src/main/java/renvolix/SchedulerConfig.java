/*
 * Holds a clock and per-priority config values, and computes delays from them.
 */
package renvolix;

import java.util.HashMap;

public final class SchedulerConfig {
    public final TimeSource2 clock;
    public final HashMap values;

    public SchedulerConfig(TimeSource2 clock, HashMap values) {
        this.clock = clock;
        this.values = values;
    }

    public final long computeBackoff(Priority priority, long j, int i) {
        long time = j - this.clock.getTimeMillis();
        ConfigValue configValue = (ConfigValue) this.values.get(priority);
        // Delay for attempt i is 3^(i-1) × delta × max(1, ln 10000 / ln(base × (i-1))), where base
        // is delta when above 1 and 2 otherwise. The result is raised to at least the time left
        // until j and capped at maxAllowedDelay. Example: delta 1000, i 2 gives 3 × 1000 × 1.333 ≈
        // 4000. For i 1 the log of 0 is negative infinity, so the factor is 1 and the delay is
        // delta.
        return Math.min(Math.max((long) (Math.pow(3.0d, i - 1) * configValue.delta * Math.max(1.0d, Math.log(10000.0d) / Math.log((configValue.delta > 1 ? configValue.delta : 2L) * (i - 1)))), time), configValue.maxAllowedDelay);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof SchedulerConfig)) {
            return false;
        }
        SchedulerConfig schedulerConfig = (SchedulerConfig) object;
        return this.clock.equals(schedulerConfig.clock) && this.values.equals(schedulerConfig.values);
    }

    @Override
    public final int hashCode() {
        // Mixes both fields with the 1000003 multiplier, consistent with equals comparing both.
        return this.values.hashCode() ^ ((this.clock.hashCode() ^ 1000003) * 1000003);
    }

    @Override
    public final String toString() {
        return "SchedulerConfig{clock=" + this.clock + ", values=" + this.values + "}";
    }
}
