/*
 * Stand-in for the backend's database: the users, devices, cards, batches, registrations and billing records the
 * backend server keeps. Seeded from backend-data.json (on the class path next to this class); held in memory only.
 * Tests may read and change any field (e.g. add a ReceivedPayment to make a billing payment "paid").
 */
package standin.backend;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class State {

    /** Lowest application version the backend accepts (login and registrationinformation compute appValid from it). */
    public String minAppVersion;
    public Rate rate;
    public String dukptPek;
    public List<User> users = new ArrayList<>();
    public List<Device> devices = new ArrayList<>();
    public List<Card> cards = new ArrayList<>();
    /** Banks offered for debt payments. */
    public List<Bank> banks = new ArrayList<>();
    public List<Activity> comercialActivities = new ArrayList<>();
    public DevicePrice devicePrice;
    public List<Aggregate> aggregates = new ArrayList<>();
    /** Unassigned devices held at aggregates, ready to be joined to a merchant by "marriage". */
    public List<StockDevice> stock = new ArrayList<>();
    public List<ErrorCode> errorCodes = new ArrayList<>();
    public List<Registration> registrations = new ArrayList<>();
    /** Payments the bank has reported as received. Empty in the data file: billing answers "unpaid" until a test adds one. */
    public List<ReceivedPayment> receivedPayments = new ArrayList<>();
    public int nextAffiliate = 1;

    public static final class Rate { public String code; public String amount; }

    public static final class User {
        public String rif, username, password;
        /** Serials of this user's devices. */
        public List<String> devices = new ArrayList<>();
    }

    public static final class DeviceConfiguration { public String dukptKey, eftsecEnabled, kin, applicationVersion; }

    public static final class Device {
        public String serial, name, deviceRif, deviceAdress, status, idModel, bankName, bankType, merchant;
        public boolean bankRIF;
        public String creditTerminal, debitTerminal, statusTxt, affName, affAddress, affMessage;
        public boolean dollarEnable = true;
        public int affProcess;
        public DeviceConfiguration configuration;
        /** Amount owed by the device's merchant, as shown to the app (e.g. "25,00"). */
        public String debt = "0,00";
        /** The host refuses every message of a device that is not active (answer "91"). */
        public boolean hostActive = true;
        public int batchNumber = 1;
        public int nextReference = 1;
        /** The open batch. */
        public List<Txn> batch = new ArrayList<>();
        /** Closed batches, oldest first. */
        public List<ClosedBatch> history = new ArrayList<>();
    }

    public static final class Card {
        public String pan;
        /** Available balance in cents; purchases above it are declined ("51"). */
        public long balance;
    }

    public static final class Txn {
        /** "0" purchase, "1" annulment or reversed purchase. */
        public String transactionType;
        /** "0" unspecified/main, "1" checking, "2" savings, "3" credit. */
        public String accountType;
        public long cents;
        public String date, reference, card, pan, respuesta, approval;
        /** PENDING (approved, not yet confirmed), CONFIRMED, REVERSED, VOIDED, DECLINED; VOID for an annulment record. */
        public String status;
        /** Reference of the purchase an annulment undoes. */
        public String original;
    }

    public static final class ClosedBatch {
        public String number, date, actor;
        public List<Txn> transactions = new ArrayList<>();
    }

    public static final class Bank { public String name, aba; }

    public static final class Activity { public String code, name; }

    /** Device price in dollars; the Bs amount is computed with the rate. */
    public static final class DevicePrice { public String code, description, price; }

    public static final class Aggregate {
        public String code, name, address, phone, idState, stateName, idMunicipality, municipalityName;
    }

    public static final class StockDevice { public String serial, idModel, aggregate; }

    /** A code the error report may send, and what the backend does for it: "closure" or "reverse". */
    public static final class ErrorCode { public String code, action; }

    public static final class Registration {
        public String commerceRif, commerceName, commerceAddress, clientName, clientCI, clientEmail, commerceAccount;
        /** Serial of the device record that stands for this merchant until a real device is joined. */
        public String serial;
    }

    public static final class ReceivedPayment {
        public String phone, bank, date;

        public ReceivedPayment() {
        }

        public ReceivedPayment(String phone, String bank, String date) {
            this.phone = phone;
            this.bank = bank;
            this.date = date;
        }
    }

    static State load() {
        try (Reader reader = new InputStreamReader(State.class.getResourceAsStream("backend-data.json"), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, State.class);
        } catch (Exception e) {
            throw new IllegalStateException("backend-data.json not readable", e);
        }
    }

    public Device device(String serial) {
        for (Device d : devices) if (d.serial.equals(serial)) return d;
        return null;
    }

    public Card card(String pan) {
        for (Card c : cards) if (c.pan.equals(pan)) return c;
        return null;
    }

    public Registration registration(String rif) {
        for (Registration r : registrations) if (r.commerceRif.equalsIgnoreCase(rif)) return r;
        return null;
    }

    /** Finds and removes the received payment matching what the app reported; null when the bank has none. */
    ReceivedPayment takePayment(String phone, String bank, String date) {
        for (ReceivedPayment p : receivedPayments) {
            if (same(p.phone, phone) && same(p.bank, bank) && same(p.date, date)) {
                receivedPayments.remove(p);
                return p;
            }
        }
        return null;
    }

    /** Compares the digits of both texts when both have digits (so "0414-1234567" matches "04141234567"), else the texts. */
    private static boolean same(String a, String b) {
        if (a == null || b == null) return false;
        String da = a.replaceAll("\\D", ""), db = b.replaceAll("\\D", "");
        return !da.isEmpty() && !db.isEmpty() ? da.equals(db) : a.trim().equalsIgnoreCase(b.trim());
    }
}
