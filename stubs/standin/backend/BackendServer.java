/*
 * Stand-in for the backend server the app talks to: the REST API at the address ApiModule reads from the system
 * property alvivel.api.url (login, devices, transactions, batches, debt and payment, error report, registration),
 * and the transaction host at each device's transactionURL (<base>/mpos/<serial>, see TransactionHost).
 * A plain JDK HTTP server on 127.0.0.1 answering from what it is sent and from its in-memory State, which is seeded
 * from backend-data.json. Billing (debt "payment", registration "payment2") answers unpaid unless the bank has
 * reported the payment: only a test adds such a record (state().receivedPayments).
 */
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {

    private final State state = State.load();
    private final TransactionHost host = new TransactionHost(state);
    private final Gson gson = new Gson();
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend-standin");
        t.setDaemon(true);
        return t;
    });

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    /** Starts a server seeded from the data file; port 0 takes a free port. */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public State state() {
        return state;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String reply;
        String contentType = "application/json; charset=utf-8";
        try {
            String[] path = exchange.getRequestURI().getPath().substring(1).split("/");
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String method = exchange.getRequestMethod();
            synchronized (state) {
                if (method.equals("POST") && path.length == 2 && path[0].equals("mpos")) {
                    contentType = "text/plain; charset=utf-8";
                    reply = host.handle(path[1], body);
                } else {
                    Object answer = route(method, path, query(exchange.getRequestURI().getRawQuery()), body);
                    if (answer == null) status = 404;
                    reply = gson.toJson(answer != null ? answer : map("error", "no such endpoint: " + method + " " + exchange.getRequestURI()));
                }
            }
        } catch (Exception e) {
            status = 500;
            reply = gson.toJson(map("error", String.valueOf(e)));
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private Object route(String method, String[] p, Map<String, String> q, String body) {
        JsonObject b = body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        if (method.equals("POST") && p.length == 1) {
            switch (p[0]) {
                case "login": return login(b);
                case "payment": return payment(b);
                case "errorSolution": return errorSolution(b);
                case "affiliate2": return affiliate(b);
                case "payment2": return registrationPayment(b);
                case "marriage": return marriage(b);
                default: return null;
            }
        }
        if (!method.equals("GET")) return null;
        if (p.length == 1 && p[0].equals("registrationinformation")) return registrationInformation(q);
        if (p.length == 1 && p[0].equals("aggregateInventory")) return aggregateInventory();
        if (!p[0].equals("devices") || p.length < 2) return null;
        State.Device d = state.device(p[1]);
        if (d == null) return fail("-1", "Dispositivo no registrado: " + p[1]);
        if (p.length == 2) return ok("ok", deviceJson(d));
        switch (p[2]) {
            case "transactions": return transactions(d, q.get("card"));
            case "batches": return batches(d);
            case "batch": return batch(d);
            case "debt": return ok("", map("amount", d.debt, "banks", state.banks));
            default: return null;
        }
    }

    private Object login(JsonObject b) {
        String rif = str(b, "rif"), username = str(b, "username"), password = str(b, "password"), serial = str(b, "serial");
        State.User user = null;
        for (State.User u : state.users) {
            boolean rifMatches = rif == null || u.rif.equalsIgnoreCase(rif);
            // Without a username the user is known by RIF and by one of its devices' serial.
            if (username != null ? u.username.equals(username) && u.password.equals(password) && rifMatches
                    : rif != null && rifMatches && u.devices.contains(serial)) user = u;
        }
        if (user == null) return fail("-1", "Usuario o clave invalidos");
        List<Object> devices = new ArrayList<>();
        for (String s : user.devices) {
            if (s.equals(serial)) devices.add(0, deviceJson(state.device(s)));
            else devices.add(deviceJson(state.device(s)));
        }
        return ok("ok", map(
                "userData", map("rif", user.rif, "username", user.username, "token", UUID.randomUUID().toString(), "devices", devices),
                "configuration", map("rate", map("code", state.rate.code, "amount", state.rate.amount),
                        "appValid", appValid(str(b, "applicationVersion")), "dukptPek", state.dukptPek)));
    }

    private Map<String, Object> deviceJson(State.Device d) {
        String url = baseUrl() + "mpos/" + d.serial;
        State.DeviceConfiguration c = d.configuration;
        return map("serial", d.serial, "name", d.name, "deviceRif", d.deviceRif, "deviceAdress", d.deviceAdress,
                "status", d.status, "idModel", d.idModel, "bankName", d.bankName, "bankRIF", d.bankRIF, "bankType", d.bankType,
                "merchant", d.merchant, "creditTerminal", d.creditTerminal, "debitTerminal", d.debitTerminal, "transactionURL", url,
                "configuration", map("dukptKey", c.dukptKey, "eftsecEnabled", c.eftsecEnabled, "kin", c.kin,
                        "applicationVersion", c.applicationVersion, "transactionURL", url),
                "dollarEnable", d.dollarEnable, "statusTxt", d.statusTxt, "affProcess", d.affProcess,
                "affName", d.affName, "affAddress", d.affAddress, "affMessage", d.affMessage);
    }

    /** Newest first, at most 10; with a masked card, the open batch's transactions of that card. */
    private Object transactions(State.Device d, String card) {
        List<State.Txn> all = new ArrayList<>();
        for (State.ClosedBatch closed : d.history) all.addAll(closed.transactions);
        all.addAll(d.batch);
        List<Object> out = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0 && out.size() < 10; i--) {
            State.Txn t = all.get(i);
            if (card != null && (!t.card.equals(card) || !d.batch.contains(t))) continue;
            out.add(map("transactionType", t.transactionType, "accountType", t.accountType, "amount", decimal(t.cents),
                    "date", t.date, "reference", t.reference, "card", t.card, "respuesta", t.respuesta));
        }
        return out.isEmpty() ? fail("-1", "sin datos") : ok("ok", map("transactions", out));
    }

    private Object batches(State.Device d) {
        List<Object> out = new ArrayList<>();
        for (int i = d.history.size() - 1; i >= 0; i--) {
            State.ClosedBatch closed = d.history.get(i);
            long[] debit = TransactionHost.totals(closed.transactions, true), credit = TransactionHost.totals(closed.transactions, false);
            out.add(map("number", closed.number, "amount", decimal(debit[1] - debit[3] + credit[1] - credit[3]),
                    "date", closed.date, "actor", closed.actor));
        }
        return out.isEmpty() ? fail("-1", "sin datos") : ok("ok", map("batches", out));
    }

    /** The open batch's totals: transactionType "0" debit, "1" credit. */
    private Object batch(State.Device d) {
        List<Object> out = new ArrayList<>();
        for (int type = 0; type < 2; type++) {
            long[] sums = TransactionHost.totals(d.batch, type == 0);
            if (sums[0] + sums[2] == 0) continue;
            out.add(map("transactionType", String.valueOf(type), "purchaseCount", String.valueOf(sums[0]),
                    "purchaseAmount", decimal(sums[1]), "annulmentCount", String.valueOf(sums[2]), "annulmentAmount", decimal(sums[3])));
        }
        return out.isEmpty() ? fail("-1", "sin datos") : ok("ok", map("batches", out));
    }

    private Object payment(JsonObject b) {
        State.Device d = state.device(String.valueOf(str(b, "serial")));
        if (d == null) return fail("-1", "Dispositivo no registrado");
        if (state.takePayment(str(b, "phone"), str(b, "aba"), str(b, "date")) == null) {
            return fail("-1", "Pago no verificado: el banco no reporta un pago desde " + str(b, "phone") + " el " + str(b, "date"));
        }
        d.debt = "0,00";
        return ok("Pago verificado", null);
    }

    private Object errorSolution(JsonObject b) {
        State.Device d = state.device(String.valueOf(str(b, "serial")));
        if (d == null) return fail("-1", "Dispositivo no registrado");
        String code = String.valueOf(str(b, "code"));
        Matcher digits = Pattern.compile("\\d+").matcher(code);
        String number = digits.find() ? digits.group() : code;
        for (State.ErrorCode known : state.errorCodes) {
            if (!known.code.equals(number)) continue;
            String receipt = known.action.equals("closure") ? host.close(d, "SOPORTE")
                    : "SOLUCION APLICADA AL CODIGO " + number + "\nTRANSACCIONES REVERSADAS: " + host.reversePending(d);
            // The app shows the receipt from its 8th character on.
            return ok("ok", map("receipt", "RECIBO\n" + receipt));
        }
        return fail("-1", "Codigo no reconocido: " + code);
    }

    private Object registrationInformation(Map<String, String> q) {
        BigDecimal bs = new BigDecimal(state.devicePrice.price).multiply(new BigDecimal(state.rate.amount)).setScale(2, RoundingMode.HALF_UP);
        return ok("ok", map("comercialActivities", state.comercialActivities,
                "devicePrice", map("code", state.devicePrice.code, "description", state.devicePrice.description,
                        "price", state.devicePrice.price, "amount", bs.toPlainString()),
                "appValid", appValid(q.get("applicationVersion"))));
    }

    /** States, municipalities and aggregates that hold devices in stock, with their device counts. */
    private Object aggregateInventory() {
        Map<String, Map<String, Object>> states = new LinkedHashMap<>();
        Map<String, Map<String, Object>> municipalities = new HashMap<>();
        for (State.Aggregate a : state.aggregates) {
            int count = 0;
            for (State.StockDevice s : state.stock) if (a.code.equals(s.aggregate)) count++;
            if (count == 0) continue;
            Map<String, Object> st = states.computeIfAbsent(a.idState, k -> map("idState", a.idState, "name", a.stateName, "municipalities", new ArrayList<>()));
            Map<String, Object> m = municipalities.computeIfAbsent(a.idMunicipality, k -> {
                Map<String, Object> created = map("idMunicipality", a.idMunicipality, "name", a.municipalityName, "aggregates", new ArrayList<>());
                list(st, "municipalities").add(created);
                return created;
            });
            list(m, "aggregates").add(map("code", a.code, "name", a.name, "address", a.address, "phone", a.phone, "numberDevices", String.valueOf(count)));
        }
        return states.isEmpty() ? fail("-2", "No hay agregados con dispositivos") : ok("", map("states", new ArrayList<>(states.values())));
    }

    private Object affiliate(JsonObject b) {
        String rif = str(b, "commerceRif"), ci = str(b, "clientCI");
        if (rif == null || rif.isBlank() || ci == null || ci.isBlank()) return fail("-1", "Faltan el RIF o la cedula");
        if (state.registration(rif) != null) return fail("-1", "El RIF " + rif + " ya esta registrado");
        for (State.User u : state.users) if (u.username.equals(ci)) return fail("-1", "La cedula " + ci + " ya esta registrada");
        State.Registration r = new State.Registration();
        r.commerceRif = rif;
        r.commerceName = str(b, "commerceName");
        r.commerceAddress = str(b, "commerceAddress");
        r.clientName = str(b, "clientName");
        r.clientCI = ci;
        r.clientEmail = str(b, "clientEmail");
        r.commerceAccount = str(b, "commerceAccount");
        r.serial = String.format("AF%08d", state.nextAffiliate);
        State.Device d = new State.Device();
        d.serial = r.serial;
        d.name = r.commerceName;
        d.deviceRif = rif;
        d.deviceAdress = r.commerceAddress;
        d.status = "00";
        d.idModel = "10";
        d.bankName = "";
        String aba = r.commerceAccount == null || r.commerceAccount.length() < 4 ? "" : r.commerceAccount.substring(0, 4);
        for (State.Bank bank : state.banks) if (bank.aba.equals(aba)) d.bankName = bank.name;
        d.bankType = "";
        d.merchant = String.format("%010d", 4000000 + state.nextAffiliate++);
        d.creditTerminal = "";
        d.debitTerminal = "";
        d.statusTxt = "PENDIENTE DE PAGO";
        d.affProcess = 20;
        d.affName = r.commerceName;
        d.affAddress = r.commerceAddress;
        d.affMessage = "REGISTRO RECIBIDO, PENDIENTE DE PAGO";
        d.configuration = new State.DeviceConfiguration();
        d.configuration.eftsecEnabled = "0";
        d.configuration.kin = "0";
        d.configuration.applicationVersion = state.minAppVersion;
        State.User u = new State.User();
        u.rif = rif;
        u.username = ci;
        u.password = str(b, "clientPassword");
        u.devices.add(d.serial);
        state.registrations.add(r);
        state.devices.add(d);
        state.users.add(u);
        return ok("Registro recibido", null);
    }

    private Object registrationPayment(JsonObject b) {
        State.Registration r = state.registration(String.valueOf(str(b, "commerceRif")));
        if (r == null) return fail("-1", "RIF no registrado");
        State.Device d = state.device(r.serial);
        if (d.affProcess < 30) {
            if (state.takePayment(str(b, "payPhone"), str(b, "payBank"), str(b, "payDate")) == null) {
                Map<String, Object> unpaid = fail("-1", "Pago no verificado: el banco no reporta un pago desde " + str(b, "payPhone") + " el " + str(b, "payDate"));
                unpaid.put("affProcess", String.valueOf(d.affProcess));
                unpaid.put("affMessage", d.affMessage);
                return unpaid;
            }
            d.affProcess = 30;
            d.statusTxt = "PAGO VALIDADO";
            d.affMessage = "PAGO VALIDADO";
        }
        return map("code", "1", "message", "Pago validado", "affProcess", String.valueOf(d.affProcess),
                "affMessage", d.affMessage, "affName", d.affName, "affAddress", d.affAddress);
    }

    private Object marriage(JsonObject b) {
        State.Registration r = state.registration(String.valueOf(str(b, "commerceRif")));
        String serial = str(b, "serial");
        if (r == null) return fail("-1", "RIF no registrado");
        State.Device d = state.device(r.serial);
        if (d.affProcess < 30) return fail("-1", "El pago del registro no ha sido validado");
        if (d.affProcess >= 100) return fail("-1", "El comercio ya tiene un dispositivo asignado");
        State.StockDevice stock = null;
        for (State.StockDevice s : state.stock) if (s.serial.equals(serial)) stock = s;
        if (stock == null) return fail("-1", "Serial no disponible: " + serial);
        state.stock.remove(stock);
        for (State.User u : state.users) u.devices.replaceAll(s -> s.equals(r.serial) ? serial : s);
        d.serial = serial;
        r.serial = serial;
        d.idModel = stock.idModel;
        String terminal = d.merchant.substring(2);
        d.debitTerminal = terminal;
        d.creditTerminal = String.valueOf(Long.parseLong(terminal) + 50000000L);
        d.affProcess = 100;
        d.statusTxt = "ACTIVO";
        d.affMessage = "DISPOSITIVO ASIGNADO";
        return ok("Dispositivo asignado", null);
    }

    /** The version the app sends compared number by number with the minimum of the data file. */
    private boolean appValid(String version) {
        if (version == null) return false;
        List<Long> sent = numbers(version), min = numbers(state.minAppVersion);
        for (int i = 0; i < Math.max(sent.size(), min.size()); i++) {
            long a = i < sent.size() ? sent.get(i) : 0, m = i < min.size() ? min.get(i) : 0;
            if (a != m) return a > m;
        }
        return true;
    }

    private static List<Long> numbers(String text) {
        List<Long> out = new ArrayList<>();
        Matcher m = Pattern.compile("\\d+").matcher(text);
        while (m.find()) out.add(Long.parseLong(m.group()));
        return out;
    }

    private static Map<String, Object> ok(String message, Object data) {
        return map("code", "1", "message", message, "data", data);
    }

    private static Map<String, Object> fail(String code, String message) {
        return map("code", code, "message", message);
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Map<String, Object> m, String key) {
        return (List<Object>) m.get(key);
    }

    private static String str(JsonObject b, String key) {
        JsonElement e = b.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String decimal(long cents) {
        return String.format(Locale.ROOT, "%d.%02d", cents / 100, Math.abs(cents % 100));
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }
}
