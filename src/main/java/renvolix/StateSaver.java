/*
 * Provides saved state for one of two owners: type 0 casts owner to ComponentActivity, and any
 * other value casts it to SavedStateHandle. It returns the Bundle from that class's static helper.
 */
package renvolix;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.SavedStateHandle;
import androidx.savedstate.SavedStateRegistry;

public final class StateSaver implements SavedStateRegistry.SavedStateProvider {
    public final int type;
    public final Object owner;

    public StateSaver(Object obj, int i) {
        this.type = i;
        this.owner = obj;
    }

    @Override
    public final Bundle saveState() {
        int i = this.type;
        if (i == 0) {
            return ComponentActivity.s0((ComponentActivity) this.owner);
        }
        return SavedStateHandle.a((SavedStateHandle) this.owner);
    }
}
