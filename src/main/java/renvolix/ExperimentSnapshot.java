package renvolix;

import java.util.HashSet;

/**
 * The experiments loaded from the "exp" table, kept in memory: SubjectListCoroutine reloads them,
 * ExperimentConfig and EventReceiver read them under the set's lock.
 */
public final class ExperimentSnapshot {

    public static final HashSet<ProfileRecord> records = new HashSet<>();
}
