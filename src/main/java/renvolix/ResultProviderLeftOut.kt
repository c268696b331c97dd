// ResultProvider's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's ResultProvider.kt, with the lines that enclose them; the fields and constructors that
// they read are ResultProvider's, which keeps its other roles. Left out of the build.
package renvolix

import com.ironsource.J9
import com.ironsource.environment.thread.IronSourceThreadManager

class ResultProviderLeftOut(val type: Int) : ZeroArgFunction {
    override fun invoke(): Any? {
        return when (type) {
            0 -> {
                IronSourceThreadManager.q()
            }

            1 -> {
                IronSourceThreadManager.n()
            }

            2 -> {
                IronSourceThreadManager.s()
            }

            3 -> {
                IronSourceThreadManager.p()
            }

            4 -> {
                IronSourceThreadManager.r()
            }

            5 -> {
                IronSourceThreadManager.u()
            }

            6 -> {
                IronSourceThreadManager.v()
            }

            7 -> {
                IronSourceThreadManager.t()
            }

            8 -> {
                J9.c()
            }

            else -> null

        }
    }
}
