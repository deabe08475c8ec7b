/*
 * Carries response data for an EMV transaction: a length, a ticket, an ARQC string and several tag
 * values kept as strings. Every field can be changed through setters. equals and hashCode treat
 * tag8A and arqc as never null, while ticket and the other tag fields may be null. The defaulting
 * constructors follow the same split, with empty strings for the first two and null for the rest.
 */
package app.mpos.data.emv;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Objects;

/*
 * Propósito: modelo de respuesta de transacción EMV, equivalente a un data class.
 */
public final class TransactionResponse {
    private int length;
    private String tag8A;
    /**
     * ticket is also exposed as getDownloadID(); both getters read this one field.
     */
    private String ticket;
    private String tagDF8334;
    private String tag91;
    private String tag71;
    private String tag72;
    private String arqc;

    // Constructor principal
    public TransactionResponse(
            final int length,
            final String tag8A,
            final String ticket,
            final String tagDF8334,
            final String tag91,
            final String tag71,
            final String tag72,
            final String arqc
    ) {
        this.length = length;
        this.tag8A = tag8A;
        this.ticket = ticket;
        this.tagDF8334 = tagDF8334;
        this.tag91 = tag91;
        this.tag71 = tag71;
        this.tag72 = tag72;
        this.arqc = arqc;
    }

    // Constructor que replica el "mask" y "marker" generado por el compilador de Kotlin cuando hay defaults.
    public TransactionResponse(
            final int length,
            final String tag8A,
            final String ticket,
            final String tagDF8334,
            final String tag91,
            final String tag71,
            final String tag72,
            final String arqc,
            final int mask,
            final DefaultConstructorMarker dummy
    ) {
        // Each mask bit replaces one argument, in parameter order: 0x1 sets length to 0, 0x2 sets
        // tag8A to "", 0x4 through 0x40 set ticket through tag72 to null, and 0x80 sets arqc to
        // "". For example, mask 0x81 gives length 0 and an empty arqc and keeps the other six
        // arguments.
        this(
                (mask & 0x1) != 0 ? 0 : length,
                (mask & 0x2) != 0 ? "" : tag8A,
                (mask & 0x4) != 0 ? null : ticket,
                (mask & 0x8) != 0 ? null : tagDF8334,
                (mask & 0x10) != 0 ? null : tag91,
                (mask & 0x20) != 0 ? null : tag71,
                (mask & 0x40) != 0 ? null : tag72,
                (mask & 0x80) != 0 ? "" : arqc
        );
    }

    // Constructor vacío (con todos los defaults)
    public TransactionResponse() {
        // Gives the same values as mask 0xFF on the masking constructor, so tag8A and arqc start
        // non-null.
        this(0, "", null, null, null, null, null, "");
    }

    public int getLength() {
        return length;
    }

    // Read under this name by MPOSDeviceController.
    public String getDownloadID() {
        // Returns ticket exactly as getTicket() does; setTicket changes what both report.
        return ticket;
    }

    // Getter arqc
    public String getArqc() {
        return arqc;
    }

    // Getter tag71
    public String getTag71() {
        return tag71;
    }

    // Getter tag72
    public String getTag72() {
        return tag72;
    }

    // Getter tag8A
    public String getTag8A() {
        return tag8A;
    }

    // Getter tag91
    public String getTag91() {
        return tag91;
    }

    // Getter tagDF8334
    public String getTagDF8334() {
        return tagDF8334;
    }

    // Getter ticket
    public String getTicket() {
        return ticket;
    }

    // Implementación equivalente al equals generado por Kotlin
    @Override
    public boolean equals(final Object obj) {

        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TransactionResponse)) {
            return false;
        }

        TransactionResponse other = (TransactionResponse) obj;

        if (this.length != other.length) {
            return false;
        }
        // tag8A and arqc are dereferenced directly, so a null in either on this object throws
        // NullPointerException.
        if (!this.tag8A.equals(other.tag8A)) {
            return false;
        }

        // Comparaciones con posibilidad de null (usando Objects.equals)
        if (!Objects.equals(this.ticket, other.ticket)) {
            return false;
        }
        if (!Objects.equals(this.tagDF8334, other.tagDF8334)) {
            return false;
        }
        if (!Objects.equals(this.tag91, other.tag91)) {
            return false;
        }
        if (!Objects.equals(this.tag71, other.tag71)) {
            return false;
        }
        if (!Objects.equals(this.tag72, other.tag72)) {
            return false;
        }

        return this.arqc.equals(other.arqc);
    }

    // Implementación equivalente al hashCode generado por Kotlin
    @Override
    public int hashCode() {

        // Starts from length and folds in each field with multiplier 31, using 0 for null optional
        // fields. These are the same fields equals compares, so equal responses hash equally;
        // tag8A and arqc must be non-null here too.
        int result = length;

        result = 31 * result + tag8A.hashCode();
        result = 31 * result + (ticket == null ? 0 : ticket.hashCode());
        result = 31 * result + (tagDF8334 == null ? 0 : tagDF8334.hashCode());
        result = 31 * result + (tag91 == null ? 0 : tag91.hashCode());
        result = 31 * result + (tag71 == null ? 0 : tag71.hashCode());
        result = 31 * result + (tag72 == null ? 0 : tag72.hashCode());
        result = 31 * result + arqc.hashCode();

        return result;
    }

    // Setter arqc
    public void setArqc(final String arqc) {
        // A null here makes later equals and hashCode calls throw.
        this.arqc = arqc;
    }

    // Setter length — equivalente a "var length: Int"
    public void setLength(final int length) {
        this.length = length;
    }

    // Setter tag71
    public void setTag71(final String tag71) {
        this.tag71 = tag71;
    }

    // Setter tag72
    public void setTag72(final String tag72) {
        this.tag72 = tag72;
    }

    // Setter tag8A
    public void setTag8A(final String tag8A) {
        // Same non-null requirement as arqc, since equals and hashCode dereference tag8A.
        this.tag8A = tag8A;
    }

    // Setter tag91
    public void setTag91(final String tag91) {
        this.tag91 = tag91;
    }

    // Setter tagDF8334
    public void setTagDF8334(final String tagDF8334) {
        this.tagDF8334 = tagDF8334;
    }

    // Setter ticket
    public void setTicket(final String ticket) {
        this.ticket = ticket;
    }

    // Reproduce el toString() equivalente al data class en Kotlin
    @Override
    public String toString() {

        // Lists all eight fields as name=value in declaration order; null optional fields print as
        // null.
        return "TransactionResponse(" +
                "length=" + this.length +
                ", tag8A=" + this.tag8A +
                ", ticket=" + this.ticket +
                ", tagDF8334=" + this.tagDF8334 +
                ", tag91=" + this.tag91 +
                ", tag71=" + this.tag71 +
                ", tag72=" + this.tag72 +
                ", arqc=" + this.arqc +
                ")";
    }
}
