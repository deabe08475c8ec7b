/*
 * Provides left padding and hex length encoding for TLV data.
 */
package app.util.encoding;

public class TlvEncoder {

    /**
     * A padLength of zero or less adds nothing.
     */
    public static String padLeft(String source, int padLength, String padString) {
        StringBuilder sb = new StringBuilder(source.length() + padLength);
        for (int i = 0; i < padLength; i++) sb.append(padString);
        sb.append(source);
        return sb.toString();
    }

    /**
     * Encodes a length as BER-TLV style hex: below 128 one byte, below 256 "81" plus one byte,
     * below 65535 "82" plus two bytes, else "83" plus three. For example, 200 gives "81C8" and 300
     * gives "82012C". A negative byte argument prints as its unsigned value.
     */
    public static String encodeLength(int length) {
        byte[] out = {(byte) (length / 256), (byte) (length % 256)};
        if (length < 128) {
            return String.format("%02X", out[1]);
        } else if (length < 256) {
            return "81" + String.format("%02X", out[1]);
        } else if (length < 65535) {
            return "82" + String.format("%02X%02X", out[0], out[1]);
        } else if (length >= 65535) {
            return "83" + String.format("%02X%02X%02X", (byte) (length >> 16), (byte) (length >> 8), (byte) length);
        }
        return null;
    }
}
