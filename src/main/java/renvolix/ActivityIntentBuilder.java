/*
 * Final intent builder that passes its context and target class straight to BaseIntentBuilder.
 */
package renvolix;

import android.content.Context;

public final class ActivityIntentBuilder extends BaseIntentBuilder {
    public ActivityIntentBuilder(Context base, Class cls) {
        super(base, cls);
    }
}
