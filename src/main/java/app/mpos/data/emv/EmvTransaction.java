/*
 * Holds the state of one EMV transaction: card data, the TLV list, two long amounts, the raw
 * card-read result, the response, and reference, message-type and account fields. ci and amount
 * are fixed at construction. The TLV list, reference, message type and account type can be
 * replaced through setters. equals, hashCode and toString cover all nine fields in declaration
 * order.
 */
package app.mpos.data.emv;

import com.alvivel.core.mpos.domain.AccountType;

import app.emv.tlv.TlvList;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Objects;

/*
 * Propósito: modelo de transacción EMV, equivalente a un data class,
 * respetando sus valores por defecto, equals, hashCode y toString.
 */
@SuppressWarnings("all")
public final class EmvTransaction {

    private CardInfo cardInfo;
    private TlvList tlvHandle;
    private final long ci;
    private final long amount;
    /**
     * Typed as Object, so equals and hashCode rely on the stored value's own implementations, and
     * it must not be null for them to work.
     */
    private Object readCardResult;

    /**
     * transactionResponse, reference and accountType are the fields that equals and hashCode treat
     * as nullable.
     */
    private TransactionResponse transactionResponse;
    private String reference;
    private String messageType;
    private AccountType accountType;

    // Constructor principal
    public EmvTransaction(
            final CardInfo cardInfo,
            final TlvList tlvHandle,
            final long ci,
            final long amount,
            final Object readCardResult,
            final TransactionResponse transactionResponse,
            final String reference,
            final String messageType,
            final AccountType accountType
    ) {
        this.cardInfo = cardInfo;
        this.tlvHandle = tlvHandle;
        this.ci = ci;
        this.amount = amount;
        this.readCardResult = readCardResult;
        this.transactionResponse = transactionResponse;
        this.reference = reference;
        this.messageType = messageType;
        this.accountType = accountType;
    }

    // Constructor usado por el compilador de Kotlin cuando se omiten argumentos.
    public EmvTransaction(
            final CardInfo cardInfo,
            final TlvList tlvHandle,
            final long ci,
            final long amount,
            final Object readCardResult,
            final TransactionResponse transactionResponse,
            final String reference,
            final String messageType,
            final AccountType accountType,
            final int mask,
            final DefaultConstructorMarker dummy
    ) {
        // Only bits 0x20 and 0x100 change anything: they replace transactionResponse and
        // accountType with null. Every other bit is ignored and its argument passes through. For
        // example, mask 0x120 nulls both, while mask 0x01 keeps all nine values as given.
        this(
                cardInfo,
                tlvHandle,
                ci,
                amount,
                readCardResult,
                (mask & 0x20) != 0 ? null : transactionResponse,   // default = null
                reference,
                messageType,
                (mask & 0x100) != 0 ? null : accountType           // default = null
        );
    }

    // Getters
    public AccountType getAccountType() {
        return accountType;
    }

    public CardInfo getCardInfo() {
        return cardInfo;
    }

    public long getCi() {
        return ci;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getReference() {
        return reference;
    }

    public TlvList getTlvHandle() {
        return tlvHandle;
    }

    public void setAccountType(final AccountType accountType) {
        this.accountType = accountType;
    }

    public void setMessageType(final String messageType) {
        this.messageType = messageType;
    }

    public void setReference(final String reference) {
        this.reference = reference;
    }

    public void setTlvHandle(final TlvList tlvHandle) {
        this.tlvHandle = tlvHandle;
    }

    // Names MPOSDeviceController uses for tlvHandle.
    public TlvList getTlv() {
        // Reads the same field as getTlvHandle(), so a value set through either setter shows
        // through both getters.
        return tlvHandle;
    }

    public void setTlv(final TlvList tlv) {
        this.tlvHandle = tlv;
    }

    // equals equivalente al generado por Kotlin para data class
    @Override
    public boolean equals(final Object obj) {

        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmvTransaction)) {
            return false;
        }

        EmvTransaction other = (EmvTransaction) obj;

        // cardInfo, tlvHandle, readCardResult and messageType are dereferenced on this side, so a
        // null in any of them here throws NullPointerException instead of returning false.
        if (!this.cardInfo.equals(other.cardInfo)) {
            return false;
        }
        if (!this.tlvHandle.equals(other.tlvHandle)) {
            return false;
        }
        if (this.ci != other.ci) {
            return false;
        }
        if (this.amount != other.amount) {
            return false;
        }
        if (!this.readCardResult.equals(other.readCardResult)) {
            return false;
        }
        if (!Objects.equals(this.transactionResponse, other.transactionResponse)) {
            return false;
        }
        if (!Objects.equals(this.reference, other.reference)) {
            return false;
        }
        if (!this.messageType.equals(other.messageType)) {
            return false;
        }

        // accountType is compared by reference identity, not equals(); two nulls count as equal.
        return this.accountType == other.accountType;
    }

    // hashCode equivalente al generado por Kotlin
    @Override
    public int hashCode() {

        // Combines the same nine fields as equals, in the same order, with multiplier 31 and 0 for
        // a null nullable field, so equal objects hash equally.
        int result = cardInfo.hashCode();

        result = 31 * result + tlvHandle.hashCode();
        result = 31 * result + Long.hashCode(ci);
        result = 31 * result + Long.hashCode(amount);
        result = 31 * result + readCardResult.hashCode();

        result = 31 * result + (transactionResponse == null ? 0 : transactionResponse.hashCode());
        result = 31 * result + (reference == null ? 0 : reference.hashCode());

        result = 31 * result + messageType.hashCode();

        result = 31 * result + (accountType == null ? 0 : accountType.hashCode());

        return result;
    }

    // toString equivalente al generado por Kotlin
    @Override
    public String toString() {

        // Output starts with "EMVTransaction(" and lists fields as name=value in declaration
        // order; null fields print as null.
        return "EMVTransaction(" +
                "cardInfo=" + this.cardInfo +
                ", tlvHandle=" + this.tlvHandle +
                ", ci=" + this.ci +
                ", amount=" + this.amount +
                ", readCardResult=" + this.readCardResult +
                ", transactionResponse=" + this.transactionResponse +
                ", reference=" + this.reference +
                ", messageType=" + this.messageType +
                ", accountType=" + this.accountType +
                ")";
    }
}
