package app.mpos.bb;

import kotlin.jvm.internal.DefaultConstructorMarker;

@SuppressWarnings("ALL")
public final class TaggedValue {
    /**
     * Both fields stay mutable through the setters, and there is no equals or hashCode, so
     * instances compare by identity.
     */
    private int tag;
    private Object value;

    // Constructor principal
    public TaggedValue(int tag, Object value) {
        this.tag = tag;
        this.value = value;
    }

    public TaggedValue() {
        this(0, null);
    }

    // Constructor overload usado por Kotlin cuando faltan args
    public TaggedValue(int tag, Object value, int mask, DefaultConstructorMarker dummy) {
        // Kotlin default resolution:
        // default value for tag = 0
        tag = (mask & 0x1) != 0 ? 0 : tag;
        // default value for value = null
        value = (mask & 0x2) != 0 ? null : value;

        // Bit 0x1 of mask forces tag to 0 and bit 0x2 forces value to null; other bits and the
        // marker are ignored.
        this.tag = tag;
        this.value = value;
    }

    // getters — equivalentes a Kotlin
    public int getTag() {
        return tag;
    }
    public Object getValue() {
        return value;
    }
    // setters — equivalentes a Kotlin
    public void setTag(int tag) {
        this.tag = tag;
    }
    public void setValue(Object value) {
        this.value = value;
    }
}
