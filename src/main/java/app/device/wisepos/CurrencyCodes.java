/*
 * Builds two fixed lookup tables keyed by the listener's Currency constants, filled once in the
 * static initializer when the class is first used. Both tables hold the same 50 keys: one pairs
 * each key with its own byte array, and the other pairs it with a one-byte id. The class has no
 * instances and no methods, so other code reads the two Hashtable fields directly. A get for a
 * currency that is not listed returns null.
 */
package app.device.wisepos;

import java.util.Hashtable;

/**
 * 货币代码映射类
 *
 * <p>该类定义了各种字符及货币符号与设备代码的映射关系。</p>
 *
 * <p>主要功能：
 * <ul>
 * <li>定义货币类型到设备代码的映射</li>
 * <li>提供货币代码转换服务</li>
 * <li>支持多种国际货币格式</li>
 * </ul></p>
 *
 * @see PaymentListener
 */
final class CurrencyCodes {

    /**
     * 货币到空载荷的映射表
     */
    static final Hashtable<PaymentListener.Currency, byte[]> emptyPayloads = new Hashtable<>();
    /**
     * Every id stored below lies between 1 and 49, so each (byte) cast keeps its number unchanged.
     * An id added later must fit in -128..127, or the cast silently changes it.
     */
    static final Hashtable<PaymentListener.Currency, Byte> currencyIds = new Hashtable<>();

    static {
        // Java resolves a static member by the variable's declared type, so reading one through
        // this null variable does not throw. An instance member read the same way would throw
        // during class initialization and leave the class unusable.
        PaymentListener.Currency currency;
        currency = (PaymentListener.Currency) null;
        // currency2 only carries each constant to the following put. Nothing reads it afterwards.
        PaymentListener.Currency currency2 = currency.A;
        // Each put creates a fresh array, so no two keys share one array object. A second put for
        // a key already present would replace its earlier entry.
        emptyPayloads.put(currency2, new byte[]{});
        currency2 = currency.B;
        emptyPayloads.put(currency2, new byte[]{});
        currency2 = currency.C;
        emptyPayloads.put(currency2, new byte[]{});
        currency2 = currency.D;
        emptyPayloads.put(currency2, new byte[]{});
        currency2 = currency.E;
        emptyPayloads.put(currency2, new byte[]{});
        currency2 = currency.F;
        emptyPayloads.put(currency2, new byte[]{});
        currency2 = currency.G;
        emptyPayloads.put(currency2, new byte[]{});
        currency2 = currency.H;
        emptyPayloads.put(currency2, new byte[]{});
        currency2 = currency.I;
        emptyPayloads.put(currency2, new byte[]{});
        currency2 = currency.J;
        emptyPayloads.put(currency2, new byte[]{});
        currency2 = currency.K;
        emptyPayloads.put(currency2, new byte[]{});
        currency2 = currency.L;
        emptyPayloads.put(currency2, new byte[]{});
        currency2 = currency.M;
        emptyPayloads.put(currency2, new byte[]{});
        currency2 = currency.N;
        emptyPayloads.put(currency2, new byte[]{});
        currency2 = currency.O;
        emptyPayloads.put(currency2, new byte[]{});
        currency2 = currency.P;
        emptyPayloads.put(currency2, new byte[]{});
        currency2 = currency.Q;
        emptyPayloads.put(currency2, new byte[]{});
        currency2 = currency.R;
        emptyPayloads.put(currency2, new byte[]{});
        currency2 = currency.S;
        emptyPayloads.put(currency2, new byte[]{});
        currency2 = currency.T;
        emptyPayloads.put(currency2, new byte[]{});
        currency2 = currency.U;
        emptyPayloads.put(currency2, new byte[]{});
        currency2 = currency.V;
        emptyPayloads.put(currency2, new byte[]{});
        currency2 = currency.W;
        emptyPayloads.put(currency2, new byte[]{});
        currency2 = currency.X;
        emptyPayloads.put(currency2, new byte[]{});
        currency2 = currency.Y;
        emptyPayloads.put(currency2, new byte[]{});
        currency2 = currency.Z;
        emptyPayloads.put(currency2, new byte[]{});
        currency2 = currency.RUPEE;
        emptyPayloads.put(currency2, new byte[]{});
        currency2 = currency.YEN;
        emptyPayloads.put(currency2, new byte[]{});
        currency2 = currency.POUND;
        emptyPayloads.put(currency2, new byte[]{});
        currency2 = currency.EURO;
        emptyPayloads.put(currency2, new byte[]{});
        currency2 = currency.WON;
        emptyPayloads.put(currency2, new byte[]{});
        currency2 = currency.DIRHAM;
        emptyPayloads.put(currency2, new byte[]{});
        currency2 = currency.RIYAL;
        emptyPayloads.put(currency2, new byte[]{});
        currency2 = currency.RIYAL_2;
        emptyPayloads.put(currency2, new byte[]{});
        currency2 = currency.DOLLAR;
        emptyPayloads.put(currency2, new byte[]{});
        currency2 = currency.SPACE;
        emptyPayloads.put(currency2, new byte[]{});
        currency2 = currency.SLASH_AND_DOT;
        emptyPayloads.put(currency2, new byte[]{});
        currency2 = currency.DOT;
        emptyPayloads.put(currency2, new byte[]{});
        currency2 = currency.YUAN;
        emptyPayloads.put(currency2, new byte[]{});
        currency2 = currency.NEW_SHEKEL;
        emptyPayloads.put(currency2, new byte[]{});
        currency2 = currency.DONG;
        emptyPayloads.put(currency2,
                new byte[]{});
        currency2 = currency.RUPIAH;
        emptyPayloads.put(currency2,
                new byte[]{});
        currency2 = currency.SOL;
        emptyPayloads.put(currency2,
                new byte[]{});
        currency2 = currency.PESO;
        emptyPayloads.put(currency2,
                new byte[]{});
        currency2 = currency.FORINT;
        // new byte[0] and new byte[]{} both create a zero-length array, so the change of form from
        // here on gives the same kind of entry.
        emptyPayloads.put(currency2, new byte[0]);
        currency2 = currency.KRONA;
        emptyPayloads.put(currency2, new byte[0]);
        currency2 = currency.KRONE;
        emptyPayloads.put(currency2, new byte[0]);
        currency2 = currency.LEI;
        emptyPayloads.put(currency2, new byte[0]);
        currency2 = currency.REAL;
        emptyPayloads.put(currency2, new byte[0]);
        currency2 = currency.ZLOTY;
        emptyPayloads.put(currency2, new byte[0]);
        // The assignment inside each argument only updates currency2 and does not change which key
        // is stored. A through Z take ids 1 to 26 in the order listed, so each of these ids equals
        // the key's position in that run.
        currencyIds.put(currency2 = currency.A, (byte) 1);
        currencyIds.put(currency2 = currency.B, (byte) 2);
        currencyIds.put(currency2 = currency.C, (byte) 3);
        currencyIds.put(currency2 = currency.D, (byte) 4);
        currencyIds.put(currency2 = currency.E, (byte) 5);
        currencyIds.put(currency2 = currency.F, (byte) 6);
        currencyIds.put(currency2 = currency.G, (byte) 7);
        currencyIds.put(currency2 = currency.H, (byte) 8);
        currencyIds.put(currency2 = currency.I, (byte) 9);
        currencyIds.put(currency2 = currency.J, (byte) 10);
        currencyIds.put(currency2 = currency.K, (byte) 11);
        currencyIds.put(currency2 = currency.L, (byte) 12);
        currencyIds.put(currency2 = currency.M, (byte) 13);
        currencyIds.put(currency2 = currency.N, (byte) 14);
        currencyIds.put(currency2 = currency.O, (byte) 15);
        currencyIds.put(currency2 = currency.P, (byte) 16);
        currencyIds.put(currency2 = currency.Q, (byte) 17);
        currencyIds.put(currency2 = currency.R, (byte) 18);
        currencyIds.put(currency2 = currency.S, (byte) 19);
        currencyIds.put(currency2 = currency.T, (byte) 20);
        currencyIds.put(currency2 = currency.U, (byte) 21);
        currencyIds.put(currency2 = currency.V, (byte) 22);
        currencyIds.put(currency2 = currency.W, (byte) 23);
        currencyIds.put(currency2 = currency.X, (byte) 24);
        currencyIds.put(currency2 = currency.Y, (byte) 25);
        currencyIds.put(currency2 = currency.Z, (byte) 26);
        // From here the ids stop following the listing order. This run of ten keys uses 31, 36,
        // 32, 30, 35, 28, 33, 34, 29 and 27, which together fill 27 to 36, and the later keys
        // continue at 37.
        currencyIds.put(currency2 = currency.RUPEE, (byte) 31);
        currencyIds.put(currency2 = currency.YEN, (byte) 36);
        currencyIds.put(currency2 = currency.POUND, (byte) 32);
        currencyIds.put(currency2 = currency.EURO, (byte) 30);
        currencyIds.put(currency2 = currency.WON, (byte) 35);
        currencyIds.put(currency2 = currency.DIRHAM, (byte) 28);
        currencyIds.put(currency2 = currency.RIYAL, (byte) 33);
        currencyIds.put(currency2 = currency.RIYAL_2, (byte) 34);
        currencyIds.put(currency2 = currency.DOLLAR, (byte) 29);
        currencyIds.put(currency2 = currency.SPACE, (byte) 27);
        // SLASH_AND_DOT through FORINT take the consecutive ids 37 to 45.
        currencyIds.put(currency2 = currency.SLASH_AND_DOT, (byte) 37);
        currencyIds.put(currency2 = currency.DOT, (byte) 38);
        currencyIds.put(currency2 = currency.YUAN, (byte) 39);
        currencyIds.put(currency2 = currency.NEW_SHEKEL, (byte) 40);
        currencyIds.put(currency2 = currency.DONG, (byte) 41);
        currencyIds.put(currency2 = currency.RUPIAH, (byte) 42);
        currencyIds.put(currency2 = currency.SOL, (byte) 43);
        currencyIds.put(currency2 = currency.PESO, (byte) 44);
        currencyIds.put(currency2 = currency.FORINT, (byte) 45);
        // The shared local gives KRONA and KRONE the same id 46, so a search of this table by id
        // cannot tell those two keys apart. LEI, REAL and ZLOTY then take 47 to 49.
        byte bCurrencyId = 46;
        currencyIds.put(currency2 = currency.KRONA, bCurrencyId);
        currencyIds.put(currency2 = currency.KRONE, bCurrencyId);
        currencyIds.put(currency2 = currency.LEI, (byte) 47);
        currencyIds.put(currency2 = currency.REAL, (byte) 48);
        currencyIds.put(currency2 = currency.ZLOTY, (byte) 49);
    }
}
