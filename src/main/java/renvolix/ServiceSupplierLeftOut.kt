// ServiceSupplier's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's ServiceSupplier.kt, with the lines that enclose them; the fields and constructors that
// they read are ServiceSupplier's, which keeps its other roles. Left out of the build.
package renvolix

import com.unity3d.ads.core.data.datasource.AppForegroundDurationObserver
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer

class ServiceSupplierLeftOut(@JvmField val kind: Int) : ZeroArgFunction {
    override fun invoke(): Any? = when (kind) {
        6 -> AppForegroundDurationObserver.a()
        7 -> AppForegroundDurationObserver.b()
        8 -> SupplierState()
        // The new instance always starts with an empty knownSkus list.
        9 -> BillingManager2().apply { knownSkus = ArrayList() }
        21 -> HandleInvocationsFromAdViewer.H()
        22 -> HandleInvocationsFromAdViewer.m()
        23 -> HandleInvocationsFromAdViewer.j()
        24 -> HandleInvocationsFromAdViewer.p()
        25 -> HandleInvocationsFromAdViewer.g()
        26 -> HandleInvocationsFromAdViewer.N()
        27 -> HandleInvocationsFromAdViewer.y()
        else -> HandleInvocationsFromAdViewer.r()
    }
}
