package renvolix

import android.content.Intent
import com.google.android.gms.tasks.TaskCompletionSource

/** A pending service request over an intent; its completion is set once the request is done. */
class PendingResult(val intent: Intent) {
    val completion = TaskCompletionSource<Void?>()
}
