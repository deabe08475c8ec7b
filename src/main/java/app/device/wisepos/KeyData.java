/*
 * Key template entry holding a tag, a value byte and a payload, with optional encryption of the
 * payload. The static key, encrypted and secure fields are shared by every instance. Constructing
 * any instance can change secure, and the encrypted flag and key must be set before construction
 * for encryption to take effect.
 */
package app.device.wisepos;

final class KeyData extends KeyTemplate {
    static byte[] key;
    static boolean encrypted;
    static boolean secure;
    static final byte[] prefix = new byte[] {0x35, 0x13, (byte) 0x83, (byte) 0xaf};

    private byte[] payload;

    /**
     * Stores the payload as given, with no checksum or encryption, which lets clone copy an
     * already processed payload.
     */
    KeyData(byte tag, byte value, byte[] payload) {
        super(tag, value);
        this.payload = payload;

        // Tag 0x90 turns secure on, tag 0x91 leaves it as it is, and any other tag turns it off
        // for all instances.
        if (tag == (byte) 0x90) {
            secure = true;
        }
        else if (tag != (byte) 0x91) {
            secure = false;
        }
    }

    KeyData(byte tag, byte[] payload) {
        super(tag, (byte) 0x00);

        // Tag 0x50 gets value 0x80 and is never encrypted, even when the encrypted flag is set.
        if (tag == 0x50) {
            setValue((byte) 0x80);
        }
        this.payload = payload;

        if (encrypted && tag != 0x50) {
            // Sets bit 0x40 on the value, so a starting value of 0x00 becomes 0x40.
            setValue((byte)(getValue() | 0x40));

            if (payload != null) {
                // One checksum byte is appended before encryption, so a 3-byte payload is
                // encrypted as 4 bytes.
                byte checksum = Checksum.calculate(payload);

                byte[] b = new byte[payload.length + 1];
                System.arraycopy(payload, 0, b, 0, payload.length);
                b[payload.length] = checksum;

                this.payload = Crypto.encrypt(b, key);
            }
        }

        if (tag == (byte) 0x90) {
            secure = true;
        }
        else if (tag != (byte) 0x91) {
            secure = false;
        }
    }

    @Override
    protected KeyTemplate clone() {
        // Goes through the raw constructor, so the copy keeps the already encrypted payload
        // without encrypting it again.
        return new KeyData(getTag(), getValue(), this.payload);
    }

    @Override
    protected byte[] toBytes() {
        return HexUtil.encode(getTag(), getValue(), this.payload);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof KeyData) {
            if (((KeyData) o).getTag() == getTag()) {
                if (((KeyData) o).payload == null && this.payload == null) {
                    return true;
                }

                // If only one payload is null, the length access throws and the catch returns
                // false.
                try {
                    if (((KeyData) o).payload.length == this.payload.length) {
                        for (int i = 0; i < this.payload.length; i++) {
                            if (((KeyData) o).payload[i] != this.payload[i]) {
                                return false;
                            }
                        }

                        return true;
                    }
                }
                catch (Exception e) {
                    return false;
                }
            }
        }

        return false;
    }

    byte[] getPayload() {
        return this.payload;
    }
}
