/*
 * Listener contract built on HostFragment, with start, stop and release hooks plus a merge of two
 * lists that takes a Kotlin Continuation.
 */
package renvolix;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

public interface ListTransitionListener extends HostFragment {
    Object mergeResults(ArrayList arrayList, ArrayList arrayList2, Continuation continuation);

    void onRelease();

    void onStart();

    void onStop2();
}
