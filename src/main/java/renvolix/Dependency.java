package renvolix;

import kotlinx.coroutines.sync.Mutex;
import com.google.firebase.crashlytics.internal.common.CrashlyticsAppQualitySessionsSubscriber;

public final class Dependency {
    public final Mutex mutex;
    public CrashlyticsAppQualitySessionsSubscriber subscriber;

    public Dependency(Mutex mutex2) {
        this.mutex = mutex2;
        this.subscriber = null;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Dependency)) {
            return false;
        }
        Dependency dependency = (Dependency) o;
        return this.mutex.equals(dependency.mutex) && kotlin.jvm.internal.Intrinsics.areEqual(this.subscriber, dependency.subscriber);
    }

    public final int hashCode() {
        int hash = this.mutex.hashCode() * 31;
        CrashlyticsAppQualitySessionsSubscriber crashlyticsAppQualitySessionsSubscriber = this.subscriber;
        return hash + (crashlyticsAppQualitySessionsSubscriber == null ? 0 : crashlyticsAppQualitySessionsSubscriber.hashCode());
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Dependency(mutex=");
        sb.append(this.mutex);
        sb.append(", subscriber=");
        sb.append(this.subscriber);
        sb.append(')');
        return sb.toString();
    }
}
