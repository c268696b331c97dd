// DispatchRunnable14's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's DispatchRunnable14.kt, with the lines that enclose them; the fields and constructors that
// they read are DispatchRunnable14's, which keeps its other roles. Left out of the build.
package renvolix

import android.content.SharedPreferences
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.processing.SurfaceProcessorNode
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.Recorder
import androidx.camera.video.internal.audio.AudioStream
import androidx.camera.video.internal.audio.SilentAudioStream
import androidx.camera.video.internal.encoder.Encoder
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.room.RoomTrackingLiveData
import com.ironsource.Fe
import com.ironsource.Oe
import com.ironsource.cf
import com.ironsource.mediationsdk.logger.IronSourceError
import com.garrilia.story.fragment.TemplateEditFragment
import com.tiktok.appevents.DeeplinkCallbackWrapper
import com.tiktok.appevents.TTAppEventLogger
import com.unity3d.ads.InitializationListener
import com.unity3d.services.core.properties.SdkProperties
import java.util.ArrayDeque
import java.util.concurrent.CopyOnWriteArrayList

class DispatchRunnable14LeftOut(
    val target: Any,
    val type: Int
) : Runnable {
    override fun run() {
        when (type) {
            3 -> {
                Oe.b(target as IronSourceError)
            }
            4 -> {
                Oe.c(target as cf)
            }
            5 -> {
                Oe.i(target as Fe)
            }
            6 -> {
                (target as Preview).notifyReset()
            }
            7 -> {
                ProcessCameraProvider.b(target as ProcessCameraProvider)
            }
            8 -> {
                ProcessLifecycleOwner.a(target as ProcessLifecycleOwner)
            }
            11 -> {
                Recorder.j(target as Encoder)
            }
            12 -> {
                `RoomTrackingLiveData$observer$1`.a(target as RoomTrackingLiveData)
            }
            13 -> {
                (target as ImageCapture.ScreenFlashListener).onCompleted()
            }
            14 -> {
                SdkProperties.e(target as InitializationListener)
            }
            16 -> {
                // 将队列内容按分隔符拼接后写入 SharedPreferences
                val payload = target as DialogPayload
                // Locks the queue so the whole snapshot is written in one consistent pass.
                synchronized(payload.queue as ArrayDeque<*>) {
                    val editor = (payload.preferences as SharedPreferences).edit()
                    val key = payload.key as String
                    val builder = StringBuilder()
                    // Every item is followed by the separator, so the result has a trailing one:
                    // ["a","b"] with "," gives "a,b,".
                    for (item in payload.queue as ArrayDeque<*>) {
                        builder.append(item as String)
                        builder.append(payload.separator as String)
                    }
                    // commit writes synchronously on the thread running this task.
                    editor.putString(key, builder.toString()).commit()
                }
            }
            17 -> {
                SilentAudioStream.a(target as AudioStream.AudioStreamCallback)
            }
            18 -> {
                val host = target as PreviewHost
                val surface = host.surface
                // Players drop the surface before it is released below, so none keeps rendering
                // into a released surface.
                if (surface != null) {
                    for (listener in host.listeners as CopyOnWriteArrayList<*>) {
                        (listener as PlayerSurfaceListener).player.setVideoSurface(null)
                    }
                }
                val surfaceTexture = host.surfaceTexture
                surfaceTexture?.release()
                surface?.release()
                // Clearing the fields makes a second run skip both releases.
                host.surfaceTexture = null
                host.surface = null
            }
            19 -> {
                (target as com.google.android.exoplayer2.source.smoothstreaming.d).v()
            }
            22 -> {
                (target as PendingTask).execute()
            }

            24->{
                SurfaceProcessorNode.c(target as SurfaceProcessorNode)
            }

            25-> {
                TTAppEventLogger.g(target as DeeplinkCallbackWrapper)
            }

            27 -> {
                with(target as TemplateEditFragment) {
                    refreshEditState()
                }
            }
        }
    }
}
