/*
 * Lists the states a card reader and a transaction can report, each carrying an int code, a text,
 * a description and an optional data object. Every constant starts with an empty text, an empty
 * description and null data. Codes repeat, with many constants sharing 1, so a code cannot be
 * mapped back to a single constant. The setters change the one shared constant instance, so a
 * value set anywhere is seen by every holder of that constant.
 */
package com.alvivel.core.mpos.domain;

public enum MPOSStatus {
    BLUETOOTH_CONNECTED(1, ""),
    BLUETOOTH_DISCONNECTED(1, ""),
    BLUETOOTH_CHECKING(1, ""),
    BLUETOOTH_NOT_FOUND(-1, ""),
    BLUETOOTH_DISABLED(-2, ""),
    BLUETOOTH_NOT_PAIRED(-3, ""),
    BLUETOOTH_PAIRED_AND_NOT_CONNECTED(-4, ""),
    BLUETOOTH_EXCEPTION(-5, ""),
    DEVICE_BATTERY_LOW(-1, ""),
    DEVICE_BATTERY_HIGH(-1, ""),
    LOADING_AIDS(2, ""),
    ERROR_LOADING_AIDS(2, ""),
    LOADED_AIDS(2, ""),
    LOADING_CAPKS(3, ""),
    ERROR_LOADING_CAPKS(-6, ""),
    LOADED_CAPKS(3, ""),
    LOADING_DUKPT(4, ""),
    ERROR_LOADING_DUKPT(-7, ""),
    LOADED_DUKPT(4, ""),
    LOADING_DEVICE_TIMERS(4, ""),
    ERROR_LOADING_DEVICE_TIMERS(-8, ""),
    LOADED_DEVICE_TIMERS(4, ""),
    LOADING_DEVICE_CONFIG(4, ""),
    ERROR_LOADING_DEVICE_CONFIG(-9, ""),
    LOADED_DEVICE_CONFIG(4, ""),
    INIT_FINISHED(1, ""),
    FINISHED(1, ""),
    READING_CARD(1, ""),
    SET_PIN(1, ""),
    SHOW_PIN_PAD(1, ""),
    DISMISS_PIN_PAD(1, ""),
    SELECT_ACCOUNT_TYPE(1, ""),
    ERROR_READING_CARD(-1, ""),
    ERROR_CARD_REMOVED(-1, ""),
    ERROR_READING_TLV(-1, ""),
    CARD_READ_COMPLETED(1, ""),
    SEND_TRANSACTION(1, ""),
    SEND_TRANSACTION_COMPLETED(1, ""),
    TRANSACTION_COMPLETED(1, ""),
    TRANSACTION_SUCCESS(1, ""),
    TRANSACTION_FAIL(-1, ""),
    TRANSACTION_CANCELED(-1, ""),
    MANAGEMENT_START(1, ""),
    MANAGEMENT_SUCCESS(1, ""),
    MANAGEMENT_ERROR(1, ""),
    CLOSURE(1, ""),
    TRANSACTION_TICKET(1, ""),
    ONLINE_RESPONSE_SUCCESS(1, ""),
    ONLINE_RESPONSE_FAIL(1, ""),
    ONLINE_RESPONSE_ERROR(1, ""),
    ;

    /**
     * Not final: the setters below replace these values at runtime on the enum singleton.
     */
    private int code;
    private String text;
    private String description;
    private Object data;

    MPOSStatus(int code, String text, String description, Object data) {
        this.code = code;
        this.text = text;
        this.description = description;
        this.data = data;
    }

    /**
     * Used by every constant; it delegates with an empty description and null data, so getData
     * returns null until setData is called.
     */
    MPOSStatus(int code, String text) {
        this(code, text, "", null);
    }

    public final int getCode() {
        return code;
    }

    public final Object getData() {
        return data;
    }

    public final String getDescription() {
        return description;
    }

    public final String getText() {
        return text;
    }

    /**
     * Changes the code for every later reader of this constant, in the whole process, until it is
     * set again.
     */
    public final void setCode(int code) {
        this.code = code;
    }

    /**
     * Stores the reference as given; the object stays attached to the constant until replaced.
     */
    public final void setData(Object data) {
        this.data = data;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setText(String text) {
        this.text = text;
    }
}
