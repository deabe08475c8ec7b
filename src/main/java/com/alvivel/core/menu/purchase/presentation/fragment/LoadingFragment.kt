/*
 * Shows a progress screen during a card purchase and turns the statuses reported by the shared
 * PurchaseViewModel into message text, dialogs and navigation. When emvStep is 1,
 * transactionStatus feeds handleMposStatus, which covers device checks, card reading, PIN entry
 * and card-read completion. presentationStatus always feeds handleTransactionStatus, which covers
 * sending the transaction, its completion and two card errors. Most error statuses open a
 * DialogConfirm whose accept and cancel buttons both finish the activity. The binding must exist
 * before onViewCreated registers the observers, and onDestroyView closes the pin pad window before
 * the binding is released.
 */
package com.alvivel.core.menu.purchase.presentation.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding2.DialogProgressBinding
import app.dialog.lite.DialogConfirm
import app.presentation.toast.DialogToastKt
import com.alvivel.core.menu.purchase.presentation.PurchaseViewModel
import com.alvivel.core.menu.purchase.presentation.R
import com.alvivel.core.mpos.domain.MPOSStatus
import com.alvivel.core.presentation.domain.DialogContent
import com.alvivel.core.presentation.domain.DialogType
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injects this fragment; its view model is scoped to the host activity, so status streams and
 * flags are shared with the other purchase screens in that activity.
 */
@AndroidEntryPoint
class LoadingFragment : Hilt_LoadingFragment() {
    /**
     * Holds a value only between onCreateView and onDestroyView; reading binding outside that
     * window throws.
     */
    private var _binding: DialogProgressBinding? = null
    private val binding get() = _binding!!
    private val viewModel: PurchaseViewModel by activityViewModels()
    /**
     * emvStep selects whether transactionStatus is observed and which message the screen shows
     * first.
     */
    val args: LoadingFragmentArgs by navArgs()
    /**
     * Keeps the most recently created error dialog; each error branch replaces the reference with
     * a new dialog.
     */
    private var errorDialog: DialogConfirm? = null
    /**
     * Holds the pin pad window: built afresh on each SHOW_PIN_PAD, and dismissed on
     * DISMISS_PIN_PAD and in onDestroyView.
     */
    private var _dialog: Dialog? = null
    /**
     * Set only by SHOW_PIN_PAD. Reading it before any pin pad was shown throws here.
     */
    private val dialog get() = _dialog!!

    private fun observeTransactionStatus() {
        // Tied to viewLifecycleOwner, so the observer is removed with the view; LiveData delivers
        // its latest value to a newly registered observer, so a recreated view handles the current
        // status again.
        viewModel.presentationStatus.observe(viewLifecycleOwner) {
            handleTransactionStatus(it)
        }
    }

    /**
     * Statuses outside these branches, including null, reach else and change nothing.
     */
    private fun handleTransactionStatus(status: MPOSStatus?) {
        when (status) {
            MPOSStatus.SEND_TRANSACTION -> {
                binding.apply {
                    messageText.setText(getString(R.string.p_listening))
                }
                // Marks the transaction as in progress on the shared view model;
                // TRANSACTION_COMPLETED sets it back to false.
                viewModel.transactionActive = true
            }
            // The status object supplies the ticket payload: text becomes the ticket, description
            // the response code and code the card type.
            MPOSStatus.TRANSACTION_COMPLETED -> {
                // The approval toast is shown only for an approved ("00") response.
                if (status.description == "00") {
                    DialogToastKt.`makeResourceToast$default`(
                        requireActivity(),
                        R.string.p_approved,
                        R.string.p_main_message_approved,
                        DialogType.SEND_TRANSACTION,
                        0, 0, 0, 56, null
                    )
                }

                // Navigation happens for every response code; for example, a description of "05"
                // skips the toast but still opens the ticket with responseCode "05".
                findNavController().navigate(
                    R.id.action_loadingFragment_to_ticketFragment,
                    bundleOf(
                        "ticket" to status.text,
                        "responseCode" to status.description,
                        "ticketTitle" to "TICKET COMPRA",
                        "cardType" to status.code
                    )
                )

                viewModel.transactionActive = false
            }
            MPOSStatus.ERROR_CARD_REMOVED -> {
                binding.apply {
                    messageText.setText(getString(R.string.p_error_remove_card))
                }

                // Both buttons finish the activity, so dismissing this dialog in either way ends
                // the purchase flow.
                errorDialog = DialogConfirm.create(
                    DialogContent.CARD_REMOVED,
                    acceptCallback = {
                        requireActivity().finish()
                    },
                    cancelCallback = {
                        requireActivity().finish()
                    }
                )
                // The tag names this dialog inside the activity's fragment manager.
                errorDialog?.show(requireActivity().supportFragmentManager, "viewModel.transactionData ERROR_CARD_REMOVED")
            }
            // Both card-reading failures share the same message and dialog content.
            MPOSStatus.ERROR_READING_CARD, MPOSStatus.ERROR_READING_TLV -> {
                binding.apply {
                    messageText.setText(getString(R.string.p_error_reading_card))
                }

                errorDialog = DialogConfirm.create(
                    DialogContent.CARD_READING_ERROR,
                    acceptCallback = {
                        requireActivity().finish()
                    },
                    cancelCallback = {
                        requireActivity().finish()
                    }
                )
                errorDialog?.show(requireActivity().supportFragmentManager, "viewModel.transactionData ERROR_READING_CARD")
            }
            else -> {}
        }
    }

    private fun observeState() {
        // transactionStatus is observed only when emvStep is 1; for any other step, device and
        // card-reading statuses are not handled on this screen.
        if (args.emvStep == 1) {
            viewModel.transactionStatus.observe(viewLifecycleOwner) {
                handleMposStatus(it)
            }
        }
        observeTransactionStatus()
    }

    /**
     * Handles the device and card-reading phase; error branches show a DialogConfirm that finishes
     * the activity, while progress statuses only change the message text.
     */
    private fun handleMposStatus(status: MPOSStatus?) {
        when (status) {
            MPOSStatus.ERROR_LOADING_AIDS,
            MPOSStatus.ERROR_LOADING_DUKPT,
            MPOSStatus.ERROR_LOADING_CAPKS,
            MPOSStatus.ERROR_LOADING_DEVICE_CONFIG,
            MPOSStatus.ERROR_LOADING_DEVICE_TIMERS -> {
                errorDialog = DialogConfirm.create(
                    DialogContent.CONFIG_ERROR,
                    cancelCallback = { requireActivity().finish() },
                    acceptCallback = { requireActivity().finish() }
                )
                errorDialog?.show(
                    requireActivity().supportFragmentManager, "viewModel.purchaseData CONFIG_ERROR"
                )
            }
            MPOSStatus.BLUETOOTH_NOT_FOUND -> {
                errorDialog = DialogConfirm.create(
                    DialogContent.BLUETOOTH_NOT_FOUND,
                    cancelCallback = { requireActivity().finish() },
                    acceptCallback = { requireActivity().finish() }
                )
                errorDialog?.show(
                    requireActivity().supportFragmentManager, "viewModel.purchaseData BLUETOOTH_NOT_FOUND"
                )
            }
            MPOSStatus.BLUETOOTH_NOT_PAIRED -> {
                errorDialog = DialogConfirm.create(
                    DialogContent.BLUETOOTH_NOT_PAIRED,
                    replace_message_text = getString(R.string.p_bluetooth_not_paired, status.text),
                    cancelCallback = { requireActivity().finish() },
                    acceptCallback = { requireActivity().finish() }
                )
                errorDialog?.show(
                    requireActivity().supportFragmentManager, "viewModel.purchaseData BLUETOOTH_NOT_PAIRED"
                )
            }
            MPOSStatus.BLUETOOTH_PAIRED_AND_NOT_CONNECTED -> {
                errorDialog = DialogConfirm.create(
                    DialogContent.BLUETOOTH_PAIRED_AND_NOT_CONNECTED,
                    replace_message_text = getString(
                        R.string.p_bluetooth_paired_and_not_connected, status.text
                    ),
                    cancelCallback = { requireActivity().finish() },
                    acceptCallback = { requireActivity().finish() }
                )
                errorDialog?.show(
                    requireActivity().supportFragmentManager,
                    "viewModel.purchaseData BLUETOOTH_PAIRED_AND_NOT_CONNECTED"
                )
            }
            MPOSStatus.BLUETOOTH_DISABLED -> {
                errorDialog = DialogConfirm.create(
                    DialogContent.BLUETOOTH_DISABLED,
                    cancelCallback = { requireActivity().finish() },
                    acceptCallback = { requireActivity().finish() }
                )
                errorDialog?.show(
                    requireActivity().supportFragmentManager, "viewModel.purchaseData BLUETOOTH_DISABLED"
                )
            }
            MPOSStatus.DEVICE_BATTERY_LOW -> {
                errorDialog = DialogConfirm.create(
                    DialogContent.DEVICE_BATTERY_LOW,
                    cancelCallback = { requireActivity().finish() },
                    acceptCallback = { requireActivity().finish() }
                )
                errorDialog?.show(
                    requireActivity().supportFragmentManager, "viewModel.purchaseData DEVICE_BATTERY_LOW"
                )
            }
            MPOSStatus.BLUETOOTH_CHECKING -> {
                // The Bluetooth check only updates the message; no dialog is opened.
                binding.messageText.setText(getString(R.string.p_bluetooth_loading))
            }
            MPOSStatus.ERROR_CARD_REMOVED -> {
                binding.apply {
                    messageText.setText(getString(R.string.p_error_remove_card))
                }

                errorDialog = DialogConfirm.create(
                    DialogContent.CARD_REMOVED,
                    acceptCallback = {
                        requireActivity().finish()
                    },
                    cancelCallback = {
                        requireActivity().finish()
                    }
                )
                errorDialog?.show(
                    requireActivity().supportFragmentManager, "viewModel.purchaseData ERROR_CARD_REMOVED"
                )
            }
            MPOSStatus.ERROR_READING_CARD, MPOSStatus.ERROR_READING_TLV -> {
                binding.apply {
                    messageText.setText(getString(R.string.p_error_reading_card))
                }

                errorDialog = DialogConfirm.create(
                    DialogContent.CARD_READING_ERROR,
                    acceptCallback = {
                        requireActivity().finish()
                    },
                    cancelCallback = {
                        requireActivity().finish()
                    }
                )
                errorDialog?.show(
                    requireActivity().supportFragmentManager, "viewModel.purchaseData ERROR_READING_CARD"
                )
            }
            // Shows the card-reading error message text together with the TRANSACTION_CANCELED
            // dialog content.
            MPOSStatus.TRANSACTION_CANCELED -> {
                binding.apply {
                    messageText.setText(getString(R.string.p_error_reading_card))
                }

                errorDialog = DialogConfirm.create(
                    DialogContent.TRANSACTION_CANCELED,
                    acceptCallback = {
                        requireActivity().finish()
                    },
                    cancelCallback = {
                        requireActivity().finish()
                    }
                )
                errorDialog?.show(
                    requireActivity().supportFragmentManager, "viewModel.purchaseData TRANSACTION_CANCELED"
                )
            }
            MPOSStatus.READING_CARD -> {
                // Sets loadingState to false before showing the card-reading message.
                viewModel.loadingState.value = false
                binding.apply {
                    messageText.setText(getString(R.string.p_message_reading_card))
                }
            }
            MPOSStatus.SET_PIN -> {
                binding.apply {
                    messageText.setText(getString(R.string.p_enter_pin))
                }
            }
            // status.data must hold a View; the casts below throw if it holds anything else.
            MPOSStatus.SHOW_PIN_PAD -> {
                binding.apply {
                    messageText.setText(getString(R.string.p_enter_pin))
                }

                // Any earlier pin pad window is dismissed first, so only one is open at a time.
                _dialog?.dismiss()
                _dialog = Dialog(requireContext(), R.style.PinPadDialogTheme)
                // The window of a newly constructed Dialog is expected to be present, so the
                // non-null assertion is used directly; the window is centered and made fullscreen
                // before content is set.
                dialog.window!!.apply {
                    setGravity(Gravity.CENTER)
                    val view = status.data as View
                    view.measure(view.measuredWidth, view.measuredHeight)
                    setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN
                    )
                }
                // The same View from status.data becomes the dialog content, so that view is
                // displayed inside this window.
                dialog.setContentView(status.data as View)
                dialog.show()
                // Writes 2 into the status object's code after the pad is shown, changing the
                // object that the LiveData value refers to.
                status.code = 2
            }
            MPOSStatus.DISMISS_PIN_PAD -> {
                _dialog?.dismiss()
            }
            MPOSStatus.SELECT_ACCOUNT_TYPE -> {
                binding.apply {
                    messageText.setText(getString(R.string.p_account_type))
                }
            }
            MPOSStatus.CARD_READ_COMPLETED -> {
                // A code of 1 navigates to the next action given by
                // PurchaseFragmentNavigation.builder; any other value, such as 2, stays on this
                // screen and runs the else branch.
                if (status.code == 1) {
                    findNavController().navigate(
                        PurchaseFragmentNavigation.builder.toNextAction()
                    )
                } else {
                    // Sets transactionFlags index 2 and clears loadingState before asking the view
                    // model for the transaction with argument 0.
                    viewModel.transactionFlags[2] = true
                    viewModel.loadingState.value = false
                    viewModel.getTransaction(0)
                }
            }
            else -> {}
        }
    }

    override fun onDestroyView() {
        // The pin pad window is dismissed before super.onDestroyView so it does not stay open
        // after the view is gone.
        _dialog?.dismiss()
        _dialog = null
        super.onDestroyView()
        // The binding is cleared last, after super has run, so nothing reads binding after this
        // point.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the binding is null the whole block is skipped, and no observers are registered.
        _binding?.apply {
            // For step 1 the first message comes from transactionStatus updates; every other step
            // starts by showing the listening text.
            if (args.emvStep != 1) {
                binding.messageText.setText(getString(R.string.p_listening))
            }
            observeState()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The fragment's own layoutInflater is used, and attachToParent is false because the
        // fragment manager attaches the returned view.
        _binding = DialogProgressBinding.inflate(layoutInflater, container, false)
        return binding.rootView
    }
}
