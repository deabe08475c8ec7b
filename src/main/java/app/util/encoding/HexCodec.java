package app.util.encoding;

import com.payneteasy.tlv.HexUtil;

public final class HexCodec {

    private HexCodec() {
    }

    /**
     * Hex text to bytes, two digits a byte ("3030" gives the bytes of "00").
     */
    public static byte[] decodeHex(String hex) {
        return HexUtil.parseHex(hex);
    }
}
