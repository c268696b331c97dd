// CutoutHelper's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's CutoutHelper.kt, with the lines that enclose them; the fields and constructors that
// they read are CutoutHelper's, which keeps its other roles. Left out of the build.
package renvolix

import android.os.IBinder
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import java.io.InputStream
import com.google.android.gms.internal.measurement.zzna
import com.google.android.gms.internal.measurement.zzng
import com.google.android.gms.internal.measurement.zznm
import com.google.android.gms.internal.measurement.zzor

class CutoutHelperLeftOut(@JvmField val type: Int) : ValueSupplier, ConfigUpdateListener, MediaSourceInitializer,
    BinderInterfaceFactory, BodyConverter, ListCopier, InitErrorListener, InitCompleteListener, LoaderFactory,
    DependencyFactory, ErrorCallback, ModelLoaderFactory<Any, Any> {
    // Glide's model loader factory and the MAX SDK init's ErrorCallback (MaxInitListener, which nothing
    // creates): no Glide registry takes a CutoutHelper, so these stay out with the SDKs' pieces.
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<Any, Any> {
        return StreamTypeAdapter(multiFactory.build(GlideUrlKey::class.java, InputStream::class.java), 1)
    }

    override fun teardown() {
    }

    override fun onError(s: String?) {
        if (Init.helper != null) {
            java.lang.String.format(
                "init: errorMsg:$s"
            )
        }
    }

    override fun onComplete2() {
        if (Init.helper != null) {
            val controller = CurtainController.getInstance()
            // The task is queued only when Init.helper is set, and it runs on WorkExecutor rather
            // than the caller's thread.
            WorkExecutor.getInstance().execute(ControllerTask(controller, 16))
        }
    }

    override fun fromBinder(binder: IBinder?): Any? {
        if (binder == null) {
            return null
        }
        val queryLocalInterface =
            binder.queryLocalInterface("com.google.android.play.core.hsdp.protocol.IHsdpService")
        // A Binder in the same process returns its local interface directly. A remote one is
        // wrapped in a proxy that talks to the same descriptor.
        return if (queryLocalInterface is PlayCoreInterface) {
            queryLocalInterface
        } else {
            SplitInstallServiceProxy(binder, "com.google.android.play.core.hsdp.protocol.IHsdpService")
        }
    override fun get2(): Any? {
        // Types 1 to 3, used by the companion instances, fall to the else branch.
        return when (this.type) {
            5 -> zzna.zzac().toInt()
            6 -> zzna.zzu()
            7 -> zzna.zzm().toInt()
            8 -> zzna.zzf()
            9 -> zzng.zza().toInt()
            10 -> zzor.zzc()
            else -> zznm.zzb()
        }
    }

}
}
