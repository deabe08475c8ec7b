/*
 * Stand-in for the transaction host behind each device's transactionURL (POST /mpos/<serial>, text/plain TLV hex).
 * It reads what the app sends (DF8330 message type, DF834F/DF826E serial, DF836C account, DF8331 reference, 9F02
 * amount, 5A/57 card), authorises purchases against the cards' balances in the stand-in's state, applies
 * confirmations, reversals, voids and batch closure to that state, and answers "8A02"+code, "DF832A" and the ticket
 * text laid out with the labels the app's Ticket parser cuts at.
 */
package standin.backend;

import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class TransactionHost {

    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss");
    private static final Map<String, String> TEXTS = Map.of(
            "12", "TRANSACCION INVALIDA", "13", "MONTO INVALIDO", "14", "TARJETA INVALIDA",
            "25", "TRANSACCION NO ENCONTRADA", "51", "FONDOS INSUFICIENTES", "58", "TERMINAL NO AUTORIZADO",
            "91", "HOST NO DISPONIBLE");
    private static final String FOOTER = "...Punto de venta ALVIVEL...";

    private final State state;

    TransactionHost(State state) {
        this.state = state;
    }

    String handle(String urlSerial, String body) {
        Map<String, String> tlv = parse(body.trim().toUpperCase());
        String serial = tlv.containsKey("DF834F") ? text(tlv.get("DF834F")) : tlv.containsKey("DF826E") ? text(tlv.get("DF826E")) : urlSerial;
        State.Device d = state.device(serial);
        if (d == null || !serial.equals(urlSerial)) return refuse(null, "58");
        if (!d.hostActive) return refuse(d, "91");
        String pan = pan(tlv);
        switch (String.valueOf(tlv.get("DF8330"))) {
            case "0200": return purchase(d, tlv, pan);
            case "0620": return followUp(d, tlv, pan, false);
            case "0420": return followUp(d, tlv, pan, true);
            case "0320": return reply("00", header(d, "DECLINACION REGISTRADA"));
            case "0222": return pan == null ? management(d, tlv) : voidPurchase(d, tlv, pan);
            case "0840": return reply("00", header(d, "INICIALIZACION") + "AFIL:" + fixed(d.merchant, 10) + "\n" + stamp(LocalDateTime.now()) + "\n00, APROBADO\n" + FOOTER);
            case "0500": return reply("00", close(d, "POS"));
            default: return refuse(d, "12");
        }
    }

    private String purchase(State.Device d, Map<String, String> tlv, String pan) {
        long cents = amount(tlv);
        if (pan == null || cents <= 0) return refuse(d, "13");
        State.Card card = state.card(pan);
        LocalDateTime now = LocalDateTime.now();
        State.Txn t = newTxn(d, "0", account(tlv), cents, pan, now);
        if (card == null) {
            t.respuesta = "14";
        } else if (card.balance < cents) {
            t.respuesta = "51";
        } else {
            t.respuesta = "00";
            card.balance -= cents;
        }
        t.status = t.respuesta.equals("00") ? "PENDING" : "DECLINED";
        d.batch.add(t);
        return reply(t.respuesta, ticket(d, t, "COMPRA", tlv, now));
    }

    /** 0620 confirms, 0420 reverses the newest pending purchase of this card and amount. */
    private String followUp(State.Device d, Map<String, String> tlv, String pan, boolean reversal) {
        long cents = amount(tlv);
        for (int i = d.batch.size() - 1; i >= 0; i--) {
            State.Txn t = d.batch.get(i);
            if (t.transactionType.equals("0") && "PENDING".equals(t.status) && (pan == null || t.pan.equals(pan)) && (cents == 0 || cents == t.cents)) {
                if (reversal) {
                    t.status = "REVERSED";
                    t.transactionType = "1";
                    State.Card card = state.card(pan);
                    if (card != null) card.balance += t.cents;
                } else {
                    t.status = "CONFIRMED";
                }
                return reply("00", header(d, reversal ? "REVERSO APLICADO" : "CONFIRMACION") + "REF:" + t.reference);
            }
        }
        // A reversal of a purchase the host never approved has nothing to undo.
        return reversal ? reply("00", header(d, "SIN TRANSACCION QUE REVERSAR")) : refuse(d, "25");
    }

    private String voidPurchase(State.Device d, Map<String, String> tlv, String pan) {
        String reference = tlv.get("DF8331");
        State.Txn original = null;
        for (State.Txn t : d.batch) {
            if (t.transactionType.equals("0") && t.reference.equals(reference) && ("PENDING".equals(t.status) || "CONFIRMED".equals(t.status))) original = t;
        }
        if (original == null) return refuse(d, "25");
        if (!original.pan.equals(pan)) return refuse(d, "14");
        if (amount(tlv) != original.cents) return refuse(d, "13");
        original.status = "VOIDED";
        State.Card card = state.card(pan);
        if (card != null) card.balance += original.cents;
        LocalDateTime now = LocalDateTime.now();
        State.Txn v = newTxn(d, "1", original.accountType, original.cents, pan, now);
        v.respuesta = "00";
        v.status = "VOID";
        v.original = original.reference;
        d.batch.add(v);
        return reply("00", ticket(d, v, "ANULACION", tlv, now));
    }

    /** 0222 without card data: amount 1 is the echo test, amount 2 the technical management message. */
    private String management(State.Device d, Map<String, String> tlv) {
        long cents = amount(tlv);
        if (cents != 1 && cents != 2) return refuse(d, "12");
        return reply("00", header(d, cents == 1 ? "PRUEBA DE COMUNICACION" : "GESTION TECNICA") + "AFIL:" + fixed(d.merchant, 10)
                + "\n" + stamp(LocalDateTime.now()) + "\n00, APROBADO\n" + FOOTER);
    }

    /** Moves the open batch into the history and returns the closure ticket. */
    String close(State.Device d, String actor) {
        LocalDateTime now = LocalDateTime.now();
        String number = String.format("%06d", d.batchNumber);
        long[] debit = totals(d.batch, true), credit = totals(d.batch, false);
        String ticket = header(d, "CIERRE DE LOTE") + "AFIL:" + fixed(d.merchant, 10) + "\n" + stamp(now) + "\n"
                + "TERM DEBITO: " + fixed(d.debitTerminal, 8) + "\nLOT. " + number + "\n"
                + "COMP DEB" + column(debit[0], debit[1]) + "\nANUL DEB" + column(debit[2], debit[3]) + "\n"
                + "TOTAL GENERAL DEBITO        TOTALES" + column(debit[0] + debit[2], debit[1] - debit[3]) + "\n\n"
                + "TERM CREDITO: " + fixed(d.creditTerminal, 8) + "\nLOT. " + number + "\n"
                + "COMP CRD" + column(credit[0], credit[1]) + "\nANUL CRD" + column(credit[2], credit[3]) + "\n"
                + "TOTAL GENERAL CREDITO        TOTALES" + column(credit[0] + credit[2], credit[1] - credit[3]) + "\n\n"
                + FOOTER;
        State.ClosedBatch closed = new State.ClosedBatch();
        closed.number = number;
        closed.date = now.format(DATE_TIME);
        closed.actor = actor;
        closed.transactions = d.batch;
        d.history.add(closed);
        d.batch = new ArrayList<>();
        d.batchNumber++;
        return ticket;
    }

    /** {purchase count, purchase cents, annulment count, annulment cents} of the debit or credit transactions. */
    static long[] totals(List<State.Txn> txns, boolean debit) {
        long[] sums = new long[4];
        for (State.Txn t : txns) {
            if (debit == t.accountType.equals("3")) continue;
            if ("VOID".equals(t.status)) {
                sums[2]++;
                sums[3] += t.cents;
            } else if ("PENDING".equals(t.status) || "CONFIRMED".equals(t.status) || "VOIDED".equals(t.status)) {
                sums[0]++;
                sums[1] += t.cents;
            }
        }
        return sums;
    }

    /** Reverses every purchase still waiting for its confirmation; returns how many. */
    int reversePending(State.Device d) {
        int count = 0;
        for (State.Txn t : d.batch) {
            if ("PENDING".equals(t.status)) {
                t.status = "REVERSED";
                t.transactionType = "1";
                State.Card card = state.card(t.pan);
                if (card != null) card.balance += t.cents;
                count++;
            }
        }
        return count;
    }

    private State.Txn newTxn(State.Device d, String type, String account, long cents, String pan, LocalDateTime now) {
        State.Txn t = new State.Txn();
        t.transactionType = type;
        t.accountType = account;
        t.cents = cents;
        t.pan = pan;
        t.card = mask(pan);
        t.date = now.format(DATE_TIME);
        t.reference = String.format("%06d", d.nextReference++);
        t.approval = String.format("%06d", (Long.parseLong(t.reference) * 7919 + Long.parseLong(pan.substring(pan.length() - 4))) % 1000000);
        return t;
    }

    private String ticket(State.Device d, State.Txn t, String title, Map<String, String> tlv, LocalDateTime now) {
        boolean approved = t.respuesta.equals("00");
        StringBuilder s = new StringBuilder(header(d, title + (t.accountType.equals("3") ? " CREDITO" : " DEBITO")));
        s.append("AFIL:").append(fixed(d.merchant, 10)).append(" TER.").append(fixed(t.accountType.equals("3") ? d.creditTerminal : d.debitTerminal, 8)).append('\n');
        s.append(stamp(now)).append('\n');
        s.append("LOT:").append(String.format("%06d", d.batchNumber)).append('\n');
        s.append("TARJ: ").append(t.card).append('\n');
        s.append("REF:").append(t.reference);
        if (approved) s.append(" APROB. ").append(t.approval);
        s.append('\n');
        if (t.original != null) s.append("DOC.ORIGINAL ").append(t.original).append('\n');
        s.append("MONTO Bs. ").append(ves(t.cents)).append('\n');
        if (approved) {
            s.append("AID:").append(aid(tlv, t.pan)).append('\n');
            s.append("TVR:").append(tlv.getOrDefault("95", "0000000000")).append(" TSI:").append(tlv.getOrDefault("9B", "0000")).append('\n');
            s.append("ARQC.").append(tlv.getOrDefault("9F26", "0000000000000000")).append('\n');
            s.append("00, APROBADO\n");
            if (t.transactionType.equals("0")) s.append("ME OBLIGO A PAGAR AL BANCO EMISOR DE ESTA TARJETA EL MONTO DE ESTA NOTA DE CONSUMO\n");
        } else {
            s.append("NO APROBADO CODIGO: ").append(t.respuesta).append('\n').append(TEXTS.get(t.respuesta)).append('\n');
        }
        return s.append(FOOTER).toString();
    }

    private String refuse(State.Device d, String code) {
        String head = d == null ? "TRANSACCION RECHAZADA\n" : header(d, "TRANSACCION RECHAZADA");
        return reply(code, head + "NO APROBADO CODIGO: " + code + "\n" + TEXTS.get(code) + "\n" + FOOTER);
    }

    private static String reply(String code, String ticket) {
        return "8A02" + hex(code.getBytes(StandardCharsets.US_ASCII)) + "DF832A" + ticket;
    }

    private static String header(State.Device d, String title) {
        return d.bankName + "\n" + d.name + "\nRIF " + d.deviceRif + "\n" + d.deviceAdress + "\n" + title + "\n";
    }

    private static String stamp(LocalDateTime now) {
        return "F:" + now.format(DateTimeFormatter.ofPattern("dd/MM/yy")) + " H:" + now.format(DateTimeFormatter.ofPattern("HH:mm:ss"));
    }

    private static String column(long count, long cents) {
        return String.format("%6s%21s", String.format("%04d", count), "Bs. " + ves(cents));
    }

    private static String fixed(String s, int width) {
        return String.format("%-" + width + "." + width + "s", s == null ? "" : s);
    }

    static String ves(long cents) {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator(',');
        symbols.setGroupingSeparator('.');
        return new DecimalFormat("#,##0.00", symbols).format(cents / 100.0);
    }

    /** The card as the app masks it for its queries: first 8 digits, "XX-XXXX", last 4. */
    static String mask(String pan) {
        return pan.substring(0, 8) + "XX-XXXX" + pan.substring(pan.length() - 4);
    }

    private static String aid(Map<String, String> tlv, String pan) {
        if (tlv.containsKey("4F")) return tlv.get("4F");
        if (tlv.containsKey("84")) return tlv.get("84");
        return pan.startsWith("4") ? "A0000000031010" : pan.startsWith("5") ? "A0000000041010" : "A0000000000000";
    }

    /** DF836C account code to the account type the app's reports show: none (credit) "3", savings "2", checking "1", main "0". */
    private static String account(Map<String, String> tlv) {
        String code = tlv.get("DF836C");
        return code == null || code.equals("00") ? "3" : code.equals("01") ? "2" : code.equals("02") ? "1" : "0";
    }

    private static long amount(Map<String, String> tlv) {
        String bcd = tlv.get("9F02");
        return bcd == null || !bcd.matches("\\d+") ? 0 : Long.parseLong(bcd);
    }

    private static String pan(Map<String, String> tlv) {
        String pan = tlv.get("5A");
        if (pan == null && tlv.containsKey("57")) pan = tlv.get("57").split("D")[0];
        if (pan == null) return null;
        pan = pan.replaceAll("F+$", "");
        return pan.length() >= 12 ? pan : null;
    }

    /** Flat BER-TLV: tag (multi-byte when the low five bits are all set), BER length, value. Later tags win. */
    static Map<String, String> parse(String hex) {
        Map<String, String> out = new HashMap<>();
        int i = 0;
        while (i + 4 <= hex.length()) {
            int start = i;
            int b = Integer.parseInt(hex.substring(i, i += 2), 16);
            if ((b & 0x1F) == 0x1F) {
                while ((Integer.parseInt(hex.substring(i, i += 2), 16) & 0x80) != 0) { }
            }
            String tag = hex.substring(start, i);
            int len = Integer.parseInt(hex.substring(i, i += 2), 16);
            if (len > 0x80) {
                int n = len & 0x7F;
                len = Integer.parseInt(hex.substring(i, i += 2 * n), 16);
            }
            out.put(tag, hex.substring(i, Math.min(hex.length(), i += 2 * len)));
        }
        return out;
    }

    private static String text(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private static String hex(byte[] bytes) {
        StringBuilder s = new StringBuilder();
        for (byte b : bytes) s.append(String.format("%02X", b));
        return s.toString();
    }
}
