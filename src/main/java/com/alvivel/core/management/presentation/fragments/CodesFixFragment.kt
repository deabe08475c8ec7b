/*
 * Lets the user pick an error code from a spinner, sends it as a fix request through the
 * activity-scoped ManagementActViewModel, and reacts to the reply. The spinner writes the choice
 * to viewModel.requestCode, the button reads it back and calls sendRequest, and results arrive
 * through viewModel.fixResponse, which the view observes. Loading shows a blocking dialog, an
 * error shows a toast and pops back, and a success either shows a toast or, for a batch-close
 * receipt, navigates to the ticket screen. The view model is owned by the activity, so
 * requestCode, serial, isReady and fixResponse are shared with it.
 */
package com.alvivel.core.management.presentation.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import app.dialog.lite.DialogConfirm
import app.presentation.toast.DialogToastKt
import com.alvivel.core.domain.Resource
import com.alvivel.core.domain.ResponseData
import com.alvivel.core.management.presentation.Ids
import com.alvivel.core.management.presentation.ManagementActViewModel
import com.alvivel.core.management.presentation.ManagementErrorReportActivity
import com.alvivel.core.management.presentation.Strings
import com.alvivel.core.management.presentation.binding.FragmentCodesFixBinding
import com.alvivel.core.presentation.domain.DialogContent
import com.alvivel.core.presentation.domain.DialogType

class CodesFixFragment: Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, and getBinding throws outside that
     * window.
     */
    private var binding: FragmentCodesFixBinding? = null
    private val getBinding get() = binding!!
    private val viewModel: ManagementActViewModel by viewModels (ownerProducer = { requireActivity() },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory })
    /**
     * Holds the most recent toast, and each new message overwrites it.
     */
    private var toast: Toast? = null
    private var loadingDialog: DialogConfirm? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentCodesFixBinding.inflate(layoutInflater, container, false)
        viewModel.isReady = true
        // A new MutableLiveData has no value, so observing it does not replay a response delivered
        // to an earlier view of this fragment; it must be replaced before observe so the observer
        // attaches to the new instance.
        viewModel.fixResponse = MutableLiveData()
        viewModel.fixResponse.observe(viewLifecycleOwner) {
            onResourceChanged(it)
        }
        getBinding.message.text = getString(Strings.codes_fix_message) + "\n\nSerial Actual: ${viewModel.serial}"
        getBinding.errorCode.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                val opt = parent.getItemAtPosition(position).toString()
                // The hint is one of the spinner items, so selecting it counts as no choice and
                // clears requestCode.
                if(opt != getString(Strings.codes_fix_select_hint)){
                    viewModel.requestCode = opt
                }else{
                    viewModel.requestCode = null
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                viewModel.requestCode = null
            }

        }
        getBinding.button.setOnClickListener {
            onConfirmClicked(it)
        }
        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }


    private fun onConfirmClicked(view: View){
        // requestCode stays null until a non-hint item is chosen, and pressing the button then
        // only shows an error toast without sending anything.
        if(viewModel.requestCode != null){
            viewModel.sendRequest(viewModel.requestCode!!)
        }else{
            toast = DialogToastKt.`makeResourceToast$default`(requireActivity(), Strings.no_code_selected_title, Strings.no_code_selected_message, DialogType.ERROR, 0, 0, 0, 56, null)
        }
    }

    private fun onResourceChanged(resource: Resource<*>?) {
        when (resource) {
            is Resource.Loading -> {
                loadingDialog = DialogConfirm.create(DialogContent.FIX_ERROR)
                // Not cancelable, so the user cannot close it while the request runs; it is
                // dismissed when an Error or Success arrives.
                loadingDialog!!.isCancelable = false
                loadingDialog!!.show(requireActivity().supportFragmentManager, "LoadData")
            }
            is Resource.Error -> {
                loadingDialog?.dismiss()
                // Code "-1" puts the server's message from the ResponseData payload ahead of the
                // fix error text, and any other code gets the generic request error; in both cases
                // the fragment then leaves through popBackStack.
                toast = when (resource.code) {
                    "-1" -> {
                        DialogToastKt.`makeTextToast$default`(requireActivity(), getString(Strings.codes_fix_error_title), "Respuesta: ${(resource.data as ResponseData?)?.message}\n${getString(
                            Strings.codes_fix_error_message)}", DialogType.ERROR, 0, 0, 0, 56, null)
                    }
                    else -> {
                        DialogToastKt.`makeResourceToast$default`(requireActivity(), Strings.request_error_title, Strings.request_error_message, DialogType.ERROR, 0, 0, 0, 56, null)
                    }
                }
                findNavController().popBackStack()
            }
            is Resource.Success -> {
                loadingDialog?.dismiss()
                // Only a message of exactly "ok" counts as success, and any other message,
                // including a null payload, shows the fix error toast and stays on this screen.
                toast = when ((resource.data as ResponseData?)?.message) {
                    "ok" -> {
                        // A batch-close receipt opens the ticket screen instead of staying here
                        if ((resource.data as ResponseData?)?.data?.receipt?.contains("CIERRE DE LOTE") == true) {
                            toast = DialogToastKt.`makeResourceToast$default`(requireActivity(), Strings.codes_fix_success_title, Strings.codes_fix_success_message, DialogType.SUCCESS, 0, 0, 0, 56, null)
                            // Clears the flag that onCreateView set to true before leaving for the
                            // ticket screen.
                            viewModel.isReady = false
                            (activity as AppCompatActivity).supportActionBar?.hide()
                            ((activity as ManagementErrorReportActivity).binding.relativeLayout).setBackgroundColor(Color.WHITE)
                            // The ticket argument is the receipt with its first seven characters
                            // dropped, for example a ten-character receipt passes its last three,
                            // and responseCode is always "ok" on this path.
                            findNavController().navigate(
                                Ids.ticket_destination,
                                bundleOf("ticket" to (resource.data as ResponseData?)?.data?.receipt!!.substring(7),
                                    "responseCode" to (resource.data as ResponseData?)?.message, "ticketTitle" to "TICKET DE CIERRE"))
                            // Returning skips the outer toast assignment, so toast keeps the
                            // success toast set above.
                            return
                        }
                        DialogToastKt.`makeResourceToast$default`(requireActivity(), Strings.codes_fix_success_title, Strings.codes_fix_success_message, DialogType.SUCCESS, 0, 0, 0, 56, null)
                    }
                    else -> {
                        DialogToastKt.`makeResourceToast$default`(requireActivity(), Strings.codes_fix_error_title, Strings.codes_fix_error_message, DialogType.ERROR, 0, 0, 0, 56, null)
                    }
                }
            }
            // Null resources are ignored.
            null -> {}
        }
    }
}
