/*
 * Shows a progress screen for the annulment flow and turns the terminal statuses posted by the
 * activity-scoped AnnulmentViewModel into message text, confirm dialogs, a PIN pad dialog and
 * navigation. The init navigation argument picks which streams are observed: the card-read stream,
 * after which readCard is started, or the annulment and transaction streams together. Each of the
 * three handlers first dismisses the confirm dialog left by the previous status, so at most one is
 * open, and every status that opens a confirm dialog also sets shouldFinish so that onStop closes
 * the host activity. The binding and PIN pad dialog live from onCreateView to onDestroyView, and
 * the handlers are tied to the view lifecycle.
 */
package com.alvivel.core.menu.annulment.presentation.fragment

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
import com.alvivel.core.menu.annulment.presentation.AnnulmentViewModel
import com.alvivel.core.menu.annulment.presentation.R
import com.alvivel.core.mpos.domain.MPOSStatus
import com.alvivel.core.presentation.domain.DialogContent
import com.alvivel.core.presentation.domain.DialogContent.*
import dagger.hilt.android.AndroidEntryPoint
import org.slf4j.LoggerFactory

/**
 * Annotated for Hilt injection on top of HiltFragment. The only state held here is the binding,
 * the current confirm dialog, the PIN pad dialog and the finish flag, so each status must carry
 * what its handler needs in its code, text or data.
 */
@AndroidEntryPoint
class LoadingFragment : HiltFragment() {

    /**
     * Scoped to the activity, so the same instance and its streams are shared with any other
     * fragment of that activity that uses activityViewModels.
     */
    private val viewModel: AnnulmentViewModel by activityViewModels()
    /**
     * Only its init flag is read, in observeViewModel.
     */
    private val navArgs: LoadingFragmentArgs by navArgs()

    /**
     * Non-null only between onCreateView and onDestroyView. The binding getter throws outside that
     * window, which is why it is touched only from observers bound to viewLifecycleOwner.
     */
    private var _binding: DialogProgressBinding? = null
    private val binding get() = _binding!!
    /**
     * Confirm dialog from the latest status, shown on the activity's fragment manager. Every
     * handler dismisses it before acting, so any new status, even a null one, closes the previous
     * dialog.
     */
    private var dialogFragment: DialogConfirm? = null

    // When set, the host activity is finished as soon as this fragment stops
    private var shouldFinish = false

    private val logger = LoggerFactory.getLogger(LoadingFragment::class.java)

    /**
     * Dismisses the PIN pad so its window is not left open once the view is gone, then drops the
     * binding so nothing keeps the old views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _pinPadDialog?.dismiss()
        _binding = null
    }

    /**
     * The flag is checked before super.onStop. After any error branch has set it, any stop of this
     * fragment, such as the app going to the background or navigating away, finishes the host
     * activity.
     */
    override fun onStop() {
        if (shouldFinish) requireActivity().finish()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreateView sets the binding before this runs, so observation starts once per created
        // view. A recreated view registers new observers against its new viewLifecycleOwner.
        if (_binding != null) observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = DialogProgressBinding.inflate(layoutInflater, container, false)
        return binding.rootView
    }

    /**
     * Must run after the binding exists. In the init stage the observer is registered before
     * readCard is called, so the statuses of that read reach handleCardDataStatus.
     */
    private fun observeViewModel() {
        // init picks the stage. True reads the card. False watches the annulment and transaction
        // streams, which is how the instance opened from the transaction list runs.
        if (navArgs.init) {
            viewModel.readCardStatus.observe(viewLifecycleOwner, ::handleCardDataStatus)
            // Runs on every view creation in the init stage, so a recreated view starts another
            // read.
            viewModel.readCard()
        } else {
            // Both streams share dialogFragment and shouldFinish, so a status on one stream
            // dismisses a dialog opened by the other.
            viewModel.annulmentStatus.observe(viewLifecycleOwner, ::handleAnnulmentResponseStatus)
            viewModel.transactionStatus.observe(viewLifecycleOwner, ::handleSimpleStatus)
        }
    }

    /**
     * Dialog that hosts the view carried by SHOW_PIN_PAD. The getter throws until the first
     * SHOW_PIN_PAD creates one, and the field keeps the dismissed dialog afterwards.
     */
    private var _pinPadDialog: Dialog? = null
    private val pinPadDialog get() = _pinPadDialog!!

    /**
     * Handles the transaction stream. Card-removed and read errors end in a dialog whose buttons
     * finish the activity, SEND_TRANSACTION only updates the text, and TRANSACTION_COMPLETED opens
     * the ticket screen. Any other status is ignored but still closes the open dialog.
     */
    private fun handleSimpleStatus(status: MPOSStatus?) {
        dialogFragment?.dismiss()
        if (status == null) return
        when (status) {
            MPOSStatus.ERROR_CARD_REMOVED -> {
                shouldFinish = true
                binding.messageText.text = getString(R.string.cardRemovedMessage)
                dialogFragment = DialogConfirm.factory(
                    content = CARD_REMOVED,
                    onPositive = { requireActivity().finish() },
                    onNegative = { requireActivity().finish() }
                )
                dialogFragment?.show(requireActivity().supportFragmentManager, "viewModel.annulmentResponseData ERROR_CARD_REMOVED")
            }

            MPOSStatus.ERROR_READING_CARD -> {
                binding.messageText.text = getString(R.string.readingErrorMessage)
                shouldFinish = true
                dialogFragment = DialogConfirm.factory(
                    content = CARD_READING_ERROR,
                    onPositive = { requireActivity().finish() },
                    onNegative = { requireActivity().finish() }
                )
                dialogFragment?.show(requireActivity().supportFragmentManager, "viewModel.annulmentResponseData ERROR_READING_CARD")
            }

            MPOSStatus.SEND_TRANSACTION -> {
                binding.messageText.text = getString(R.string.sendingTransaction)
            }

            // status.text is passed as the ticket content and the title is fixed. shouldFinish is
            // not touched here, so if an earlier error set it, the stop caused by this navigation
            // finishes the activity.
            MPOSStatus.TRANSACTION_COMPLETED -> {
                findNavController().navigate(
                    R.id.ticketDestination,
                    bundleOf(
                        "ticket" to status.text,
                        "ticketTitle" to "TICKET ANULACIÓN"
                    )
                )
            }

            else -> {
                //nothing by now
            }
        }
    }

    /**
     * Handles the card-read stage. Bluetooth, battery, read-error and cancel statuses set
     * shouldFinish and open a closing dialog. The two pairing cases put status.text into the
     * description. Checking and reading only change the text, and a completed read requests the
     * card's transactions and navigates.
     */
    private fun handleCardDataStatus(status: MPOSStatus?) {
        dialogFragment?.dismiss()
        if (status == null) return
        when (status) {
            MPOSStatus.BLUETOOTH_NOT_FOUND -> {
                shouldFinish = true
                // Both buttons finish the activity.
                dialogFragment = DialogConfirm.factory(
                    content = BLUETOOTH_NOT_FOUND,
                    onPositive = { requireActivity().finish() },
                    onNegative = { requireActivity().finish() }
                )
                dialogFragment?.show(requireActivity().supportFragmentManager, "viewModel.cardData BLUETOOTH_NOT_FOUND")
            }

            MPOSStatus.BLUETOOTH_NOT_PAIRED -> {
                shouldFinish = true
                // status.text fills the notPairedMessage placeholder, and the result is passed as
                // the dialog's replacement description.
                dialogFragment = DialogConfirm.factory(
                    content = BLUETOOTH_NOT_PAIRED,
                    descriptionMessage = getString(R.string.notPairedMessage, status.text),
                    onPositive = { requireActivity().finish() },
                    onNegative = { requireActivity().finish() }
                )
                dialogFragment?.show(requireActivity().supportFragmentManager, "viewModel.cardData BLUETOOTH_NOT_PAIRED")
            }

            MPOSStatus.BLUETOOTH_PAIRED_AND_NOT_CONNECTED -> {
                shouldFinish = true
                dialogFragment = DialogConfirm.factory(
                    content = BLUETOOTH_PAIRED_AND_NOT_CONNECTED,
                    descriptionMessage = getString(R.string.notConnectedMessage, status.text),
                    onPositive = { requireActivity().finish() },
                    onNegative = { requireActivity().finish() }
                )
                dialogFragment?.show(requireActivity().supportFragmentManager, "viewModel.cardData BLUETOOTH_PAIRED_AND_NOT_CONNECTED")
            }

            MPOSStatus.BLUETOOTH_DISABLED -> {
                shouldFinish = true
                dialogFragment = DialogConfirm.factory(
                    content = BLUETOOTH_DISABLED,
                    onPositive = { requireActivity().finish() },
                    onNegative = { requireActivity().finish() }
                )
                dialogFragment?.show(requireActivity().supportFragmentManager, "viewModel.cardData BLUETOOTH_DISABLED")
            }

            MPOSStatus.DEVICE_BATTERY_LOW -> {
                shouldFinish = true
                dialogFragment = DialogConfirm.factory(
                    content = DEVICE_BATTERY_LOW,
                    onPositive = { requireActivity().finish() },
                    onNegative = { requireActivity().finish() }
                )
                dialogFragment?.show(requireActivity().supportFragmentManager, "viewModel.cardData DEVICE_BATTERY_LOW")
            }

            // Progress only: no dialog, and shouldFinish keeps its current value.
            MPOSStatus.BLUETOOTH_CHECKING -> {
                binding.messageText.text = getString(R.string.checkingBluetooth)
            }

            MPOSStatus.ERROR_CARD_REMOVED -> {
                shouldFinish = true
                binding.messageText.text = getString(R.string.cardRemovedMessage)
                dialogFragment = DialogConfirm.factory(
                    content = CARD_REMOVED,
                    onPositive = { requireActivity().finish() },
                    onNegative = { requireActivity().finish() }
                )
                dialogFragment?.show(requireActivity().supportFragmentManager, "viewModel.cardData ERROR_CARD_REMOVED")
            }

            MPOSStatus.ERROR_READING_CARD -> {
                binding.messageText.text = getString(R.string.readingErrorMessage)
                shouldFinish = true
                dialogFragment = DialogConfirm.factory(
                    content = CARD_READING_ERROR,
                    onPositive = { requireActivity().finish() },
                    onNegative = { requireActivity().finish() }
                )
                dialogFragment?.show(requireActivity().supportFragmentManager, "viewModel.cardData ERROR_READING_CARD")
            }

            // Reuses the ERROR_READING_CARD text and dialog content.
            MPOSStatus.ERROR_READING_TLV -> {
                binding.messageText.text = getString(R.string.readingErrorMessage)
                shouldFinish = true
                dialogFragment = DialogConfirm.factory(
                    content = CARD_READING_ERROR,
                    onPositive = { requireActivity().finish() },
                    onNegative = { requireActivity().finish() }
                )
                dialogFragment?.show(requireActivity().supportFragmentManager, "viewModel.cardData ERROR_READING_CARD")
            }

            // Shows the reading-error text together with the TRANSACTION_CANCELED dialog content.
            MPOSStatus.TRANSACTION_CANCELED -> {
                binding.messageText.text = getString(R.string.readingErrorMessage)
                shouldFinish = true
                dialogFragment = DialogConfirm.factory(
                    content = TRANSACTION_CANCELED,
                    onPositive = { requireActivity().finish() },
                    onNegative = { requireActivity().finish() }
                )
                dialogFragment?.show(requireActivity().supportFragmentManager, "viewModel.cardData TRANSACTION_CANCELED")
            }

            // Clears a flag left by an earlier error, so stopping during a fresh read does not
            // finish the activity. The READING_CARD branch of handleAnnulmentResponseStatus does
            // not reset it.
            MPOSStatus.READING_CARD -> {
                shouldFinish = false
                binding.messageText.text = getString(R.string.readingCard)
            }

            MPOSStatus.CARD_READ_COMPLETED -> {
                // The lookup is requested with status.text before leaving, because the navigation
                // that follows ends this fragment's observers.
                viewModel.getTransactionsByCard(status.text)
                // Navigates to the card's transaction list.
                findNavController().navigate(AnnulNavGraphDirections.Companion.actionToLoadingFragment())
            }

            else -> {
                //nothing by now
            }
        }
    }

    /**
     * Handles the annulment stage. It has the same Bluetooth, battery, read-error and cancel
     * dialogs as the card stage, plus PIN prompt text, the PIN pad dialog and a transaction
     * request when CARD_READ_COMPLETED arrives.
     */
    private fun handleAnnulmentResponseStatus(status: MPOSStatus?) {
        dialogFragment?.dismiss()
        if (status == null) return
        when (status) {
            MPOSStatus.BLUETOOTH_NOT_FOUND -> {
                shouldFinish = true
                dialogFragment = DialogConfirm.factory(
                    content = BLUETOOTH_NOT_FOUND,
                    onPositive = { requireActivity().finish() },
                    onNegative = { requireActivity().finish() }
                )
                dialogFragment?.show(requireActivity().supportFragmentManager, "viewModel.annulmentResponseData BLUETOOTH_NOT_FOUND")
            }

            MPOSStatus.BLUETOOTH_NOT_PAIRED -> {
                shouldFinish = true
                dialogFragment = DialogConfirm.factory(
                    content = BLUETOOTH_NOT_PAIRED,
                    descriptionMessage = getString(R.string.notPairedMessage, status.text),
                    onPositive = { requireActivity().finish() },
                    onNegative = { requireActivity().finish() }
                )
                dialogFragment?.show(requireActivity().supportFragmentManager, "viewModel.annulmentResponseData BLUETOOTH_NOT_PAIRED")
            }

            MPOSStatus.BLUETOOTH_PAIRED_AND_NOT_CONNECTED -> {
                shouldFinish = true
                dialogFragment = DialogConfirm.factory(
                    content = BLUETOOTH_PAIRED_AND_NOT_CONNECTED,
                    descriptionMessage = getString(R.string.notConnectedMessage, status.text),
                    onPositive = { requireActivity().finish() },
                    onNegative = { requireActivity().finish() }
                )
                dialogFragment?.show(requireActivity().supportFragmentManager, "viewModel.annulmentResponseData BLUETOOTH_PAIRED_AND_NOT_CONNECTED")
            }

            MPOSStatus.BLUETOOTH_DISABLED -> {
                shouldFinish = true
                dialogFragment = DialogConfirm.factory(
                    content = BLUETOOTH_DISABLED,
                    onPositive = { requireActivity().finish() },
                    onNegative = { requireActivity().finish() }
                )
                dialogFragment?.show(requireActivity().supportFragmentManager, "viewModel.annulmentResponseData BLUETOOTH_DISABLED")
            }

            MPOSStatus.DEVICE_BATTERY_LOW -> {
                shouldFinish = true
                dialogFragment = DialogConfirm.factory(
                    content = DEVICE_BATTERY_LOW,
                    onPositive = { requireActivity().finish() },
                    onNegative = { requireActivity().finish() }
                )
                dialogFragment?.show(requireActivity().supportFragmentManager, "viewModel.annulmentResponseData DEVICE_BATTERY_LOW")
            }

            MPOSStatus.BLUETOOTH_CHECKING -> {
                binding.messageText.text = getString(R.string.checkingBluetooth)
            }

            MPOSStatus.ERROR_CARD_REMOVED -> {
                shouldFinish = true
                binding.messageText.text = getString(R.string.cardRemovedMessage)
                dialogFragment = DialogConfirm.factory(
                    content = CARD_REMOVED,
                    onPositive = { requireActivity().finish() },
                    onNegative = { requireActivity().finish() }
                )
                dialogFragment?.show(requireActivity().supportFragmentManager, "viewModel.annulmentResponseData ERROR_CARD_REMOVED")
            }

            MPOSStatus.ERROR_READING_CARD -> {
                binding.messageText.text = getString(R.string.readingErrorMessage)
                shouldFinish = true
                dialogFragment = DialogConfirm.factory(
                    content = CARD_READING_ERROR,
                    onPositive = { requireActivity().finish() },
                    onNegative = { requireActivity().finish() }
                )
                dialogFragment?.show(requireActivity().supportFragmentManager, "viewModel.annulmentResponseData ERROR_READING_CARD")
            }

            MPOSStatus.ERROR_READING_TLV -> {
                binding.messageText.text = getString(R.string.readingErrorMessage)
                shouldFinish = true
                dialogFragment = DialogConfirm.factory(
                    content = CARD_READING_ERROR,
                    onPositive = { requireActivity().finish() },
                    onNegative = { requireActivity().finish() }
                )
                dialogFragment?.show(requireActivity().supportFragmentManager, "viewModel.annulmentResponseData ERROR_READING_CARD")
            }

            MPOSStatus.TRANSACTION_CANCELED -> {
                binding.messageText.text = getString(R.string.readingErrorMessage)
                shouldFinish = true
                dialogFragment = DialogConfirm.factory(
                    content = TRANSACTION_CANCELED,
                    onPositive = { requireActivity().finish() },
                    onNegative = { requireActivity().finish() }
                )
                dialogFragment?.show(requireActivity().supportFragmentManager, "viewModel.annulmentResponseData TRANSACTION_CANCELED")
            }

            MPOSStatus.READING_CARD -> {
                binding.messageText.text = getString(R.string.readingCard)
            }

            MPOSStatus.CARD_READ_COMPLETED -> {
                // A code of 1 selects the stored receipt, so receiptCode must then be non-null and
                // convertible by toInt, or this throws. Any other code requests transaction 0. For
                // example, code 1 with a receiptCode of 15 calls getTransaction(15), and code 0
                // calls getTransaction(0).
                if (status.code == 1)
                    viewModel.getTransaction(viewModel.receiptCode!!.toInt())
                else
                    viewModel.getTransaction(0)
            }

            MPOSStatus.SET_PIN -> {
                binding.messageText.text = getString(R.string.pinMessage)
            }

            MPOSStatus.SHOW_PIN_PAD -> {
                // Any earlier pad is dismissed before a new dialog replaces it in the field, so
                // two pads are never open at once.
                _pinPadDialog?.dismiss()
                _pinPadDialog = Dialog(
                    requireContext(),
                    R.style.DialogTheme
                )
                // A Dialog built with a context has a window, so the non-null assertion holds
                // here.
                val window = pinPadDialog.window!!
                window.setGravity(Gravity.CENTER)
                (status.data as View).apply {
                    measure(measuredWidth, measuredHeight)
                }.also {
                    // FLAG_FULLSCREEN is set before setContentView and show, so the pad's window
                    // opens without the status bar.
                    window.setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN
                    )
                    pinPadDialog.setContentView(it)
                    pinPadDialog.show()
                    // Writes 2 into this status object's code after the pad is shown, so anything
                    // else holding the same status object then reads 2.
                    status.code = 2
                }
            }

            MPOSStatus.DISMISS_PIN_PAD -> {
                // Only dismisses. The field keeps the old dialog until the next SHOW_PIN_PAD
                // replaces it or onDestroyView dismisses it again.
                _pinPadDialog?.dismiss()
            }

            else -> {
                //nothing by now
            }
        }
    }

}

/** The names this file calls the one dialog factory with. */
private fun DialogConfirm.Companion.factory(
    content: DialogContent,
    descriptionMessage: String? = null,
    onPositive: () -> Unit = {},
    onNegative: () -> Unit = {}
) = create(content, replace_message_text = descriptionMessage, acceptCallback = onPositive, cancelCallback = onNegative)
