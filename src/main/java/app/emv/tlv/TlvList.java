package app.emv.tlv;

import android.util.Log;

import d.e.a.a;
import d.e.a.c_2;
import d.e.a.d_2;
import d.e.a.e_2;
import d.e.a.f_2;
import d.e.a.h_2;
import d.e.a.i_2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps two lists of TLV entries, primary and secondary. The lists are stored as passed in, so any
 * caller sharing them sees every insert and removal.
 */
public class TlvList {

    private j.a.b_2 logger = j.a.c_2.i(TlvList.class);
    private List<c_2> primaryEntries;
    private List<c_2> secondaryEntries;

    public TlvList(List<c_2> primaryEntries, List<c_2> secondaryEntries) {
        this.primaryEntries = primaryEntries;
        this.secondaryEntries = secondaryEntries;
    }

    /**
     * Creates both lists holding tag 9A with the current date (yyMMdd).
     */
    public static TlvList createDefault() {
        i_2 log = new i_2() {
            @Override
            public void a(String format, Object... args) {
                Log.e("DEBUG", args.toString());

            }

            @Override
            public boolean b() {
                return false;
            }
        };

        // Tag 9A with length 03: yyMMdd gives six digits, which are read as three bytes of hex.
        String tlv =
                "9A03" + new SimpleDateFormat("yyMMdd").format(Calendar.getInstance().getTime());

        byte terminalDataAsRec709[] = h_2.a(tlv);
        byte terminalDataAs608[] = h_2.a(tlv);

        e_2 d = new e_2(log);
        f_2 tlvResult = d.g(terminalDataAsRec709, 0, terminalDataAsRec709.length);
        f_2 tlvResult2 = d.g(terminalDataAs608, 0, terminalDataAs608.length);

        return new TlvList(tlvResult.a(), tlvResult2.a());
    }

    /**
     * The key must be a hex string of TLV data. It is parsed once for each of the two lists.
     */
    public static TlvList createFromKey(String key) {
        i_2 log = new i_2() {
            @Override
            public void a(String format, Object... args) {
                Log.e("DEBUG", args.toString());

            }

            @Override
            public boolean b() {
                return false;
            }
        };

        byte terminalDataAsRec709[] = h_2.a(key);
        byte terminalDataAs608[] = h_2.a(key);

        e_2 d = new e_2(log);
        f_2 tlvResult = d.g(terminalDataAsRec709, 0, terminalDataAsRec709.length);
        f_2 tlvResult2 = d.g(terminalDataAs608, 0, terminalDataAs608.length);

        return new TlvList(tlvResult.a(), tlvResult2.a());
    }


    /**
     * Insert EMV TLV entry at the position indicated, if position is -1 then the
     * entry is inserted at the end.
     */

    private boolean insertEntry(a lastByte, String data, int pos) {
        try {
            c_2 tlvObject = new d_2().b(lastByte, data).d();
            if (pos != -1) {
                primaryEntries.add(pos, tlvObject);
            } else {
                primaryEntries.add(tlvObject);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Insert EMV TLV entry at the end of secondary card param list
     */

    private boolean appendSecondaryEntry(a lastByte, String data) {
        try {
            c_2 tlvObject = new d_2().b(lastByte, data).d();
            secondaryEntries.add(tlvObject);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Appends an entry to the primary list.
     */

    public boolean addPrimaryEntry(String tag, String data) {
        return insertPrimaryEntry(tag, data, -1);
    }

    /**
     * Inserts an entry into the primary list at the given position (-1 appends).
     */

    public boolean insertPrimaryEntry(String tag, String data, int pos) {
        a lastByte = null;

        // Tags of 2, 4 or 6 hex digits become one to three bytes, and any other length passes a
        // null tag on. Non-hex digits throw NumberFormatException, which is not caught here.
        switch (tag.length()) {
            case 2:
                int t = Integer.parseInt(tag, 16);
                lastByte = new a(t);
                break;
            case 4:
                int t1 = Integer.parseInt(tag.substring(0, 2), 16);
                int t2 = Integer.parseInt(tag.substring(2, 4), 16);
                lastByte = new a(t1, t2);
                break;
            case 6:
                int t3 = Integer.parseInt(tag.substring(0, 2), 16);
                int t4 = Integer.parseInt(tag.substring(2, 4), 16);
                int t5 = Integer.parseInt(tag.substring(4, 6), 16);
                lastByte = new a(t3, t4, t5);
                break;
            default:
                lastByte = null;
                break;
        }

        // Add EMV TLV entry
        if (data != null && !data.isEmpty()) {
            return insertEntry(lastByte, data, pos);
        }

        return false;
    }

    /**
     * Appends an entry to the secondary list.
     */

    public boolean addSecondaryEntry(String tag, String data) {
        a lastByte = null;

        // Same tag parsing as insertPrimaryEntry, so keep both switches in step.
        switch (tag.length()) {
            case 2:
                int t = Integer.parseInt(tag, 16);
                lastByte = new a(t);
                break;
            case 4:
                int t1 = Integer.parseInt(tag.substring(0, 2), 16);
                int t2 = Integer.parseInt(tag.substring(2, 4), 16);
                lastByte = new a(t1, t2);
                break;
            case 6:
                int t3 = Integer.parseInt(tag.substring(0, 2), 16);
                int t4 = Integer.parseInt(tag.substring(2, 4), 16);
                int t5 = Integer.parseInt(tag.substring(4, 6), 16);
                lastByte = new a(t3, t4, t5);
                break;
            default:
                lastByte = null;
                break;
        }

        // Add EMV TLV entry
        if (data != null && !data.isEmpty()) {
            return appendSecondaryEntry(lastByte, data);
        }

        return false;
    }

    /**
     * Removes the first tag containing the string passed.
     */

    public boolean removePrimaryByTag(String tag) {
        int i, len;
        boolean removed = false;

        // Matching uses contains on the tag's text, so a short tag can match a longer one. The
        // loop stops after the first removal, so the shifted indices are never read.
        for (i = 0, len = primaryEntries.size(); i < len && !removed; i++) {
            c_2 entry = primaryEntries.get(i);

            if (String.valueOf(entry.c()).contains(tag)) {
                primaryEntries.remove(i);
                removed = true;
            }
        }

        return removed;
    }

    /**
     * Removes the first tag containing the string passed.
     */

    public boolean removeSecondaryByTag(String tag) {
        int i, len;
        boolean removed = false;

        for (i = 0, len = secondaryEntries.size(); i < len && !removed; i++) {
            c_2 entry = secondaryEntries.get(i);

            if (String.valueOf(entry.c()).contains(tag)) {
                secondaryEntries.remove(i);
                removed = true;
            }
        }

        return removed;
    }

    /**
     * Serialize EMV TLV parameter list.
     */

    public String serialize(List<c_2> list) {
        // A one-element array serves as the accumulator. The result is concatenated hex with no
        // separators.
        final String[] paramsList = {""};

        for (c_2 entry : list) {
            // Build value
            // Primitive object
            if (!entry.e()) {
                // Tag
                a lastByte = entry.c();
                paramsList[0] += encodeTlv(h_2.d(lastByte.a), entry.b());
            } else {
                // Constructed object, continue with recursion
                paramsList[0] += serialize(entry.d());
            }
        }

        return paramsList[0];
    }

    /**
     * Given the string, get the first tag in the list containing it.
     */

    public c_2 findPrimaryByTag(String tag) {
        c_2 entry = null;
        int i, len;

        // Stops at the first entry whose tag text contains the argument, and returns null when
        // none does.
        for (i = 0, len = primaryEntries.size(); i < len && entry == null; i++) {
            c_2 entry_i = primaryEntries.get(i);

            if (String.valueOf(entry_i.c()).contains(tag)) {
                entry = entry_i;
            }
        }

        return entry;
    }

    public String primaryData() {
        int i, len;
        String data = "";
        String dataLog = "";

        for (i = 0, len = primaryEntries.size(); i < len; i++) {
            // Each entry adds its tag text with "- " removed, then the encoded length of a(), then
            // b(). An empty list gives an empty string.
            data += (primaryEntries.get(i).c().toString()).replace("- ", "")
                    + app.util.encoding.TlvEncoder.encodeLength(primaryEntries.get(i).a().length)
                    + primaryEntries.get(i).b();

            dataLog += "\n" + "Tag" + (primaryEntries.get(i).c().toString()).replace("- ", "") +
                    " Len=" + app.util.encoding.TlvEncoder.encodeLength(primaryEntries.get(i).a().length) +
                    " Value=" + primaryEntries.get(i).b();
        }

        return data;
    }

    public String secondaryData() {
        int i, len;
        String data = "";
        String dataLog = "";

        for (i = 0, len = secondaryEntries.size(); i < len; i++) {
            data += (secondaryEntries.get(i).c().toString()).replace("- ", "")
                    + app.util.encoding.TlvEncoder.encodeLength(secondaryEntries.get(i).a().length)
                    + secondaryEntries.get(i).b();

            dataLog += "\n" + "Tag" + (secondaryEntries.get(i).c().toString()).replace("- ", "") +
                    " Len=" + app.util.encoding.TlvEncoder.encodeLength(secondaryEntries.get(i).a().length) +
                    " Value=" + secondaryEntries.get(i).b();
        }

        return data;
    }

    /**
     * Encode tag, length, value in TLV format
     */

    public String encodeTlv(String tag, String value) {
        String tlv;
        int valueLen;

        // Find length of value in bytes (two hex characters per byte)
        valueLen = value.getBytes().length / 2;

        // Construct TLV
        tlv = new StringBuilder(tag).append(app.util.encoding.TlvEncoder.encodeLength(valueLen)).append(value).toString();

        return tlv;
    }

    /**
     * Same match rule as findPrimaryByTag, and it searches the primary list only.
     */
    public c_2 findEntry(String tag) {
        int i;

        for (i = 0; i < primaryEntries.size(); i++) {
            c_2 entry_i = primaryEntries.get(i);

            if (String.valueOf(entry_i.c()).contains(tag)) {
                return primaryEntries.get(i);
            }
        }

        return null;
    }

    /**
     * Obtiene los valores de un grupo de tags
     */
    public HashMap<String, String> getValuesByTags(List<String> tags) {

        HashMap<String, String> lst = new HashMap<>();

        if (tags != null && !tags.isEmpty()) {
            for (String tag : tags) {
                c_2 tlvelem = findEntry(tag);
                String valor = "";

                if (tlvelem != null) {
                    if (tlvelem.e()) {
                        valor = serialize(tlvelem.d());
                    } else {
                        valor = tlvelem.b();
                    }
                }

                lst.put(tag, valor);

            }

        }


        return lst;
    }
}
