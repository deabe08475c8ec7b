/*
 * Hosts the purchase navigation graph and guards it with a 12-second timeout that repeats on a
 * main-looper Handler. onCreate reads the dollar extra into the shared PurchaseViewModel and
 * starts the timeout. After that, the view model's loadingState restarts or stops the timeout, and
 * onPause and onDestroy stop it. Each timeout tick checks the view model's readCardFlags against
 * its transactionFlags. If they disagree, the tick cancels the transaction, shows a timeout toast
 * and finishes the activity. Back presses and state saving look at the current TicketFragment's
 * signature state and at transactionActive to decide whether the activity may close.
 */
package com.alvivel.core.menu.purchase.presentation

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import app.device.repository.LocalDataSource
import app.mpos.data.LazyMposProvider
import app.dialog.lite.DialogConfirm
import app.presentation.toast.DialogToastKt
import com.alvivel.core.menu.purchase.presentation.binding.FragmentContainerBinding
import com.alvivel.core.presentation.domain.DialogContent
import com.alvivel.core.presentation.domain.DialogType
import com.alvivel.core.ticket.presentation.TicketFragment
import javax.inject.Inject

class PurchaseMenuActivity : Hilt_PurchaseMenuActivity() {

    private val viewModelDelegate by viewModels<PurchaseViewModel>()
    private var dialog: DialogConfirm? = null
    /**
     * This is null while no timeout is scheduled. startTimeout posts through it, so it must be set
     * before that call or nothing gets scheduled.
     */
    var mainHandler: Handler? = null
    private var timeoutTask: Runnable? = null

    private lateinit var navHostFragment: NavHostFragment
    lateinit var binding: FragmentContainerBinding

    @Inject lateinit var mposFactory: LazyMposProvider
    @Inject lateinit var coreDataSource: LocalDataSource

    private fun cancelTimeout() {
        // Removes the pending tick and then everything else queued on this Handler, so no
        // re-posted tick survives. Clearing both fields lets startTimeout build a fresh task.
        timeoutTask?.apply { mainHandler?.removeCallbacks(this) }
        mainHandler?.removeCallbacksAndMessages(null)
        mainHandler = null
        timeoutTask = null
    }

    private fun attachMposListener() {
        // Does nothing when getDevice returns null.
        mposFactory.getDevice()?.setContext(this)
    }

    private fun startTimeout() {
        timeoutTask = object : Runnable {
            override fun run() {
                // Cancel when a card was read for a step whose transaction has not arrived yet
                var cancelTransaction = false
                // Checks slots 0, 1 and 2 in turn. If none matches, the loop ends with count reset
                // to 0.
                var count = 0
                while (true) {
                    val next = count + 1
                    if (viewModelDelegate.readCardFlags[count] && !viewModelDelegate.transactionFlags[count]) {
                        cancelTransaction = true
                        break
                    }
                    if (next > 2) {
                        count = 0
                        break
                    }
                    count = next
                }
                if (cancelTransaction.not()) {
                    // Because the loop leaves count at 0, this re-posts the same task. The check
                    // therefore repeats every 12000 ms until a mismatch or cancelTimeout.
                    if (count < 2) {
                        mainHandler?.postDelayed(this, 12000)
                    }
                } else {
                    viewModelDelegate.cancelTransaction()
                    DialogToastKt.`makeResourceToast$default`(
                        this@PurchaseMenuActivity,
                        DialogContent.TIMEOUT.text1,
                        DialogContent.TIMEOUT.text2,
                        DialogType.ERROR,
                        0,
                        PurchaseLayoutIds.dialogLayout, 0, 32, null)
                    finish()
                }
            }
        }
        // The first tick fires 12000 ms after this call.
        mainHandler?.postDelayed(timeoutTask as Runnable, 12000)
    }

    /**
     * super is never called here, so back either finishes the activity or leaves it open with an
     * error toast.
     */
    override fun onBackPressed() {
        val currentFragment: TicketFragment? =
            navHostFragment.navController.currentDestination?.let { current ->
                if (current.id == PurchaseViewIds.ticketFragment) {
                    // Assumes the ticket screen is the first child of the nav host's fragment
                    // manager.
                    navHostFragment.childFragmentManager.fragments[0] as TicketFragment
                } else null
            }
        val title: Int
        val message: Int
        // A signature pad that is visible but untouched blocks leaving, whatever the transaction
        // state.
        if (currentFragment != null && currentFragment.signatureVisible && !currentFragment.signatureView.onTouch) {
            title = PurchaseMessageIds.signatureTitle
            message = PurchaseMessageIds.signatureMessage
        } else {
            // With no transaction running the activity may close, and a touched signature is saved
            // first.
            if (!viewModelDelegate.transactionActive) {
                if (currentFragment != null && currentFragment.signatureVisible && currentFragment.signatureView.onTouch) {
                    currentFragment.saveSignatureImage()
                }
                // Only when getDeviceModel returns "8" does back also cancel the reader
                // transaction before finishing.
                if (coreDataSource.getDeviceModel() == "8") {
                    viewModelDelegate.cancelTransaction()
                }
                finish()
                return
            }
            // A running transaction keeps the activity open and only shows a warning.
            title = PurchaseMessageIds.transactionActiveTitle
            message = PurchaseMessageIds.transactionActiveMessage
        }
        DialogToastKt.`makeResourceToast$default`(
            this,
            title,
            message,
            DialogType.ERROR,
            0,
            PurchaseLayoutIds.dialogLayout, 0, 32, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        navHostFragment =
            supportFragmentManager.findFragmentById(PurchaseViewIds.fragmentContainer) as NavHostFragment
        val navController = navHostFragment.navController

        // getBoolean gives false when the dollar extra is absent, and the whole block is skipped
        // when there are no extras.
        intent.extras?.apply {
            viewModelDelegate.dollarMode = getBoolean("dollar")
        }

        // The timeout starts right away, before any loading state arrives.
        mainHandler = Handler(Looper.getMainLooper())
        startTimeout()

        viewModelDelegate.loadingState.observe(this) {
            cancelTimeout()
            // cancelTimeout nulls mainHandler, so a new one is needed here. A false value leaves
            // the timeout stopped until the next true.
            mainHandler = Handler(Looper.getMainLooper())
            if (it) {
                startTimeout()
            }
        }

        attachMposListener()

    }

    override fun onDestroy() {
        cancelTimeout()
        super.onDestroy()
    }

    override fun onPause() {
        cancelTimeout()
        // Nothing in this class restarts the timeout on resume; only a later loadingState update
        // does.
        dialog = null
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        val currentFragment: TicketFragment? =
            navHostFragment.navController.currentDestination?.let { current ->
                if (current.id == PurchaseViewIds.ticketFragment) {
                    navHostFragment.childFragmentManager.fragments[0] as TicketFragment
                } else null
            }
        // Off the ticket screen with no transaction running, the activity finishes instead of
        // waiting to be restored.
        if (currentFragment == null && !viewModelDelegate.transactionActive) finish()
        super.onSaveInstanceState(outState)
    }
}
