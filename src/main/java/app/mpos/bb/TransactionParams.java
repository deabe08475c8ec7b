/*
 * Builds the two parameter tables handed to the card reader: one for a payment with a formatted
 * amount, and one for configuring the card check. Each call returns a fresh Hashtable filled from
 * fixed enum constants and strings, so callers can change it without affecting later calls. The
 * shared INSTANCE holds no mutable state.
 */
package app.mpos.bb;

import app.util.encoding.TlvEncoder;

import app.device.wisepos.t5;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.Locale;

/*
 * Propósito: objeto único que proporciona valores por defecto para los
 * parámetros de transacción que se entregan al lector.
 */
@SuppressWarnings("ALL")
public final class TransactionParams {

    public static final TransactionParams INSTANCE = new TransactionParams();

    private static final t5.q0 transactionType = t5.q0.VOID;
    private static final t5.m[] currencyCharacters = new t5.m[]{
            t5.m.B,
            t5.m.S,
            t5.m.DOT
    };
    private static final t5.u emvOption = t5.u.START;
    private static final t5.h_2 checkCardMode = t5.h_2.INSERT;
    private TransactionParams() {}

    public final Hashtable<String, Object> buildPaymentParams(final String amount) {

        Hashtable<String, Object> result = new Hashtable<>();

        String amountValue = amount;
        // Padding keeps the insert index non-negative: without it a one-digit amount gives
        // length() - 2 = -1 and insert throws; a null amount throws at length().
        if (amount.length() < 3) {
            // Completa con "0" hasta tener al menos 3 dígitos.
            amountValue = TlvEncoder.padLeft(amount, (3 - amount.length()), "0");
        }

        // Inserta el punto decimal antes de los dos últimos dígitos.
        StringBuilder sb = new StringBuilder(amountValue);
        // For example "12345" becomes "123.45"; the characters are not checked, so anything passes
        // through.
        sb.insert(amountValue.length() - 2, ".");
        String formatted = sb.toString();

        result.put("amount", formatted);
        result.put("cashbackAmount", "");
        result.put("transactionType", transactionType);
        result.put("currencyCode", "928");
        result.put("currencyCharacters", currencyCharacters);

        return result;
    }

    public final Hashtable<String, Object> buildConfigParams() {
        Hashtable<String, Object> result = new Hashtable<>();

        result.put("transactionType", transactionType);
        result.put("emvOption", emvOption);
        result.put("checkCardMode", checkCardMode);
        result.put("checkCardTimeout", "12");
        result.put("onlineProcessTimeout", "60");
        // The clock is read on every call, giving a 12-character yyMMddHHmmss stamp in the default
        // time zone; Locale.US keeps the digits ASCII.
        result.put("terminalTime", new SimpleDateFormat("yyMMddHHmmss", Locale.US).format(Calendar.getInstance().getTime()));

        return result;
    }
}
