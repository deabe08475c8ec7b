/*
 * Shows a payment ticket to the user and, for approved transactions, collects a signature before
 * the screen can be closed. onCreate reads the arguments bundle into the lateinit fields, and
 * onCreateView needs them already set. In the saved-image mode, onCreateView shows a stored PNG
 * from the "alvivel-signatures" directory. Otherwise it parses ticketResponse through Ticket and
 * renders the result as HTML in titleText, adding a SignatureView to the footer when a signature
 * is required. The confirm button blocks until the pad has been touched, then saves the signature
 * and finishes the activity. canShowTicket checks whether such a PNG already exists.
 */
package com.alvivel.core.ticket.presentation

import android.content.Context
import android.content.ContextWrapper
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.presentation.toast.DialogToastKt
import com.alvivel.core.presentation.domain.DialogType
import com.alvivel.core.ticket.presentation.databinding.TicketBinding
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import java.io.File

class TicketFragment : Fragment() {

    /**
     * Raw ticket text handed to Ticket for parsing; also shown as-is when the parsed ticket has no
     * response.
     */
    lateinit var ticketResponse: String
    /**
     * Compared with "00" to decide whether a signature is needed, and appended in brackets to
     * fallback text.
     */
    lateinit var responseCode: String
    private lateinit var ticketTitle: String
    private lateinit var ticketReference: String
    /**
     * Only 0 enables the signature pad; note that onCreate falls back to 1 when the argument is
     * missing.
     */
    var cardType: Int = 0

    /**
     * When true, the stored signature image is shown instead of a parsed ticket, and no signature
     * is collected.
     */
    var showCreditCardTicket = false

    private var _binding: TicketBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Initialized only where signatureVisible is set to true, so every use is guarded by
     * signatureVisible first.
     */
    lateinit var signatureView : SignatureView

    /**
     * Initialized only in the parsing branch, when showCreditCardTicket is false.
     */
    lateinit var ticket: Ticket

    var signatureVisible = false

    var enabledImage: Boolean = true

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to stop holding stale
        // views.
        _binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            ticketResponse = it.getString("ticket", "")
            responseCode = it.getString("responseCode", "")
            ticketTitle = it.getString("ticketTitle", "")
            ticketReference = it.getString("ticketReference", "reference")
            // Only the last six characters of the reference are used
            ticketReference = if (ticketReference.length>6) ticketReference.substring(ticketReference.length - 6) else ticketReference
            cardType = it.getInt("cardType", 1)
            showCreditCardTicket = it.getBoolean("showCreditCardTicket", false)
            enabledImage = it.getBoolean("enabledImage", true)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = TicketBinding.inflate(layoutInflater, container, false)
        if (!enabledImage) binding.iconImage.visibility = View.GONE
        if (showCreditCardTicket) {
            val cw = ContextWrapper(requireContext())
            // Same directory and "<reference>.png" naming as canShowTicket, so both look up
            // the same file.
            val directory: File = cw.getDir("alvivel-signatures", Context.MODE_PRIVATE)
            val filename = "$ticketReference.png"
            // BitmapFactory returns null when the file is missing or cannot be decoded, which
            // leaves the ImageView empty.
            val image = BitmapFactory.decodeFile(File(directory, filename).absolutePath)
            val imageView = ImageView(requireContext()).apply {
                setImageBitmap(image)
            }
            binding.ticketLayout.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Only the image stays visible; signatureVisible stays false, so confirm just closes
            // the screen.
            binding.titleText.visibility = View.GONE
            binding.footerLayout.visibility = View.GONE
        } else {
            ticket = Ticket(ticketResponse)
            ticket.parseFields()
            Log.i("ticket", ticket.toString())
            // Tickets flagged this way show closure, or else response, as plain text instead of
            // the receipt layout.
            if (ticket.isTranredTicket) {
                if (ticket.closure != null) {
                    binding.titleText.text = ticket.closure
                } else {
                    binding.titleText.text = ticket.response
                    updateCloseIcon()
                }
            } else {
                if (ticket.closure != null) {
                    // Fills the R.string.ticketThird template with the centered header and the
                    // closure text; stored signatures are then cleared via the ticket.
                    binding.titleText.text =
                        HtmlCompat.fromHtml(getString(R.string.ticketThird,"<div style=\"text-align: center\">" + ticket.header + "</div>", ticket.closure, ""), HtmlCompat.FROM_HTML_MODE_LEGACY)
                    ticket.clearSignatures(requireContext())
                } else{
                    if (ticket.reference != null) {
                        binding.iconImage.visibility = View.VISIBLE

                        val partA = StringBuilder("")
                        // Each field is appended only when it is non-null, so its label disappears
                        // along with a missing value.
                        if (ticket.header != null) partA.append(
                            "<small><h1 style=\"text-align: center\">" +
                                    "<small>${ticket.header}</small></h1>"
                        )

                        val partB = StringBuilder("")
                        if (ticket.affiliate != null) partB.append("<h1><span style=\"font-size:x-large\">" +
                                "<strong> AFIL:</strong>  ${ticket.affiliate} ")
                        if (ticket.terminal != null) partB.append("<strong> TRM:</strong>  ${ticket.terminal}<br/>")
                        if (ticket.batch != null) partB.append("<strong> LOT:</strong>  ${ticket.batch} ")
                        if (ticket.aid != null) partB.append("<strong>AID:</strong>  ${ticket.aid}<br/>")
                        if (ticket.aprove != null) partB.append("<strong>APROB:</strong>  ${ticket.aprove}")
                        if (ticket.trace != null) partB.append("<strong> TRC:</strong>  ${ticket.trace}<br/>")
                        if (ticket.date != null) partB.append("<strong>FECHA:</strong> ${ticket.date}")
                        if (ticket.hour != null) partB.append("  ${ticket.hour}<br/>")
                        if (ticket.card != null) partB.append("<strong>TARJETA:</strong>  ${ticket.card}<br/>")
                        if (ticket.tvr != null) partB.append("<strong>TVR:</strong>  ${ticket.tvr} ")
                        if (ticket.na != null) partB.append("<strong>NA:</strong>  ${ticket.na}<br/>")
                        if (ticket.ac != null) partB.append("<strong>AC:</strong>  ${ticket.ac} ")
                        if (ticket.tsi != null) partB.append("<strong>TSI:</strong>  ${ticket.tsi}</span></h1>")

                        val partC = StringBuilder("")
                        if (ticket.reference != null) partC.append(
                            "<h1 style=\"text-align: center\">REFERENCIA:  ${ticket.reference}"
                        )
                        if (ticket.response != null) partC.append(
                            "<br>${ticket.response}</h1></small>"
                        )

                        // Logged before and after the assignment, so the log shows both the old
                        // and the new text.
                        logger.debug("HTML text = ${binding.titleText.text}")
                        binding.titleText.text =
                            HtmlCompat.fromHtml(getString(R.string.ticketThird,partA.toString(), partB.toString(), partC.toString()), HtmlCompat.FROM_HTML_MODE_LEGACY)
                        logger.debug("HTML text = ${binding.titleText.text}")
                    } else {

                        // For example, a response "DECLINED" with responseCode "12" becomes
                        // "DECLINED[12]"; text that already contains "[" is left unchanged.
                        var text = ticket.response ?: ticketResponse
                        text = if (responseCode != "" && !text.contains("["))
                            "$text[$responseCode]"
                        else text

                        binding.titleText.text =
                            HtmlCompat.fromHtml(
                                "<div style=\"text-align: center\">$text</div>",
                                HtmlCompat.FROM_HTML_MODE_LEGACY
                            )
                    }
                    // Runs for the receipt and fallback layouts but not for the closure layout.
                    updateCloseIcon()

                }
            }
            // A signature is required only for cardType 0, a parsed reference and responseCode
            // "00"; otherwise the footer is hidden.
            if (cardType==0 && ticket.reference!=null && responseCode == "00" ) {
                signatureVisible = true
                // Trimmed like ticketReference in onCreate, so "000123456789" becomes "456789".
                val reference = if (ticket.reference!!.length>6) ticket.reference!!.substring(ticket.reference!!.length - 6) else ticket.reference!!
                signatureView = SignatureView(reference, requireContext())
                signatureView.background = requireActivity().getDrawable(R.color.ticketPrimaryId)
                binding.footerLayout.addView(signatureView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                binding.titleText.isDrawingCacheEnabled = true
            } else {
                binding.footerLayout.visibility = View.GONE
            }
        }

        binding.confirmButton.setOnClickListener {
            // Blocks closing with an error toast until the user has drawn on the pad.
            if (showCreditCardTicket == false &&  signatureVisible && !signatureView.onTouch) {
                DialogToastKt.`makeResourceToast$default`(requireActivity(), R.string.ticketFirstTitle, R.string.ticketSecondTitle, DialogType.ERROR, 0, 0, 0, 56, null)
            } else {
                // The signature is saved only when one was required and drawn; the activity is
                // finished in every case that reaches this line.
                if (showCreditCardTicket == false && signatureVisible && signatureView.onTouch) saveSignatureImage()
                requireActivity().finish()
            }
        }
        return binding.root
    }

    // Icon depends on whether the transaction was approved
    private fun updateCloseIcon() {
        // A null aprove, or one equal to "NO AUT", selects the tertiary resource; any other value
        // selects the secondary one.
        val imageId = if (ticket.aprove!=null && ticket.aprove != "NO AUT") R.color.ticketSecondaryId else R.color.ticketTertiaryId
        binding.closeIcon.setImageResource(imageId)
    }

    fun saveSignatureImage() {
        // Passes ticketLayout and its current size; this runs from the confirm click, after
        // layout, so the size is already measured.
        signatureView.saveSignature(binding.ticketLayout, binding.ticketLayout.width, binding.ticketLayout.height)

    }

    companion object {
        /**
         * fileName is given without the ".png" extension; any exception while resolving the
         * directory yields false.
         */
        fun canShowTicket(context: Context, fileName: String) : Boolean{
            return try {
                val cw = ContextWrapper(context)
                val directory: File = cw.getDir("alvivel-signatures", Context.MODE_PRIVATE)
                val filename = "$fileName.png"
                File(directory, filename).exists()
            } catch (exc: Exception) {
                false
            }
        }
    }

    private val logger: Logger = LoggerFactory.getLogger(TicketFragment::class.java)

}
