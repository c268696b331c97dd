/*
 * Runs one of two cold-boot subscription steps picked by type: 0 loads the fragment's products,
 * and any other value tags its source as the cold-boot alert and logs that alert.
 */
package renvolix

import com.garrilia.story.fragment.subscription.NewUserBootSubFragment
import com.garrilia.story.statistics.logNewGuideIAP
import com.garrilia.story.statistics.logOperation

class ColdBootAction(val fragment: NewUserBootSubFragment, val type: Int) :
	ZeroArgFunction<Any> {
	override fun invoke(): Any {
		when (type) {
			0 -> {
				fragment.loadProducts()
			}
			else -> {
				fragment.fromSource = "cold_boot_alert"
				logOperation("iap", "cold_boot_alert", pageName = "pg_payment")
				logNewGuideIAP("cold_alert", "show", "default")
			}
		}
		return Unit
	}
}
