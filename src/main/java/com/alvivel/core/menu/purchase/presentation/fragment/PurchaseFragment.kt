/*
 * Drives a two-step amount entry screen built from a binding with an amount section and a keypad
 * section. The first press of either continue button runs submitAmount, which stores the first
 * entry in firstAmount and switches to a plain bolivar amount or a dollar amount converted at the
 * view model's rate, depending on isDollarMode. The second press opens a confirmation dialog.
 * Accepting it with a filled field calls viewModel.purchase and navigates to the loading fragment.
 * Progress is written to indexed readCardFlags and transactionFlags on the activity-scoped view
 * model, so it is shared across the activity.
 */
package com.alvivel.core.menu.purchase.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.dialog.lite.DialogConfirm
import app.dialog.lite.PurchaseConfirmation
import app.ui.util.ActivityExtensionsKt.formatCurrencyCents
import app.ui.util.ActivityExtensionsKt.formatDecimalNumber
import com.alvivel.core.menu.purchase.presentation.PurchaseViewModel
import com.alvivel.core.menu.purchase.presentation.R
import com.alvivel.core.menu.purchase.presentation.binding.PurchaseContainerBinding
import com.alvivel.core.presentation.domain.DialogContent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PurchaseFragment : Hilt_PurchaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. Reads go through requireBinding, which
     * throws once the view is gone.
     */
    private var binding: PurchaseContainerBinding? = null
    /**
     * Kept so the accept callback can read back the typed field. The callback finishes the
     * activity instead when this has been cleared in onDestroy.
     */
    private var confirmDialog: PurchaseConfirmation? = null
    private val requireBinding get() = binding!!
    private val viewModel: PurchaseViewModel by activityViewModels()
    /**
     * Null during the first step. Holding the first entry's digits moves submitAmount and the
     * first amount observer into the second step.
     */
    private var firstAmount: String? = null
    /**
     * Digits of the second entry, captured only when the purchase is sent.
     */
    private var inputNumber: String? = null
    /**
     * Assigned in onViewCreated before any observer or error dialog reads it, since lateinit
     * throws on an earlier read.
     */
    private lateinit var dataLabel: String

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PurchaseContainerBinding.inflate(layoutInflater, container, false)
        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (binding != null) {
            // Prefixed to the decimal-formatted first entry and reused in the error text for an
            // invalid first field.
            dataLabel = getString(R.string.id)
            requireBinding.amountSection.amountText.text = dataLabel
            requireBinding.amountSection.keyboard.maxLimit = 10
            // This observer stays attached after the first step, so once firstAmount is set it
            // shows the same keyboard in currency form with " Bs". In plain mode it runs next to
            // the one added by setupPlainAmountInput.
            requireBinding.amountSection.keyboard.numberValue.observe(viewLifecycleOwner) { number ->

                requireBinding.amountSection.amountText.text =
                    if (firstAmount == null) {
                        "${dataLabel}${formatDecimalNumber(number)}"
                    } else {
                        "${formatCurrencyCents(number)} Bs"
                    }
            }
            requireBinding.amountSection.closeButton.setOnClickListener {
                requireActivity().finish()
            }
            requireBinding.keypadSection.closeButton.setOnClickListener {
                requireActivity().finish()
            }
            requireBinding.amountSection.continueButton.setOnClickListener {
                submitAmount()

            }
            requireBinding.keypadSection.continueButton.setOnClickListener {
                submitAmount()
            }
            // Index 0 is set when the view is ready; indices 1 and 2 are set in submitAmount as
            // each later step is passed.
            viewModel.readCardFlags[0] = true
        }
    }

    /**
     * Reuses the amount section's keyboard for the bolivar amount, clearing the first entry's
     * digits and requiring at least one digit.
     */
    private fun setupPlainAmountInput() {

        requireBinding.amountSection.amountText.text = ""
        requireBinding.amountSection.keyboard.clear()
        requireBinding.amountSection.keyboard.minLimit = 1
        requireBinding.amountSection.keyboard.numberValue.observe(viewLifecycleOwner) { amount ->

            requireBinding.amountSection.amountText.text = "${formatCurrencyCents(amount)} Bs"

            // An empty keyboard shows a zero amount instead of formatting an empty string.
            if (amount.isEmpty()) {
                requireBinding.amountSection.amountText.text = " 0,00 Bs"
            } else {
                // Over the limit: drop the last typed digit and warn
                if (amount.toLong() > 999999999999) {
                    // Trims keyboard.number itself, not just the text, so the value
                    // showConfirmDialog later parses stays within the cap.
                    requireBinding.amountSection.keyboard.number =
                        requireBinding.amountSection.keyboard.number.substring(
                            0,
                            requireBinding.amountSection.keyboard.number.length - 1
                        )
                    requireBinding.amountSection.amountText.text =
                        "${formatCurrencyCents(requireBinding.amountSection.keyboard.number)} Bs"
                    DialogConfirm.create(
                        DialogContent.ERROR_AMOUNT
                    )?.apply {
                        isCancelable = false
                    }?.show(
                        requireActivity().supportFragmentManager,
                        "confirmDialog"
                    )

                }
            }
        }
    }

    /**
     * The amount section is hidden and the keypad section takes over with its own keyboard. The
     * amount section's keyboard still holds the first entry.
     */
    private fun setupConvertedAmountInput() {

        requireBinding.amountSection.root.visibility = View.GONE
        requireBinding.keypadSection.root.visibility = View.VISIBLE

        requireBinding.keypadSection.dollarAmountText.text = ""
        requireBinding.keypadSection.keyboard.clear()

        requireBinding.keypadSection.keyboard.minLimit = 1
        requireBinding.keypadSection.keyboard.maxLimit = 12

        // The rate is formatted as cents, so a rate value of 3650 reads as 36,50 Bs.
        requireBinding.keypadSection.rateText.text =
            "Tasa ${
                formatCurrencyCents("${viewModel.getRateValue()}")
            } Bs. Calculada a BCV"

        // Digits are dollar cents. One or two digits are padded by hand, e.g. "7" shows 0,07 $ and
        // "45" shows 0,45 $. Three or more digits go through formatCurrencyCents.
        requireBinding.keypadSection.keyboard.numberValue.observe(viewLifecycleOwner) { amount ->
            when {
                amount.length < 3 -> {
                    when {
                        amount.length == 1 -> {
                            requireBinding.keypadSection.dollarAmountText.text = "0,0${amount} $"
                        }
                        amount.length == 2 -> {
                            requireBinding.keypadSection.dollarAmountText.text = "0,${amount} $"
                        }
                    }
                }
                else -> {
                    requireBinding.keypadSection.dollarAmountText.text = "${formatCurrencyCents(amount)} $"

                }
            }
            // Empty input resets both texts. The else branch needs digits, since toLong throws on
            // an empty string.
            if (amount.isEmpty()) {
                requireBinding.keypadSection.dollarAmountText.text = " 00,00 $"
                requireBinding.keypadSection.bolivarAmountText.text = " 00,00 Bs"

            } else {
                // Dollar cents times the rate, divided by 100, gives bolivar cents. For example,
                // 1000 (10,00 $) at rate 3650 gives 36500, shown as 365,00 Bs.
                val newAmount = (amount.toLong() * viewModel.getRateValue()) / 100
                requireBinding.keypadSection.bolivarAmountText.text = "${formatCurrencyCents("$newAmount")} Bs"
                // Converted amount over the limit: drop the last typed digit and warn
                if (newAmount > 999999999999) {

                    // Both texts are recomputed from the trimmed keyboard.number, so they match
                    // what showConfirmDialog will charge.
                    requireBinding.keypadSection.keyboard.number =
                        requireBinding.keypadSection.keyboard.number.substring(
                            0, requireBinding.keypadSection.keyboard.number.length - 1
                        )
                    requireBinding.keypadSection.bolivarAmountText.text =
                        "${formatCurrencyCents(((viewModel.getRateValue() * requireBinding.keypadSection.keyboard.number.toLong()) / 100L).toString())} Bs"
                    requireBinding.keypadSection.dollarAmountText.text =
                        "${formatCurrencyCents(requireBinding.keypadSection.keyboard.number)} $"

                    DialogConfirm.create(
                        DialogContent.ERROR_AMOUNT
                    )?.apply {
                        isCancelable = false
                    }?.show(
                        requireActivity().supportFragmentManager,
                        "confirmDialog"
                    )
                }
            }
        }
    }

    /**
     * Called by both continue buttons. The when takes the first matching branch, so a failed check
     * blocks either step change.
     */
    fun submitAmount() {
        when {
            // In dollar mode the amount keyboard still holds the first entry, so its check applies
            // in both steps. The keypad check applies only once firstAmount is set, and a bolivar
            // text over 19 characters is also rejected.
            requireBinding.amountSection.keyboard.isValid().not() ||
                    (viewModel.isDollarMode() && firstAmount != null && requireBinding.keypadSection.keyboard.isValid().not()) ||
                    requireBinding.keypadSection.bolivarAmountText.text.length > 19 -> {
                // The message names the amount field once the first step is done, otherwise
                // dataLabel.
                DialogConfirm.create(
                    DialogContent.ERROR,
                    replace_message_text = getString(
                        R.string.error_required_field,
                        firstAmount?.let {
                            getString(R.string.amount)
                        } ?: dataLabel
                    )
                )?.apply {
                    isCancelable = false
                }?.show(
                    requireActivity().supportFragmentManager,
                    "confirmDialog"
                )
            }
            // firstAmount is set before the setup call, because the first observer switches to
            // currency format based on it.
            firstAmount == null -> {
                viewModel.transactionFlags[0] = true
                viewModel.readCardFlags[1] = true
                viewModel.loadingState.value = true
                firstAmount = requireBinding.amountSection.keyboard.number
                // Raises the amount keyboard's limit from 10 to 12 for the bolivar amount.
                requireBinding.amountSection.keyboard.maxLimit = 12
                if (viewModel.isDollarMode()) {
                    setupConvertedAmountInput()
                } else {
                    setupPlainAmountInput()
                }
            }
            else -> {
                // Records the second step and raises loading before the confirmation dialog opens.
                viewModel.transactionFlags[1] = true
                viewModel.readCardFlags[2] = true
                viewModel.loadingState.value = true
                showConfirmDialog()
            }
        }
    }

    private fun showConfirmDialog() {
        // Both branches yield bolivar cents: converted from the keypad digits in dollar mode, or
        // taken straight from the amount keyboard otherwise.
        val amount =
            if (viewModel.isDollarMode()) {
                ((requireBinding.keypadSection.keyboard.number.toLong() * viewModel.getRateValue()) / 100L)
            } else {
                requireBinding.amountSection.keyboard.number.toLong()
            }

        // The first entry goes in as the replaced error text, and the formatted bolivar amount as
        // the message.
        confirmDialog = PurchaseConfirmation.create(
            DialogContent.PURCHASE_CONFIRMATION,
            replace_error_text = firstAmount!!,
            replace_message_text = "${formatCurrencyCents(amount.toString())} Bs",
            acceptCallback = {
                if (confirmDialog == null) {
                    requireActivity().finish()
                } else {
                    // An empty confirmation field sends no purchase; the error's accept and cancel
                    // both finish the activity.
                    if (confirmDialog!!.idConfirm.editText!!.text.isEmpty()) {
                        DialogConfirm.create(
                            DialogContent.ERROR,
                            replace_error_text = getString(
                                R.string.error_required_field,
                                dataLabel
                            ),
                            acceptCallback = { requireActivity().finish() },
                            cancelCallback = { requireActivity().finish() }
                        ).also { error ->
                            error?.isCancelable = false
                        }?.show(
                            requireActivity().supportFragmentManager,
                            "confirmDialog"
                        )
                    } else {
                        // The charged amount is recomputed from the keyboard at accept time with
                        // the same formula used for the displayed total.
                        if (viewModel.isDollarMode()) {
                            inputNumber = requireBinding.keypadSection.keyboard.number
                            viewModel.purchase(
                                confirmDialog!!.idConfirm.editText!!.text.toString(),
                                ((inputNumber!!.toLong() * viewModel.getRateValue()) / 100L)
                            )
                        } else {
                            inputNumber = requireBinding.amountSection.keyboard.number
                            viewModel.purchase(
                                confirmDialog!!.idConfirm.editText!!.text.toString(),
                                inputNumber!!.toLong()
                            )
                        }

                        viewModel.loadingState.value = true
                        // Opens the loading fragment after the purchase call, passing the argument
                        // through unchanged.
                        findNavController().navigate(
                            PurchaseFragmentDirections.actions.toLoadingFragment(
                                1
                            )
                        )
                    }
                }
            }
        )
        // Back press and outside touches do not dismiss it, so it closes only through its own
        // buttons.
        confirmDialog?.isCancelable = false
        confirmDialog?.show(
            requireActivity().supportFragmentManager,
            "confirmDialog"
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding with the view hierarchy, because the fragment instance can outlive
        // its view.
        binding = null
    }

    override fun onDestroy() {
        // After this, a late accept callback takes the finish path instead of reading the dialog's
        // field.
        confirmDialog = null
        super.onDestroy()
    }

}
