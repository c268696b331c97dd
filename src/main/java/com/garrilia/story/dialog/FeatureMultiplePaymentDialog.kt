/*
 * Shows a bottom, full-screen dialog that lists paid feature items in a horizontal row, with
 * cancel and commit buttons. newInstance turns the given list into FeatureItem entries and stores
 * it with a type in the arguments. onViewCreated reads them back, fills a FeaturePaymentAdapter
 * and logs a page view chosen by the type. The pay action from setOnPayClick is kept in listener
 * for the button handlers to use.
 */
package com.garrilia.story.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.veltatix.base.view.decoration.ItemDecoration
import com.garrilia.story.adapter.FeaturePaymentAdapter
import com.garrilia.story.android.R
import com.garrilia.story.android.databinding.LayoutFeatureMultiplePaymentBinding
import com.garrilia.story.statistics.logShow
import com.veltatix.myvideo.bean.PayFxBean
import renvolix.DensityUtils
import renvolix.FeatureDialogClickListener
import renvolix.FeatureItem
import renvolix.ResultProvider
import renvolix.ViewBindingDelegate
import renvolix.ZeroArgFunction

class FeatureMultiplePaymentDialog : DialogFragment(), DialogInterface.OnKeyListener {

    companion object {
        /**
         * The dialog of the paid items, of that type (1 the editor's export, 2 the filters'); the editor's paid
         * effects (PayFxBean: name and image) are listed as the dialog's FeatureItem.
         */
        @JvmStatic
        fun newInstance(type: Int, list: ArrayList<*>): FeatureMultiplePaymentDialog {
            // PayFxBean entries become FeatureItem(name, value); any other element is cast to
            // FeatureItem, and that cast throws if the element is of some other type.
            val items = ArrayList(list.map { if (it is PayFxBean) FeatureItem(it.name, it.value) else it as FeatureItem })
            return FeatureMultiplePaymentDialog().apply {
                arguments = Bundle().apply {
                    putInt("type", type)
                    // Storing the list as a parcelable list keeps it in the arguments when the
                    // fragment is recreated.
                    putParcelableArrayList("list", items)
                }
            }
        }
    }

    /** The pay button's action (onPay), run before the dialog closes. */
    fun setOnPayClick(onPay: () -> Unit): FeatureMultiplePaymentDialog {
        // Wraps the Kotlin lambda in a ZeroArgFunction; the dialog is returned so the call can be
        // chained after newInstance.
        listener = object : ZeroArgFunction<Unit> {
            override fun invoke(): Any = onPay()
        }
        return this
    }

    /**
     * Uses the class name as the fragment tag.
     */
    fun show(manager: FragmentManager) = show(manager, FeatureMultiplePaymentDialog::class.java.name)

    private val binding: LayoutFeatureMultiplePaymentBinding by ViewBindingDelegate(this, LayoutFeatureMultiplePaymentBinding::bind)
    private var callback: ResultProvider? = null
    var listener: ZeroArgFunction<*>? = null
    private lateinit var paymentAdapter: FeaturePaymentAdapter
    /**
     * Stays 1 when no arguments are set, so the edit page name is logged.
     */
    var dialogType = 1

    /**
     * Window styling happens here, after the dialog exists. It follows the same full-screen,
     * zero-dim pattern as the other dialog, but anchors to the bottom.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val window= dialog?.window
        if (window== null) {
            dismissAllowingStateLoss()
            return
        }
        window.setBackgroundDrawableResource(R.color.color_B8121212)
        val attributes = window.attributes
        attributes.width= ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height= ViewGroup.LayoutParams.MATCH_PARENT
        attributes.gravity= Gravity.BOTTOM
        attributes.dimAmount= 0f
        window.attributes= attributes
        dialog?.setOnKeyListener(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_feature_multiple_payment, container, false)
    }

    override fun onKey(p0: DialogInterface?, key: Int, p2: KeyEvent?): Boolean {
        // Back only dismisses the dialog and leaves the host activity open.
        if (key == KeyEvent.KEYCODE_BACK) {
            dismissAllowingStateLoss()
            return true
        }
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvCancelExport.setOnClickListener(FeatureDialogClickListener(this, 0))
        binding.tvCommit.setOnClickListener(FeatureDialogClickListener(this, 1))
        // With null arguments the list is null and dialogType keeps its current value.
        val list= arguments?.run {
            dialogType = getInt("type")
            getParcelableArrayList<Parcelable>("list")
        }
        paymentAdapter = FeaturePaymentAdapter()
        binding.rvPro.run {
            layoutManager= LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter= paymentAdapter
            // Adds a 12dp item decoration, converted to pixels, to the horizontal row.
            addItemDecoration(ItemDecoration(0, DensityUtils.dpToPx(12f)))
        }
        paymentAdapter.setList(list as List<FeatureItem>?)
        // Type 1 logs the edit page and every other type logs the filter page.
        logShow(if (dialogType==1) "pg_pay_edit" else "pg_pay_filter")

    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Same guard as in the other dialog: a dialog that is already added is skipped, and a
        // save-state failure falls back to a commit with state loss while the manager is alive.
        if (!isAdded) {
            try {
                super.show(manager, tag)
            } catch (ex: IllegalStateException) {
                if (!manager.isDestroyed) {
                    val transaction= manager.beginTransaction()
                    transaction.add(this, tag)
                    transaction.commitAllowingStateLoss()
                }
            }
        }
    }
}
