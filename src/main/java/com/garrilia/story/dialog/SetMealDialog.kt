/*
 * Shows a full-screen offer for the weekly subscription and reacts to billing callbacks.
 * onViewCreated makes the window transparent, keeps g invisible, loads an image into f, then
 * attaches a BillingHelper and queries it for subs_week. onPurchases writes that product's price
 * into h and makes g visible, or closes the dialog when the list is empty. The purchase, batch and
 * item-change callbacks log where needed and close it, and onDestroyView releases the helper.
 */
package com.garrilia.story.dialog

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.garrilia.story.android.R
import com.garrilia.story.android.databinding.LayoutSetMealDialogBinding
import com.garrilia.story.statistics.logClick
import com.garrilia.story.statistics.logOperation
import org.greenrobot.eventbus.EventBus
import renvolix.BillingHelper
import renvolix.BillingListener
import renvolix.BillingSkus
import renvolix.BillingUtils
import renvolix.DispatchCallback
import renvolix.DialogListener
import renvolix.DialogUtils
import renvolix.ImageLoadHelper
import renvolix.LogUtils
import renvolix.MmkvStore
import renvolix.MessageEvent
import renvolix.ListUtils
import renvolix.PropertyReference
import renvolix.FragmentField
import renvolix.PurchaseReporter
import renvolix.SetMealBinder
import renvolix.SetMealClickListener
import renvolix.ViewBindingDelegate

class SetMealDialog : DialogFragment(), DialogInterface.OnKeyListener, BillingListener {
    val bindingDelegate: ViewBindingDelegate<LayoutSetMealDialogBinding> =
        ViewBindingDelegate(this, SetMealBinder.INSTANCE)

    companion object {
        // The binding getter passes index 0 to the delegate as the binding's property reference.
        @JvmField
        val propertyRefs: Array<FragmentField> = arrayOf(
            PropertyReference(
                SetMealDialog::class.java, "binding",
                "getBinding()Lcom/garrilia/story/android/databinding/LayoutSetMealDialogBinding;"
            )
        )
    }

    val binding: LayoutSetMealDialogBinding
        get() {
            val value: Any = this.bindingDelegate.getValue(this, propertyRefs[0])
            return value as LayoutSetMealDialogBinding
        }
    /**
     * Read from the from argument in onViewCreated and sent with each iap operation log.
     */
    var fromSource: String? = null
    /**
     * Invoked at the end of the window setup, even when there was no context to start billing.
     */
    var readyCallback: DialogListener? = null
    /**
     * Created in onViewCreated only when a context exists, and released in onDestroyView.
     */
    var billingManager: BillingHelper? = null
    /**
     * The subs_week entry found by onPurchases, or null when the list had none.
     */
    var weeklyProduct: ProductDetails? = null

    override fun onBatchUpdated(list: List<*>?, restored: Boolean) {
        // A non-empty list closes the dialog; a null or empty one changes nothing.
        if (list != null && !list.isEmpty()) {
            this.dismissAllowingStateLoss()
            if (ListUtils.containsAny(list, BillingSkus.yearlyDiscountSkus)) {
                // Pushes the new-user discount start stamp 86400000 ms (24 hours) later; with no
                // stored stamp, it becomes 86400000.
                MmkvStore.putValue(
                    MmkvStore.getLong("new_user_discount_start_stamp", 0L) + 86400000L,
                    "new_user_discount_start_stamp"
                )
                // Event code 4 with empty text is posted only when the list contains a yearly
                // discount SKU.
                EventBus.getDefault().post(MessageEvent("", 4))
            }
        }
    }

    override fun onPurchases(list: List<ProductDetails>?) {
        if (list != null && !list.isEmpty()) {
            val window = this.dialog?.window
            // Without a window nothing can be shown, so the dialog closes.
            if (window == null) {
                this.dismissAllowingStateLoss()
                return
            }
            window.setBackgroundDrawableResource(R.color.color_B8121212)
            var found: Any? = null
            // The first product with id subs_week wins, and the rest are ignored.
            for (item in list) {
                if ((item as ProductDetails).productId == "subs_week") {
                    found = item
                    break
                }
            }
            val details = found as ProductDetails?
            this.weeklyProduct = details
            if (details != null) {
                val priceView: TextView = this.binding.h
                var text: String? = null
                val pricing = BillingUtils.buildOfferDetails(details)
                // The text is the formatted price, a space and the get_it_now string; with no
                // offer or price the text stays null and the view shows nothing.
                if (pricing != null) {
                    val price = pricing.formattedPrice
                    if (price != null) {
                        text = price + " " + this.resources.getString(R.string.get_it_now)
                    }
                }
                priceView.text = text
            }
            // g becomes visible even when subs_week was not in the list.
            this.binding.g?.visibility = View.VISIBLE
            return
        }
        this.dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        return inflater.inflate(R.layout.layout_set_meal_dialog, group, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.billingManager?.release()
    }

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // Key code 4 is KEYCODE_BACK.
        if (keyCode == 4) {
            this.dismissAllowingStateLoss()
            return true
        } else {
            return false
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val window = this.dialog?.window
        if (window == null) {
            this.dismissAllowingStateLoss()
            return
        }
        // Transparent background, MATCH_PARENT (-1) in both directions, gravity 17
        // (Gravity.CENTER) and no dimming.
        window.setBackgroundDrawable(ColorDrawable(0))
        val attributes = window.attributes
        attributes.width = -1
        attributes.height = -1
        attributes.gravity = 17
        attributes.dimAmount = 0.0f
        window.attributes = attributes
        this.dialog?.setOnKeyListener(this)

        val arguments = this.arguments
        this.fromSource = arguments?.getString("from")
        val binding = this.binding
        binding.g?.visibility = View.INVISIBLE
        val context = this.context
        if (context != null) {
            ImageLoadHelper.loadImage(
                context, binding.f, DispatchCallback(17, this, binding),
                "https://cdn.example/40b977df/zip/f5b8ee0bdfdf97e0cf1a46a2ab842a20.webp"
            )
            val helper = BillingHelper()
            this.billingManager = helper
            helper.attachView(this)
            // Asks only for the subs_week subscription, with an empty list as the second argument.
            this.billingManager?.querySkuDetails(listOf("subs_week"), emptyList<String>(), null)
        }

        this.readyCallback?.invoke()

        logOperation(
            "iap", this.fromSource, null, null, null,
            null, null, null, null, null,
            "pg_payment"
        )
        this.binding.d.setOnClickListener(SetMealClickListener(this, 0))
        this.binding.c.setOnClickListener(SetMealClickListener(this, 1))
    }

    override fun show(manager: FragmentManager, s: String?) {
        if (!this.isAdded) {
            try {
                super.show(manager, s)
            } catch (e: IllegalStateException) {
                if (!manager.isDestroyed) {
                    val transaction = manager.beginTransaction()
                    transaction.add(this, s)
                    transaction.commitAllowingStateLoss()
                }
            }
        }
    }

    override fun onPurchaseUpdate(type: String?, list: List<*>?, list1: List<*>?, i: Int) {
        // Subscriptions are reported only when the code is 0.
        if (i == 0 && type == "subs") {
            PurchaseReporter.reportSubscriptions(list as List<Purchase>, list1 as List<ProductDetails>?)
        }

        // One r_pay operation and one cl_continue click are logged for every product of every
        // purchase.
        for (purchase in list as List<Purchase>) {
            for (productId in purchase.products) {
                val code = i.toString()
                // Log state: 0 gives success, 1 gives cancel, and any other code gives its number,
                // so 7 becomes "7".
                val state = if (i != 0) {
                    if (i != 1) code else "cancel"
                } else {
                    "success"
                }

                logOperation(
                    "iap", this.fromSource, productId, null, null,
                    null, "new", null, state, null, "r_pay"
                )
                // Codes 6 and 8 log as unknown, codes in the table log by name, and anything else
                // logs as fail; for example, 12 gives fail.
                val result = if (i != 6 && i != 8) {
                    when (i) {
                        0 -> "success"
                        1 -> "cancel"
                        2 -> "serviceError"
                        3 -> "versionError"
                        4 -> "itemError"
                        5 -> "developerError"
                        -2 -> "unsupported"
                        -1 -> "disconnected"
                        7 -> "alreadyOwned"
                        else -> "fail"
                    }
                } else {
                    "unknown"
                }

                val payType = if (type == "subs") "subscription" else "purchase"
                logClick(
                    "cl_continue", null, null, productId, null, null, result, null,
                    purchase.orderId, payType
                )
            }
        }

        // The dialog closes after every update whatever the code; with an empty list, nothing is
        // logged first.
        DialogUtils.dismissFragment(this)
    }

    override fun onItemsChanged(code: Int, list: List<*>?) {
        // Any item change closes the dialog, whatever the code.
        DialogUtils.dismissFragment(this)
    }
}
