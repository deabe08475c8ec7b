/*
 * Stand-in for the card reader vendor's SDK controller (a device's SDK that no registry serves),
 * under the names the app calls: the controller, its listener {@link d_2} and the enums.
 * It reads the card set in {@link #pan} and {@link #pinRequired}, reports {@link #batteryPercentage},
 * and answers each call with the listener callbacks that the app's reader controller waits for,
 * computed from what it is given. A callback the controller awaits in a later wait (PIN result,
 * final confirm, online request) comes on a worker thread {@link #STEP_MS} after the one before,
 * once the controller (which polls every 500 ms and sets up each wait anew) is waiting for it.
 * Tests and the start command set the card.
 */
package app.device.wisepos;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class t5 {

    /** The card presented: its number, and whether it asks for a PIN. */
    public static volatile String pan = "4111111111111111";
    public static volatile boolean pinRequired;
    public static volatile int batteryPercentage = 80;

    static final long STEP_MS = 1200;
    private static final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "reader-stand-in");
        thread.setDaemon(true);
        return thread;
    });

    private final d_2 listener;
    private volatile String amount = "0.00";
    /** Bumped by a cancel or a disconnect, so that the callbacks still pending for a read are dropped. */
    private volatile int read;

    private t5(d_2 listener) {
        this.listener = listener;
    }

    public static t5 E6(Context context, d_2 listener) {
        return new t5(listener);
    }

    /** Connects to the reader. */
    public void v6(BluetoothDevice device) {
        listener.B0(device);
    }

    /** Disconnects. */
    public void x6() {
        read++;
        listener.E0();
    }

    /** Device information. */
    public void C6() {
        Hashtable<String, String> info = new Hashtable<>();
        info.put("batteryPercentage", String.valueOf(batteryPercentage));
        listener.C(info);
    }

    /** Shows a prompt on the reader. */
    public void z6(Hashtable<String, Object> prompt) {
        listener.X0(r.OK);
    }

    public void t6() {
        listener.X0(r.OK);
    }

    public void u6() {
    }

    /** The amount to confirm; its "amount" reads like "12.34". */
    public void x9(Hashtable<String, Object> params) {
        amount = String.valueOf(params.get("amount"));
        listener.o(true);
    }

    /** Reads the card presented: PIN entry when it asks for one, then the final confirm. */
    public void z9(Hashtable<String, Object> config) {
        if (!pinRequired) {
            listener.q();
            return;
        }
        listener.Z0(i0.KEYPAD);
        later(() -> {
            listener.F0(h0.ENTERED, new Hashtable<>());
            later(listener::q);
        });
    }

    /** The answer to the final confirm: on true the card's ICC data go online. */
    public void v9(boolean confirmed) {
        if (confirmed) {
            String icc = iccData(pan, amount);
            later(() -> listener.y(icc));
        }
    }

    /** The host's answer ("8A02", its code as ASCII hex, issuer data), or "" to cancel. */
    public void w9(String onlineResult) {
        if (onlineResult.isEmpty()) {
            read++;
            listener.H0(p0.TERMINATED);
            return;
        }
        boolean approved = onlineResult.toUpperCase().startsWith("8A023030");
        long tc = ((long) onlineResult.hashCode() << 32) | (amount.hashCode() & 0xffffffffL);
        listener.q0(tlv("9F26", String.format("%016X", tc)) + tlv("9F27", approved ? "40" : "00"));
        listener.H0(approved ? p0.APPROVED : p0.DECLINED);
    }

    /** Reads the card number. */
    public void D6() {
        listener.l(true, pan);
    }

    private void later(Runnable callback) {
        int current = read;
        worker.schedule(() -> {
            if (read == current) {
                callback.run();
            }
        }, STEP_MS, TimeUnit.MILLISECONDS);
    }

    /** The card's ICC data as BER-TLV hex, with the amount given (12 BCD digits in 9F02). */
    static String iccData(String pan, String amount) {
        String digits = amount.replace(".", "");
        String amount12 = "000000000000".substring(Math.min(12, digits.length())) + digits;
        String track2 = pan + "D3012201" + "0000000000";
        return tlv("5A", pan.length() % 2 == 0 ? pan : pan + "F")
                + tlv("57", track2.length() % 2 == 0 ? track2 : track2 + "F")
                + tlv("9F02", amount12)
                + tlv("5F2A", "0928")
                + tlv("9A", new SimpleDateFormat("yyMMdd").format(new Date()))
                + tlv("9C", "00")
                + tlv("9F26", String.format("%08X%08X", pan.hashCode(), digits.hashCode()))
                + tlv("9F27", "80")
                + tlv("9F10", "0110A00000")
                + tlv("9F37", String.format("%08X", new Random().nextInt()))
                + tlv("9F36", "0001")
                + tlv("95", "0000000000");
    }

    private static String tlv(String tag, String hex) {
        return tag + String.format("%02X", hex.length() / 2) + hex;
    }

    /** The listener the app implements. */
    public interface d_2 {
        void A(boolean p0);
        void A0(f_2 p0);
        void B(boolean p0, Hashtable<String, String> p1);
        void B0(BluetoothDevice p0);
        void C(Hashtable<String, String> p0);
        void C0(h_2 p0);
        void D();
        void D0(a0 p0);
        void E(Hashtable<String, Object> p0);
        void E0();
        void F(int p0, int p1, String p2);
        void F0(h0 p0, Hashtable<String, String> p1);
        void G(boolean p0, Hashtable<String, Object> p1);
        void G0(a p0, int p1);
        void H(boolean p0, String p1);
        void H0(p0 p0);
        void I(boolean p0);
        void I0(k0 p0);
        void J(boolean p0, Hashtable<String, o0> p1);
        void J0();
        void K(String p0);
        void K0();
        void L(boolean p0, Hashtable<String, String> p1);
        void L0(Hashtable<String, Object> p0);
        void M(c_2 p0);
        void M0(ArrayList<String> p0);
        void N(String p0);
        void N0(i_2 p0, Hashtable<String, String> p1);
        void O(c0 p0);
        void O0(s0 p0, Hashtable<String, Object> p1);
        void P();
        void P0(boolean p0, String p1);
        void Q0(o0 p0);
        void R0(k_2 p0);
        void S(boolean p0);
        void S0(t p0, String p1);
        void T(Hashtable<String, String> p0);
        void T0(n0 p0, String p1);
        void U();
        void U0(z p0, String p1);
        void V(boolean p0, String p1);
        void V0(List<BluetoothDevice> p0);
        void W0(f0 p0, String p1);
        void X();
        void X0(r p0);
        void Y(boolean p0, Hashtable<String, String> p1);
        void Y0(d0 p0, Hashtable<String, Object> p1);
        void Z(boolean p0, Hashtable<String, Object> p1);
        void Z0(i0 p0);
        void a();
        void a0(j0 p0);
        void a1(boolean p0);
        void b0(Hashtable<String, String> p0);
        void b1();
        void c(boolean p0);
        void c0(String p0);
        void c1(boolean p0, String p1, String p2, int p3);
        void d();
        void d0();
        void d1(l_2 p0);
        void e(boolean p0);
        void e0(List<u5> p0);
        void e1();
        void f(b_2 p0, Hashtable<String, String> p1);
        void f1(double p0);
        void g(int p0, boolean p1);
        void g0();
        void h();
        void h0(boolean p0, String p1);
        void i(Hashtable<String, o0> p0);
        void i0();
        void j();
        void j0(boolean p0);
        void k(boolean p0);
        void l(boolean p0, String p1);
        void l0();
        void m(Hashtable<String, o0> p0);
        void m0(boolean p0);
        void n(int p0);
        void n0();
        void o(boolean p0);
        void p(boolean p0, Hashtable<String, o0> p1);
        void p0(boolean p0, Hashtable<String, Object> p1);
        void q();
        void q0(String p0);
        void r();
        void r0();
        void s(j0 p0, f_2 p1);
        void s0();
        void t();
        void t0(boolean p0, Hashtable<String, String> p1);
        void u(boolean p0);
        void u0(Hashtable<String, Object> p0);
        void v(boolean p0);
        void v0(boolean p0, o p1);
        void w0();
        void x();
        void x0(u5 p0);
        void y(String p0);
        void y0(int p0);
        void z(boolean p0, Hashtable<String, String> p1);
        void z0(boolean p0, Hashtable<String, Object> p1);
    }

    public enum h0 { ENTERED, INCORRECT_PIN, CANCEL }
    public enum h_2 { INSERT }
    public enum i0 { KEYPAD }
    public enum m { B, S, DOT }
    public enum p0 { APPROVED, DECLINED, TERMINATED, TIMEOUT, ICC_CARD_REMOVED }
    public enum q { DISPLAY_ONLY }
    public enum q0 { VOID }
    public enum r { OK }
    public enum u { START }
    public enum z { FAIL_TO_START_BT, COMM_ERROR, CMD_NOT_AVAILABLE, COMM_LINK_UNINITIALIZED, INVALID_FUNCTION_IN_CURRENT_CONNECTION_MODE }
    public enum a {}
    public enum a0 {}
    public enum b_2 {}
    public enum c0 {}
    public enum c_2 {}
    public enum d0 {}
    public enum f0 {}
    public enum f_2 {}
    public enum i_2 {}
    public enum j0 {}
    public enum k0 {}
    public enum k_2 {}
    public enum l_2 {}
    public enum n0 {}
    public enum o {}
    public enum o0 {}
    public enum s0 {}
    public enum t {}
}
