package app.mpos.data;

import kotlin.collections.ArraysKt;

import kotlin.jvm.functions.Function1;
import kotlin.text.Charsets;

/*
 * Propósito: convertir cadenas de texto a su representación hexadecimal.
 */
public final class HexUtils {

    // Codifica la cadena y une sus bytes en hexadecimal, sin separador.
    public static String toHex(final String input) {

        // UTF-8 makes non-ASCII characters span several bytes: "A" gives "41" and "ñ" gives
        // "c3b1". An empty input gives an empty string.
        byte[] bytes = input.getBytes(Charsets.UTF_8);

        return ArraysKt.joinToString(
                bytes,
                "",
                "",
                "",
                -1,
                "...",
                new Function1<Byte, CharSequence>() {
                    @Override
                    public CharSequence invoke(Byte b) {

                        // Formatter treats a negative Byte as unsigned, so each byte always yields
                        // exactly two lowercase digits.
                        String hexOut = String.format("%02x", new Object[]{b});
                        // Representación hexadecimal con dos dígitos (%02x).

                        return hexOut;
                    }
                }
        );
    }
}
