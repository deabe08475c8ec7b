/*
 * Shows a progress screen while a closure runs and reacts to the MPOSStatus stream it shares with
 * its activity. onCreateView inflates the binding and hides the action bar. onViewCreated then
 * restyles the bar and starts observing the status. updateStatus either changes the message or, on
 * error or completion, navigates along closureTicket with the result. The binding exists only
 * between onCreateView and onDestroyView.
 */
package com.alvivel.core.menu.closure.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.resources.ColorIds
import app.core.common.resources.ids.NavActionIds
import app.resources.ViewIds
import app.ui.binding2.DialogProgressBinding
import com.alvivel.core.menu.closure.presentation.ClosureMenuActivity
import com.alvivel.core.menu.closure.presentation.ClosureMenuViewModel
import com.alvivel.core.mpos.domain.MPOSStatus

class LoadingFragment: HiltLoadingFragment() {

    /**
     * Scoped to the activity, so this fragment sees the same ClosureMenuViewModel instance and
     * status as the activity and its other fragments.
     */
    private val viewModel: ClosureMenuViewModel by viewModels(ownerProducer = {requireActivity()},
        factoryProducer = {requireActivity().defaultViewModelProviderFactory})

    private var binding: DialogProgressBinding? = null

    /**
     * Throws if called before onCreateView or after onDestroyView, when binding is null.
     */
    private fun getBinding(): DialogProgressBinding {
        return binding!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy so the fragment does not hold it after its view is gone.
        binding = null
    }

    private fun setupActionBar() {
        with((requireActivity() as AppCompatActivity).supportActionBar){
            this?.let {
                it.setBackgroundDrawable(requireActivity().getDrawable(ColorIds.primaryColor))
                it.setHomeAsUpIndicator(ViewIds.statusViewId)
            }
            // Registered even when there is no action bar, and tied to viewLifecycleOwner so
            // updates stop once the view is destroyed.
            viewModel.getStatusLiveData.observe(viewLifecycleOwner) {
                updateStatus(it)
            }
        }
    }

    /**
     * Null statuses, and any status other than the four handled below, are ignored.
     */
    private fun updateStatus(it: MPOSStatus?) {
        if(it == null) {
            return
        }

        when(it){
            MPOSStatus.MANAGEMENT_START -> {
                getBinding().messageText.text = "Procesando Cierre,por favor espere"
            }
            MPOSStatus.MANAGEMENT_ERROR -> {
                // Error and closure both restore a white action bar and pass the status text and a
                // fixed title to the destination; only closure also passes its description as
                // responseCode.
                with((requireActivity() as AppCompatActivity).supportActionBar) {
                    this?.let {
                        it.setBackgroundDrawable(requireActivity().getDrawable(android.R.color.white))
                        it.setHomeAsUpIndicator(ViewIds.actionViewId)
                    }
                }
                getBinding().messageText.text = "Cierre Fallido"
                val bundle = bundleOf(Pair("ticket",it.text),Pair("ticketTitle","TICKET DE CIERRE"))
                findNavController().navigate(NavActionIds.closureTicket,bundle)
            }
            MPOSStatus.SEND_TRANSACTION -> {
                getBinding().messageText.text = "Enviando Cierre, por favor espere "
            }
            MPOSStatus.CLOSURE -> {
                with((requireActivity() as AppCompatActivity).supportActionBar) {
                    this?.let {
                        it.setBackgroundDrawable(requireActivity().getDrawable(android.R.color.white))
                        it.setHomeAsUpIndicator(ViewIds.actionViewId)
                    }
                }
                getBinding().messageText.text = "Cierre Completado"
                val bundle = bundleOf(Pair("ticket",it.text),Pair("responseCode",it.description),Pair("ticketTitle","TICKET DE CIERRE"))
                findNavController().navigate(NavActionIds.closureTicket,bundle)
            }
            else -> {

            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreateView has already set binding by this point, so setupActionBar runs here.
        binding?.let {
            setupActionBar()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogProgressBinding.inflate(layoutInflater,container,false)

        (activity as ClosureMenuActivity).apply {
            supportActionBar?.hide()
            getBinding().logoImage.visibility = View.GONE
        }

        return getBinding().rootView
    }
}
