/*
 * Turns the raw text of a payment-terminal ticket into named receipt fields and HTML snippets for
 * display. A caller builds a Ticket from the raw text and then calls parseFields. parseFields
 * drops a leading STX control character and sorts the ticket into one of three kinds: a network
 * batch closure, a network transaction, or another issuer layout. The first two kinds return
 * early; the third builds a wrapped header. After that, each field is found by locating its label
 * and cutting a fixed-width substring after it. Each field has its own try/catch, so a cut that
 * fails nulls only that field. clearSignatures is separate and only deletes a private app
 * directory.
 */
package com.alvivel.core.ticket.presentation

import android.content.Context
import android.content.ContextWrapper
import android.util.Log
import java.io.IOException
import java.nio.charset.Charset
import java.util.regex.Pattern

/**
 * The constructor parameters are mutable and shared by the private helpers, which fill them in as
 * parseFields runs. ticketResponse is a var because parseFields rewrites it once, dropping the STX
 * character. Every fixed offset used later is counted against that rewritten text.
 */
data class Ticket(private var ticketResponse: String,
             var affiliate: String? = null,
             var terminal: String? = null,
             var batch:String? = null,
             var card:String? = null,
             var aprove:String? = null,
             var reference:String? = null,
             var trace:String? = null,
             var tvr:String? = null,
             var aid:String? = null,
             var ac:String? = null,
             var na:String? = null,
             var tsi:String? = null,
             var date:String? = null,
             var hour:String? = null,
             var response:String? = null,
             var header:String? = null,
             var footer1:String? = null,
             var footer2:String? = null,
             var closure: String? = null,
             var isTranredTicket:Boolean = false) {

    /**
     * Collects the values after FECHA, HORA, N.AFIL, LOTE and TOTALES into a local list and sets
     * header to the closure title. It returns the raw ticket text unchanged, and parseFields
     * stores that text in closure.
     */
    private fun parseClosureTicket():String {
        // Each alternative wraps its value in lookarounds, so a match is the value alone. For
        // example, the first alternative takes the 8 characters after "FECHA: " only when two
        // spaces follow them. Java accepts the bounded-length lookbehinds here, such as " {0,6}"
        // and "\\d{5,12}", because their maximum length is finite.
        val pattern = Pattern.compile("(?<=FECHA: )(.{8})(?=  )|(?<=HORA: )(.{8})(?=\\r\\n)" +
                    "|(?<=N.AFIL:)(\\d{5,12})(?= )|(?<=N.AFIL:\\d{5,12} )(\\d{6,12})|" +
                    "(?<=LOTE:)(\\d{2,6})(?=\\r\\n\\r\\n)|(?<=TOTALES {0,6})(\\d{3,4})|" +
                    "(?<=TOTALES {0,6}\\d{3,4} {0,20})([\\d|,.]{0,20})(?=\\r\\n\\r\\n\\r\\n)")
        val matcher = pattern.matcher(ticketResponse)
        val result: MutableList<String> = ArrayList()
         while (matcher.find()) {
                val group = matcher.group()
                result.add( group)
         }
        header = "CIERRE DE LOTE"
        return ticketResponse
    }

    /**
     * Sets reference to the first run of 1 to 10 digits after "REF:", or to null when there is
     * none. For example, "REF:004512 " gives "004512". It returns the ticket text with the blank
     * signature and ID lines removed.
     */
    private fun parseReferenceText():String {
        val pNum = Pattern.compile("(?<=REF:)(\\d{1,10})")
        val matcher = pNum.matcher(ticketResponse)
        val result: MutableList<String> = ArrayList()
        while (matcher.find()) {
            val group = matcher.group()
            result.add( group)
        }
        reference = if (result.size > 0)
            result[0]
        else
            null

        //Dejando fuera las lineas que contiene padrónes indeseados
        var pattern = "(FIRMA:_{0,35})(?=\\r)|(C.I. :_{0,35})"
        var regex = Pattern.compile(pattern)
        val msg = regex.matcher(ticketResponse).replaceAll("")


        return msg
    }

    //Verifica que el ticket es un cierre de lote
    private val isTranredClosure: Boolean
        get() = ticketResponse.contains("TOTAL GENERAL").and(ticketResponse.contains("TRANRED"))

    private fun isTranred(): Boolean {
        return ticketResponse.contains("TRANRED")
    }

    /**
     * Takes the 6 characters that follow the label and one separator. For "APRB" the offsets are
     * +5 to +11; for "APROB." they are +7 to +13. "APROB." is checked second, so it wins when both
     * labels appear. A label too close to the end makes substring throw, which leaves aprove null.
     */
    private fun parseApproval() {

        try{
            if (ticketResponse.contains("APRB"))
            {
                aprove = ticketResponse.substring(ticketResponse.indexOf("APRB") + 5, ticketResponse.indexOf("APRB") + 11)
                Log.e("APRB>", aprove!!)
            }
            if (ticketResponse.contains("APROB."))
            {
                aprove = ticketResponse.substring(ticketResponse.indexOf("APROB.") + 7, ticketResponse.indexOf("APROB.") + 13)
                Log.e("APROB.>", aprove!!)
            }
        }catch (e:Exception){
            aprove = null
        }
    }

    /**
     * Turns each pair of hex digits into one byte, high digit first. For example, "1A2B" becomes
     * the two bytes 0x1A and 0x2B. An odd-length input makes s[i + 1] go out of range and throw.
     */
    fun hexToBytes(s: String): ByteArray {
        val len = s.length
        val data = ByteArray(len / 2)
        var i = 0
        while (i < len) {
            data[i / 2] = ((Character.digit(s[i], 16) shl 4)
                    + Character.digit(s[i + 1], 16)).toByte()
            i += 2
        }
        return data
    }

    /**
     * Must run once after construction. It fills every field. Tickets that return early skip the
     * later extraction, parseClosureBlock, parseBankResponse and the footers.
     */
    fun parseFields() {

        try {
            // Text of 8 characters or fewer is treated as a bare result code (see the else
            // branch). Anything longer is treated as a printable ticket.
            if (ticketResponse.length>8) {
                 // The STX character is stripped before any indexOf, so every fixed offset below
                 // is counted from the real first character.
                 if (ticketResponse[0] == 0x02.toChar()){
                     ticketResponse = ticketResponse.substring(1)
                 }
                 // A ticket rejected by the app skips classification and header building. Field
                 // extraction still runs, and parseBankResponse later copies the whole text into
                 // response.
                 if(!ticketResponse.contains("RECHAZADA A NIVEL DE APP")){
                     parseApproval()
                     if (isTranredClosure) {
                         //Es cierre de lote
                         isTranredTicket = true
                         // Early return: affiliate, date and the other fields stay unset. Only
                         // aprove may already be filled, by the parseApproval call just above.
                         closure = parseClosureTicket()
                         return
                     } else if(isTranred()){
                         //Es transaccion financiera
                         isTranredTicket = true
                         // Early return: response holds the cleaned ticket text. reference comes
                         // from parseReferenceText, not from the fixed-width cut used further
                         // down.
                         response = parseReferenceText()
                         return
                     } else {
                         //Es transaccion financiera
                         val header = if (ticketResponse.contains("TRANRED")) {
                             ticketResponse.substring(0, ticketResponse.indexOf("N.AFIL:"))
                         } else if(ticketResponse.contains("BOD BANCO UNIVERSAL"))
                         {
                             // For the bank marker, a batch-transmission ticket has no affiliate
                             // line before its batch. The header is therefore cut at "LOT."
                             // instead.
                             if(ticketResponse.contains("TRANSMISION DE LOTE"))
                                 ticketResponse.substring(0, ticketResponse.indexOf("LOT."))
                             else
                                 ticketResponse.substring(0, ticketResponse.indexOf("AFIL."))
                         }
                         else {
                             ticketResponse.substring(0, ticketResponse.indexOf("AFIL"))
                         }

                         this.header = header

                         // Wraps the header into lines of 35 characters joined by <br/>. Take a
                         // network header of 80 characters: it gives [0,35) + br, then [35,70) +
                         // br, then [70,80). The loop stops when a reaches 105. A header shorter
                         // than the first chunk makes substring throw, which nulls header.
                         var headerFix = ""
                         if(ticketResponse.contains("TRANRED")) {
                             this.header = this.header!!.replace("\n"," ")
                             headerFix += this.header!!.substring(0, 35) + "<br/>"
                         }
                         else {
                             this.header = this.header!!.trim().replace("\n"," ")
                             headerFix += this.header!!.substring(0, 34) + "<br/>"
                         }
                         var a = 35
                         // With a length of exactly 70, the loop runs once more at a = 70 and
                         // appends substring(70), which is empty.
                         while (a <= this.header!!.length) {
                             if (this.header!!.length > (a + 35))
                                 headerFix += this.header!!.substring(a, (a + 35)) + "<br/>"
                             else
                                 headerFix += this.header!!.substring(a)
                             a += 35
                         }
                         this.header = headerFix

                         Log.e("CABECERA>", headerFix)
                     }
                 }

            } else {

                // Characters 4 to 7 of the short code are read as two hex pairs. They are decoded
                // as UTF-8 into at most two characters and shown inside "CÓDIGO (...)". A code
                // shorter than 8 characters makes substring throw, so response is not set.
                val cod = ticketResponse.substring(4,8)
                val st = hexToBytes(cod)
                response = "CÓDIGO (" + String(st, Charset.forName("UTF-8")) + ")\n"
            }
        } catch (e: Exception) {
            // Reached by any failure in the classification block. Only header is reset, so fields
            // set before the failure stay as they are.
            header = null
        }

        try {
            // "N.AFIL:" is followed by a 10-character affiliate (offsets +7 to +17) and then an
            // 8-character terminal (+17 to +25). This label must be tested before "AFIL:", because
            // "N.AFIL:" also contains "AFIL:".
            if (ticketResponse.contains("N.AFIL:")) {
                affiliate = ticketResponse.substring(ticketResponse.indexOf("N.AFIL:") + 7, ticketResponse.indexOf("N.AFIL:") + 17)
                terminal = ticketResponse.substring(ticketResponse.indexOf("N.AFIL:") + 17, ticketResponse.indexOf("N.AFIL:") + 25)
                Log.e("TRM>", terminal!!)
                Log.e("AFIL>", affiliate!!)
            }
            else if (ticketResponse.contains("AFIL:")) {
                affiliate = ticketResponse.substring(ticketResponse.indexOf("AFIL:") + 5, ticketResponse.indexOf("AFIL:") + 15)
                Log.e("AFIL>", affiliate!!)
            }

            // The "AFIL. " layout overrides any earlier match. It takes 15 characters for the bank
            // marker and 10 for other tickets.
            if(ticketResponse.contains("AFIL. ")) {
                affiliate = if(ticketResponse.contains("BOD BANCO UNIVERSAL"))
                    ticketResponse.substring(ticketResponse.indexOf("AFIL. ") + 6, ticketResponse.indexOf("AFIL. ") + 21)
                else
                    ticketResponse.substring(ticketResponse.indexOf("AFIL. ") + 6, ticketResponse.indexOf("AFIL. ") + 16)
            }


        } catch (e: Exception) {
            affiliate = null
        }

        try {
            // "TRM" gives 4 characters after the label and one space. "TER." is checked second,
            // gives 8 characters and overrides. This may also replace the terminal taken from the
            // "N.AFIL:" line.
            if (ticketResponse.contains("TRM")) {
                terminal = ticketResponse.substring(ticketResponse.indexOf("TRM") + 4, ticketResponse.indexOf("TRM") + 8)
                Log.e("TRM>", terminal!!)
            }
            if (ticketResponse.contains("TER.")) {
                terminal = ticketResponse.substring(ticketResponse.indexOf("TER.") + 4, ticketResponse.indexOf("TER.") + 12)
                Log.e("TRM>", terminal!!)
            }
        } catch (e: Exception) {
            terminal = null
        }


        try {

            // "LOT" also matches inside "LOT." and "LOTE:", so the first branch runs for both. The
            // "LOTE:" check then overrides it with the 4 characters right after the colon.
            if (ticketResponse.contains("LOT"))
            {
                batch = ticketResponse.substring(ticketResponse.indexOf("LOT") + 4, ticketResponse.indexOf("LOT") + 10)
                Log.e("LOT>", batch!!)
            }
            if (ticketResponse.contains("LOTE:"))
            {
                batch = ticketResponse.substring(ticketResponse.indexOf("LOTE:") + 5, ticketResponse.indexOf("LOTE:") + 9)
                Log.e("LOTE:>", batch!!)
            }
        } catch (e: Exception) {
            batch = null
        }


        try {
            if (ticketResponse.contains("X-X")){
                // The card number is read around its mask: 10 characters before "X-X" to 10 after,
                // trimmed. For "***" it is 6 before to 8 after. A mask within 10 (or 6) characters
                // of the start gives a negative index, and card becomes null.
                card = ticketResponse.substring(ticketResponse.indexOf("X-X") - 10, ticketResponse.indexOf("X-X") + 10).trim { it <= ' ' }
                Log.e("CARD>", card!!)
            }
            if (ticketResponse.contains("***")){
                card = ticketResponse.substring(ticketResponse.indexOf("***") - 6, ticketResponse.indexOf("***") + 8).trim { it <= ' ' }
                Log.e("CARD>", card!!)
            }
        } catch (e: Exception) {
            card = null
        }

        // Runs parseApproval again for tickets that reached this point. The text has not changed
        // since the first call, so the result is the same.
        parseApproval()

        try {
            if (ticketResponse.contains("REF:")){
                reference = ticketResponse.substring(ticketResponse.indexOf("REF:") + 4, ticketResponse.indexOf("REF:") + 10)
                Log.e("REF>", reference!!)
            }
            // "REFERENCIA.:" is 12 characters long, so +13 also skips one space. The 6-character
            // value then overrides any "REF:" match.
            if (ticketResponse.contains("REFERENCIA.:")){
                reference = ticketResponse.substring(ticketResponse.indexOf("REFERENCIA.:") + 13, ticketResponse.indexOf("REFERENCIA.:") + 19)
                Log.e("REF>", reference!!)
            }
        } catch (e: Exception) {
            reference = null
        }

        try {

            if (ticketResponse.contains("TRCE")){
                trace = ticketResponse.substring(ticketResponse.indexOf("TRCE") + 5, ticketResponse.indexOf("TRCE") + 11)
                Log.e("TRCE>", trace!!)
            }
            if (ticketResponse.contains("TRACE.:")){
                trace = ticketResponse.substring(ticketResponse.indexOf("TRACE.:") + 7, ticketResponse.indexOf("TRACE.:") + 13)
                Log.e("TRACE.:>", trace!!)
            }
        } catch (e: Exception) {
            trace = null
        }

        try {
            // "FECH" also matches "FECHA". Both variants end at +16. The bank marker skips 6
            // characters and keeps 10; other tickets skip 5 and keep 11. "F:" is used only when
            // "FECH" is absent.
            if (ticketResponse.contains("FECH")){
                date = if (ticketResponse.contains("BOD BANCO UNIVERSAL"))
                    ticketResponse.substring(ticketResponse.indexOf("FECH") + 6, ticketResponse.indexOf("FECH") + 16)
                else
                    ticketResponse.substring(ticketResponse.indexOf("FECH") + 5, ticketResponse.indexOf("FECH") + 16)
                Log.e("FECH>", date!!)
            }
            else if (ticketResponse.contains("F:")){
                date = ticketResponse.substring(ticketResponse.indexOf("F:") + 2, ticketResponse.indexOf("F:") + 10)
                Log.e("F:", date!!)
            }
        } catch (e: Exception) {
            date = null
        }

        try {
            // "HOR" gives 11 characters after the label and one separator. Any "H:" then overrides
            // it with 8 characters.
            if (ticketResponse.contains("HOR")){
                hour = ticketResponse.substring(ticketResponse.indexOf("HOR") + 4, ticketResponse.indexOf("HOR") + 15)
                Log.e("HORA>", hour!!)
            }
            if (ticketResponse.contains("H:")){
                hour = ticketResponse.substring(ticketResponse.indexOf("H:") + 2, ticketResponse.indexOf("H:") + 10)
                Log.e("H:>", hour!!)
            }
        } catch (e: Exception) {
            hour = null
        }

        try {
            if (ticketResponse.contains("AID:")){
                // Both AID labels are 4 characters long, so the same +4 to +18 window yields 14
                // characters. The dotted form wins when both appear.
                aid = ticketResponse.substring(ticketResponse.indexOf("AID:") + 4, ticketResponse.indexOf("AID:") + 18)
                Log.e("AID>", aid!!)
            }
            if (ticketResponse.contains("AID."))
            {
                aid = ticketResponse.substring(ticketResponse.indexOf("AID.") + 4, ticketResponse.indexOf("AID.") + 18)
                Log.e("AID>", aid!!)
            }

        } catch (e: Exception) {
            aid = null
        }

        try {
            if (ticketResponse.contains("TVR:"))
            {
                tvr = ticketResponse.substring(ticketResponse.indexOf("TVR:") + 4, ticketResponse.indexOf("TVR:") + 14)
                Log.e("TVR>", tvr!!)
            }
            if (ticketResponse.contains("TVR."))
            {
                tvr = ticketResponse.substring(ticketResponse.indexOf("TVR.") + 4, ticketResponse.indexOf("TVR.") + 14)
                Log.e("TVR>", tvr!!)
            }

        } catch (e: Exception) {
            tvr = null
        }

        try {
            // Three cryptogram labels are tried in turn, and the last one that matches wins. "AC
            // :" gives 16 characters, "AC:" gives 13, and "ARQC." gives 16.
            if (ticketResponse.contains("AC :")){
                ac = ticketResponse.substring(ticketResponse.indexOf("AC :") + 4, ticketResponse.indexOf("AC :") + 20)
                Log.e("AC>", ac!!)
            }
            if (ticketResponse.contains("AC:"))
            {
                ac = ticketResponse.substring(ticketResponse.indexOf("AC:") + 3, ticketResponse.indexOf("AC:") + 16)
                Log.e("AC>", ac!!)
            }
            if (ticketResponse.contains("ARQC."))
            {
                ac = ticketResponse.substring(ticketResponse.indexOf("ARQC.") + 5, ticketResponse.indexOf("ARQC.") + 21)
                Log.e("AC>", ac!!)
            }
        } catch (e: Exception) {
            ac = null
        }

        try {
            // The spaced label is preferred. Either way, 4 characters follow the label.
            if (ticketResponse.contains("TSI: ")){
                tsi = ticketResponse.substring(ticketResponse.indexOf("TSI: ") + 5, ticketResponse.indexOf("TSI: ") + 9)
                Log.e("TSI>", tsi!!)
            }
            else if (ticketResponse.contains("TSI:")){
                tsi = ticketResponse.substring(ticketResponse.indexOf("TSI:") + 4, ticketResponse.indexOf("TSI:") + 8)
                Log.e("TSI>", tsi!!)
            }
        } catch (e: Exception) {
            tsi = null
        }

        try {
            if (ticketResponse.contains("NA: ")){
                na = ticketResponse.substring(ticketResponse.indexOf("NA: ") + 4, ticketResponse.indexOf("NA: ") + 12)
                Log.e("NA>", na!!)
            }
        } catch (e: Exception) {
            na = null
        }

        // Runs after affiliate, date and hour are set, because parseClosureBlock builds its HTML
        // from them. If no block matches, it returns the current closure unchanged.
        closure = parseClosureBlock()

        // Runs last among the parsers because some of its branches append to a response that may
        // already hold the short result code.
        parseBankResponse()

        footer1 = "Punto de venta EXAMPLEPOS"
        Log.e("PIE>", footer1!!)
        footer2 = "www.examplepos.example"
        Log.e("PIE>", footer2!!)


    }

    /**
     * Builds closure HTML for one of two layouts. The first is a batch close with separate debit
     * and credit sections. The second is a single batch transmission. Any missing label makes
     * substring throw, and the method returns null. "CIERRE DE LOTE" without both terminal labels
     * falls through to return closure.
     */
    private fun parseClosureBlock():String?{
        try {


            if (ticketResponse.contains("CIERRE DE LOTE")) {
                if (ticketResponse.contains("TERM DEBITO") && ticketResponse.contains("TERM CREDITO")) {

                    var TD = ""
                    var ID = ""
                    var COMPD = ""
                    var ANULD = ""
                    var TG = ""

                    if (ticketResponse.contains("TERM DEBITO")) {
                        // The debit slice runs from the debit label up to the credit label. This
                        // keeps the "LOT.", "COMP DEB" and "ANUL DEB" searches from matching the
                        // credit section's copies.
                        val partD = ticketResponse.substring(ticketResponse.indexOf("TERM DEBITO"), ticketResponse.indexOf("TERM CREDITO"))
                        TD = partD.substring(partD.indexOf("TERM DEBITO") + 13, partD.indexOf("TERM DEBITO") + 21)
                        ID = partD.substring(partD.indexOf("LOT.") + 5, partD.indexOf("LOT.") + 11)
                        COMPD = partD.substring(partD.indexOf("COMP DEB") + 8, partD.indexOf("COMP DEB") + 35)
                        ANULD = partD.substring(partD.indexOf("ANUL DEB") + 8, partD.indexOf("ANUL DEB") + 35)
                        // The label "TOTAL GENERAL DEBITO        TOTALES" is 20 + 8 + 7 = 35
                        // characters, so the grand total is everything after offset 35.
                        TG = partD.substring(partD.indexOf("TOTAL GENERAL DEBITO        TOTALES") + 35)
                    }

                    var TC = ""
                    var IC = ""
                    var COMPC = ""
                    var ANULC = ""
                    var TGC = ""

                    if (ticketResponse.contains("TERM CREDITO")) {
                        // The credit slice ends at the store trailer marker. If the trailer is
                        // absent, substring throws and the whole block returns null.
                        val partC = ticketResponse.substring(ticketResponse.indexOf("TERM CREDITO"), ticketResponse.indexOf("...Punto de venta ALVIVEL..."))
                        TC = partC.substring(partC.indexOf("TERM CREDITO") + 13, partC.indexOf("TERM CREDITO") + 22)
                        IC = partC.substring(partC.indexOf("LOT.") + 5, partC.indexOf("LOT.") + 11)
                        COMPC = partC.substring(partC.indexOf("COMP CRD") + 8, partC.indexOf("COMP CRD") + 35)
                        ANULC = partC.substring(partC.indexOf("ANUL CRD") + 8, partC.indexOf("ANUL CRD") + 35)
                        // The credit label has one more letter than the debit one: 21 + 8 + 7 = 36
                        // characters.
                        TGC = partC.substring(partC.indexOf("TOTAL GENERAL CREDITO        TOTALES") + 36)
                    }

                    return "<strong>AFILIADO: </strong>$affiliate" +
                            "<br/><strong>FECHA: </strong>$date $hour" +
                            "<strong><div style=\"text-align: center\">TOTALES DEBITO</div></strong><strong>TERMINAL DE DEBITO: </strong>$TD" +
                            "<br/><strong>LOTE: </strong>$ID" +
                            "<br/><strong>COMPRAS: </strong>$COMPD" +
                            "<br/><strong>ANULACIONES: </strong>$ANULD" +
                            "<strong><div style=\"text-align: center\">TOTAL GENERAL DE DEBITO<br/> $TG</strong></div>" +
                            "<br/><strong><div style=\"text-align: center\">TOTALES CREDITO</div></strong><strong>TERMINAL DE CREDITO: </strong>$TC" +
                            "<br/><strong>LOTE: </strong>$IC" +
                            "<br/><strong>COMPRAS: </strong>$COMPC" +
                            "<br/><strong>ANULACIONES: </strong>$ANULC" +
                            "<strong><div style=\"text-align: center\">TOTAL GENERAL DE CREDITO<br/> $TGC</strong></div>"

                }
            } else if (ticketResponse.contains("TRANSMISION DE LOTE")){

                // In the transmission layout every label is searched in the full text. The first
                // occurrence of "COMP", "ANUL" and "LOT." wins, and each field is read as a
                // fixed-width cut.
                val TD = ticketResponse.substring(ticketResponse.indexOf("TERM. ") + 6, ticketResponse.indexOf("TERM. ") + 14)
                val ID = ticketResponse.substring(ticketResponse.indexOf("LOT.") + 5, ticketResponse.indexOf("LOT.") + 11)
                val COMPD = ticketResponse.substring(ticketResponse.indexOf("COMP") + 4, ticketResponse.indexOf("COMP") + 35)
                val ANULD = ticketResponse.substring(ticketResponse.indexOf("ANUL") + 4, ticketResponse.indexOf("ANUL") + 35)
                // The total is the trimmed text between the end of "TOTAL GENERAL" (13 characters)
                // and the trailer marker.
                val TG = ticketResponse.substring(ticketResponse.indexOf("TOTAL GENERAL") + 13, ticketResponse.indexOf("...Punto de venta ALVIVEL...")).trim { it <= ' ' }

                return "<strong>FECHA: </strong>$date $hour" +
                        "<br/><strong>TERMINAL DE DEBITO: </strong>$TD" +
                        "<br/><strong>LOTE: </strong>$ID" +
                        "<strong><div style=\"text-align: center\">TOTALES DEBITO</div></strong><strong>COMPRAS DE DEBITO: </strong>$COMPD" +
                        "<br/><strong>ANULACIONES DE DEBITO: </strong>$ANULD" +
                        "<strong><div style=\"text-align: center\">TOTAL GENERAL DE DEBITO<br/> $TG</strong></div>"


            }

        }catch (e:Exception){
            return null
        }
        return closure
    }

    /**
     * Chooses the first matching layout in this order: bank marker, "00, APROBADO", "APROBADO
     * CODIGO: 00", "NO APROBADO CODIGO:", app rejection, then trailer fallback. The approval
     * branches add to any existing response; the others replace it. If response is still null at
     * the log call, the non-null assertion throws and the catch leaves response null.
     */
    private fun parseBankResponse() {
        try {
            if (ticketResponse.contains("BOD BANCO UNIVERSAL")) {
                if (ticketResponse.contains("MONTO Bs.")) {
                    // The message runs from the amount label up to the trailer marker. It is shown
                    // with the approval or the rejection line appended.
                    var message = ticketResponse.substring(ticketResponse.indexOf("MONTO Bs."), ticketResponse.indexOf("...Punto de venta ALVIVEL..."))
                    response = message.trim { it <= ' ' } + "<br/>00, APROBADO"
                } else if (ticketResponse.contains("NO AUT")) {
                    var message = ticketResponse.substring(ticketResponse.indexOf("NO AUT"), ticketResponse.indexOf("...Punto de venta ALVIVEL..."))
                    response = message.trim { it <= ' ' } + "<br/>RECHAZADO"
                }

            } else if (ticketResponse.contains("00, APROBADO")) {
                if (ticketResponse.contains("ME OBLIGO A PAGAR AL BANCO")) {
                    if (response == null) {
                        response = ""
                    }
                    response += "ME OBLIGO A PAGAR AL BANCO <br/>EL MONTO DE ESTA NOTA DE CONSUMO<br/>"
                }
                if (ticketResponse.contains("AID:") && ticketResponse.contains("MONTO Bs.")) {
                    if (response == null) {
                        response = ""
                    }
                    // This cut needs "AID:" to come after "MONTO Bs.". Otherwise the end index is
                    // smaller than the start, substring throws, and response becomes null.
                    var message = ticketResponse.substring(ticketResponse.indexOf("MONTO Bs."), ticketResponse.indexOf("AID:"))
                    response += message.trim { it <= ' ' } + "<br/>00, APROBADO"
                }
            } else if (ticketResponse.contains("APROBADO CODIGO: 00")) {
                if (ticketResponse.contains("FIRMA:")) {
                    if (response == null) {
                        response = ""
                    }
                    response += "ME OBLIGO A PAGAR AL BANCO<br/>EMISOR DE ESTA TARJETA EL MONTO<br/>DE ESTA NOTA DE CONSUMO<br/>"
                }
                if (ticketResponse.contains("MONTO Bs.")) {
                    if (response == null) {
                        response = ""
                    }
                    // Takes everything from the amount label to the end of the ticket. It then
                    // adds HTML emphasis and line breaks. The replacements drop the signature and
                    // ID lines only when they carry exactly 29 underscores.
                    response += ticketResponse.substring(ticketResponse.indexOf("MONTO Bs."))
                    response = response!!.replace("MONTO Bs.", "<big>MONTO Bs.</big>")
                    response = response!!.replace("APROBADO CODIGO:", "<br/>APROBADO CODIGO:")
                    response = response!!.replace("TRANRED", "<br/>TRANRED")
                    response = response!!.replace("FIRMA:_____________________________", "")
                    response = response!!.replace("C.I. :_____________________________", "")
                }

            } else if (ticketResponse.contains("NO APROBADO CODIGO:")) {
                if (response == null) {
                    response = ""
                }
                response += ticketResponse.substring(ticketResponse.indexOf("NO APROBADO CODIGO"))
                response = response!!.replace("NO APROBADO CODIGO", "<big>NO APROBADO CODIGO</big>")
                response = response!!.replace("TRANRED", "<br/>TRANRED")
                response = response!!.replace("FIRMA:_____________________________", "")
                response = response!!.replace("C.I. :_____________________________", "")
            }
            else if(ticketResponse.contains("RECHAZADA A NIVEL DE APP")){
                // The rejection text is shown as it is, with no HTML added.
                response = ticketResponse
            }
            else if (ticketResponse.contains("...Punto de venta ALVIVEL...")) {
                // The fallback takes the text that ends 3 characters before the trailer marker and
                // starts 38 before it. That is a 35-character window, trimmed. A marker fewer than
                // 38 characters from the start gives a negative index, and response becomes null.
                var message = ticketResponse.substring(ticketResponse.indexOf("...Punto de venta ALVIVEL...") - 38, ticketResponse.indexOf("...Punto de venta ALVIVEL...") - 3)
                response = message.trim { it <= ' ' }
            }

            Log.e("RESPONSE>", response!!)
        } catch (e: Exception) {
            response = null
        }
    }

    /**
     * getDir creates the directory if it is missing. deleteRecursively then removes the directory
     * and every file inside it. A later getDir call with the same name recreates it empty.
     */
    fun clearSignatures(context: Context){
        try {
            val cw = ContextWrapper(context)
            val directory = cw.getDir("alvivel-signatures", Context.MODE_PRIVATE)
            if (directory.exists() && directory.isDirectory) {
                directory.deleteRecursively()
            }
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
    }
}
