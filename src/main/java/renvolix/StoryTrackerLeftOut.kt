// StoryTracker's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's StoryTracker.kt, with the lines that enclose them; the fields and constructors that
// they read are StoryTracker's, which keeps its other roles. Left out of the build.
package renvolix

import android.os.Bundle
import java.io.File

class StoryTrackerLeftOut : ProgressListener3, LoadCallback {
    fun saveState(): EventParams {
        // Valid only for a tracker restored by fromState, where tertiary is a Bundle. The Bundle
        // copy keeps the saved params apart from later changes to this tracker.
        return EventParams(primary as String, CurrencyValueBundle(Bundle(tertiary as Bundle)), secondary as String, startTime)
    }

    override fun toString() = when (kind) {
        5 -> "origin=${secondary as String?},name=${primary as String?},params=${tertiary.toString()}"
        else -> super.toString()
    }

    override fun onSuccess(file: File) {
    companion object {

        @JvmStatic
        fun fromState(ud: EventParams): StoryTracker {
            val name = ud.name
            val origin = ud.origin
            val bundle = ud.currency.copyBundle()
            val time = ud.time
            return StoryTracker().also {
                it.primary = name
                it.secondary = origin
                it.tertiary = bundle
                it.startTime = time
            }
        }
    }
}
}
