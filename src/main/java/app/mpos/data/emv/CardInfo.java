package app.mpos.data.emv;

/*
 * Propósito: modelo de datos para representar la información del plástico.
 * Se generan los métodos equals, hashCode y toString de forma equivalente a las data classes.
 */
@SuppressWarnings("ALL")
public final class CardInfo {

    private String serviceCode;
    private String ksn;
    private String pan;
    private byte inputPin;

    public CardInfo(
            final String serviceCode,
            final String ksnC2,
            final String pan,
            final byte inputPin
    ) {
        this.serviceCode = serviceCode;
        this.ksn = ksnC2;
        this.pan = pan;
        this.inputPin = inputPin;
    }

    public byte getInputPin() {
        return inputPin;
    }

    @Override
    public boolean equals(final Object obj) {

        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CardInfo)) {
            return false;
        }

        // serviceCode, ksn and pan are dereferenced directly, so a null in any of them throws
        // NullPointerException here and in hashCode, even though the constructor accepts nulls.
        CardInfo other = (CardInfo) obj;

        // Comparación campo por campo — idéntica a Kotlin.
        if (!this.serviceCode.equals(other.serviceCode)) {
            return false;
        }
        if (!this.ksn.equals(other.ksn)) {
            return false;
        }
        if (!this.pan.equals(other.pan)) {
            return false;
        }
        return this.inputPin == other.inputPin;
    }

    @Override
    public int hashCode() {
        // Equivalente al hashCode generado por Kotlin:
        // 31 * (31 * (31 * serviceCode.hashCode() + ksnC2.hashCode()) + pan.hashCode()) + inputPin.
        int result = serviceCode.hashCode();

        result = 31 * result + ksn.hashCode();
        result = 31 * result + pan.hashCode();
        // inputPin is widened from byte with its sign, so a value of -1 contributes -1, not 255.
        result = 31 * result + inputPin;

        return result;
    }

    /**
     * Labels ksn as ksnC2, matching the constructor parameter name.
     */
    @Override
    public String toString() {
        // Equivalente al data class toString() exacto de Kotlin.
        return "CardInfo(serviceCode=" + serviceCode +
                ", ksnC2=" + ksn +
                ", pan=" + pan +
                ", inputPin=" + inputPin +
                ")";
    }
}
