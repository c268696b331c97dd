/*
 * Immutable value describing one process: its name, pid, importance and whether it is the default
 * process. Equality compares all four fields, the hash combines them in the same order, and
 * toString lists them all.
 */
package renvolix;

public final class ProcessDetails {
    public final String processName;
    public final int pid;
    public final int importance;
    public final boolean isDefaultProcess;

    public ProcessDetails(String processName, int pid, int importance, boolean isDefaultProcess) {
        this.processName = processName;
        this.pid = pid;
        this.importance = importance;
        this.isDefaultProcess = isDefaultProcess;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProcessDetails)) {
            return false;
        }
        ProcessDetails processDetails = (ProcessDetails) other;
        // processName must be non-null, because both equals and hashCode call methods on it.
        return this.processName.equals(processDetails.processName) && this.pid == processDetails.pid && this.importance == processDetails.importance && this.isDefaultProcess == processDetails.isDefaultProcess;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier chain with int overflow wrapping. For name "a" (hash 97),
        // pid 1 and importance 100: 97*31=3007, (3007+1)*31=93248, (93248+100)*31=2893788, plus 1
        // if it is the default process.
        int hash = this.processName.hashCode() * 31;
        int withPid = (hash + Integer.hashCode(this.pid)) * 31;
        int withImportance = (withPid + Integer.hashCode(this.importance)) * 31;
        int defaultFlag = this.isDefaultProcess ? 1 : 0;
        return withImportance + (defaultFlag != 0 ? 1 : defaultFlag);
    }

    @Override
    public final String toString() {
        return new StringBuilder("ProcessDetails(processName=").append(this.processName).append(", pid=").append(this.pid)
                .append(", importance=").append(this.importance).append(", isDefaultProcess=").append(this.isDefaultProcess).append(')').toString();
    }
}
