/*
 * Holds two lists of parsed BER-TLV entries, a primary one and a secondary one, and turns them
 * back into hex strings. Instances come from the constructor, from createDefault (tag 9A carrying
 * the current date in both lists) or from createFromKey (one hex TLV string parsed once for each
 * list). Hex tag and value strings become BerTag and BerTlv objects before they are inserted or
 * appended. Entries are found or removed by a substring match on the tag's text form. primaryData,
 * secondaryData and serialize write out tag, length and value hex, with the length from
 * TlvEncoder.encodeLength, and the lists are changed in place.
 */
package app.emv.tlv;

import android.util.Log;

import com.payneteasy.tlv.BerTag;
import com.payneteasy.tlv.BerTlv;
import com.payneteasy.tlv.BerTlvBuilder;
import com.payneteasy.tlv.BerTlvParser;
import com.payneteasy.tlv.BerTlvs;
import com.payneteasy.tlv.HexUtil;
import com.payneteasy.tlv.IBerTlvLogger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class TlvList {

    private Logger logger = LoggerFactory.getLogger(TlvList.class);
    /**
     * The list that insertPrimaryEntry and addPrimaryEntry write to, and the only list that
     * findEntry, findPrimaryByTag and getValuesByTags search.
     */
    private List<BerTlv> primaryEntries;
    /**
     * Written only by addSecondaryEntry and removeSecondaryByTag, and read by secondaryData.
     */
    private List<BerTlv> secondaryEntries;

    /**
     * Keeps the given list references as they are, so later inserts and removals act on the
     * caller's lists.
     */
    public TlvList(List<BerTlv> primaryEntries, List<BerTlv> secondaryEntries) {
        this.primaryEntries = primaryEntries;
        this.secondaryEntries = secondaryEntries;
    }

    /**
     * Creates both lists holding tag 9A with the current date (yyMMdd).
     */
    public static TlvList createDefault() {
        // This logger reports debugging as disabled.
        IBerTlvLogger log = new IBerTlvLogger() {
            @Override
            public void debug(String format, Object... args) {
                Log.e("DEBUG", args.toString());

            }

            @Override
            public boolean isDebugEnabled() {
                return false;
            }
        };

        // The date gives six digits, which is three bytes, matching the 03 length byte after tag
        // 9A.
        String tlv =
                "9A03" + new SimpleDateFormat("yyMMdd", Locale.US).format(Calendar.getInstance().getTime());

        byte terminalDataAsRec709[] = HexUtil.parseHex(tlv);
        byte terminalDataAs608[] = HexUtil.parseHex(tlv);

        // The same parser reads both arrays in separate calls, so each list comes from its own
        // parse result.
        BerTlvParser d = new BerTlvParser(log);
        BerTlvs tlvResult = d.parse(terminalDataAsRec709, 0, terminalDataAsRec709.length);
        BerTlvs tlvResult2 = d.parse(terminalDataAs608, 0, terminalDataAs608.length);

        return new TlvList(tlvResult.getList(), tlvResult2.getList());
    }

    public static TlvList createFromKey(String key) {
        IBerTlvLogger log = new IBerTlvLogger() {
            @Override
            public void debug(String format, Object... args) {
                Log.e("DEBUG", args.toString());

            }

            @Override
            public boolean isDebugEnabled() {
                return false;
            }
        };

        // The key must be hex-encoded TLV data; it is decoded twice so that the primary and
        // secondary lists come from separate parse calls.
        byte terminalDataAsRec709[] = HexUtil.parseHex(key);
        byte terminalDataAs608[] = HexUtil.parseHex(key);

        BerTlvParser d = new BerTlvParser(log);
        BerTlvs tlvResult = d.parse(terminalDataAsRec709, 0, terminalDataAsRec709.length);
        BerTlvs tlvResult2 = d.parse(terminalDataAs608, 0, terminalDataAs608.length);

        return new TlvList(tlvResult.getList(), tlvResult2.getList());
    }


    /**
     * Insert EMV TLV entry at the position indicated, if position is -1 then the
     * entry is inserted at the end.
     */

    private boolean insertEntry(BerTag lastByte, String data, int pos) {
        try {
            // Any exception is caught and returned as false with the list unchanged, including
            // IndexOutOfBoundsException from add when pos is outside 0..size. For example, pos 0
            // puts the entry first and moves the rest back one place.
            BerTlv tlvObject = new BerTlvBuilder().addHex(lastByte, data).buildTlv();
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

    private boolean appendSecondaryEntry(BerTag lastByte, String data) {
        try {
            // A failure in the builder or in add gives false instead of an exception.
            BerTlv tlvObject = new BerTlvBuilder().addHex(lastByte, data).buildTlv();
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
        // Passing -1 makes insertEntry append the entry at the end.
        return insertPrimaryEntry(tag, data, -1);
    }

    /**
     * Inserts an entry into the primary list at the given position (-1 appends).
     */

    public boolean insertPrimaryEntry(String tag, String data, int pos) {
        BerTag lastByte = null;

        // The tag is split into one, two or three hex byte pairs, so "9F02" gives BerTag(0x9F,
        // 0x02). Any other length leaves the tag null, and a pair that is not hex throws
        // NumberFormatException from parseInt, which is not caught here.
        switch (tag.length()) {
            case 2:
                int t = Integer.parseInt(tag, 16);
                lastByte = new BerTag(t);
                break;
            case 4:
                int t1 = Integer.parseInt(tag.substring(0, 2), 16);
                int t2 = Integer.parseInt(tag.substring(2, 4), 16);
                lastByte = new BerTag(t1, t2);
                break;
            case 6:
                int t3 = Integer.parseInt(tag.substring(0, 2), 16);
                int t4 = Integer.parseInt(tag.substring(2, 4), 16);
                int t5 = Integer.parseInt(tag.substring(4, 6), 16);
                lastByte = new BerTag(t3, t4, t5);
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
        BerTag lastByte = null;

        // The tag is parsed the same way as in insertPrimaryEntry: 2, 4 or 6 hex characters,
        // otherwise null.
        switch (tag.length()) {
            case 2:
                int t = Integer.parseInt(tag, 16);
                lastByte = new BerTag(t);
                break;
            case 4:
                int t1 = Integer.parseInt(tag.substring(0, 2), 16);
                int t2 = Integer.parseInt(tag.substring(2, 4), 16);
                lastByte = new BerTag(t1, t2);
                break;
            case 6:
                int t3 = Integer.parseInt(tag.substring(0, 2), 16);
                int t4 = Integer.parseInt(tag.substring(2, 4), 16);
                int t5 = Integer.parseInt(tag.substring(4, 6), 16);
                lastByte = new BerTag(t3, t4, t5);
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

        // The loop stops right after the first removal, so at most one entry goes and the cached
        // len is never used against the shorter list. Matching is by substring on the tag's text,
        // so a short string such as "9A" also matches a longer tag whose text contains it.
        for (i = 0, len = primaryEntries.size(); i < len && !removed; i++) {
            BerTlv entry = primaryEntries.get(i);

            if (String.valueOf(entry.getTag()).contains(tag)) {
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

        // Uses the same first-match substring rule as removePrimaryByTag, on the secondary list.
        for (i = 0, len = secondaryEntries.size(); i < len && !removed; i++) {
            BerTlv entry = secondaryEntries.get(i);

            if (String.valueOf(entry.getTag()).contains(tag)) {
                secondaryEntries.remove(i);
                removed = true;
            }
        }

        return removed;
    }

    /**
     * Serialize EMV TLV parameter list.
     */

    public String serialize(List<BerTlv> list) {
        // A one-element array holds the growing result; an empty list gives an empty string.
        final String[] paramsList = {""};

        // A constructed entry has its children serialized first by recursion, and that hex becomes
        // the value wrapped with the parent's tag through encodeTlv.
        for (BerTlv entry : list) {
            // Build value
            // Primitive object
            if (!entry.isConstructed()) {
                // Tag
                BerTag lastByte = entry.getTag();
                // A primitive entry is written as the tag bytes in hex, then the encoded length,
                // then the value hex.
                paramsList[0] += encodeTlv(HexUtil.toHexString(lastByte.bytes), entry.getHexValue());
            } else {
                // Constructed object, continue with recursion
                paramsList[0] += encodeTlv(HexUtil.toHexString(entry.getTag().bytes), serialize(entry.getValues()));
            }
        }

        return paramsList[0];
    }

    /**
     * Given the string, get the first tag in the list containing it.
     */

    public BerTlv findPrimaryByTag(String tag) {
        BerTlv entry = null;
        int i, len;

        // Returns the first primary entry whose tag text contains the string, or null; the
        // secondary list is not searched.
        for (i = 0, len = primaryEntries.size(); i < len && entry == null; i++) {
            BerTlv entry_i = primaryEntries.get(i);

            if (String.valueOf(entry_i.getTag()).contains(tag)) {
                entry = entry_i;
            }
        }

        return entry;
    }

    // Called as addTag by MPOSDeviceController.
    public boolean addTag(String tag, String data) {
        return addPrimaryEntry(tag, data);
    }

    // Read as properties (primaryData, secondaryData) by MposUtil.
    public String getPrimaryData() {
        return primaryData();
    }

    public String getSecondaryData() {
        return secondaryData();
    }

    public String primaryData() {
        int i, len;
        String data = "";
        String dataLog = "";

        // Constructed entries go through serialize as a one-element subList so that their children
        // are encoded recursively; primitive entries are written directly.
        for (i = 0, len = primaryEntries.size(); i < len; i++) {
            if (primaryEntries.get(i).isConstructed()) {
                data += serialize(primaryEntries.subList(i, i + 1));
                continue;
            }
            // Writes the tag's text form with every "- " removed, then the value's byte count
            // passed through TlvEncoder.encodeLength, then the value hex. A 3-byte value passes 3.
            data += (primaryEntries.get(i).getTag().toString()).replace("- ", "")
                    + app.util.encoding.TlvEncoder.encodeLength(primaryEntries.get(i).getBytesValue().length)
                    + primaryEntries.get(i).getHexValue();

            dataLog += "\n" + "Tag" + (primaryEntries.get(i).getTag().toString()).replace("- ", "") +
                    " Len=" + app.util.encoding.TlvEncoder.encodeLength(primaryEntries.get(i).getBytesValue().length) +
                    " Value=" + primaryEntries.get(i).getHexValue();
        }

        return data;
    }

    public String secondaryData() {
        int i, len;
        String data = "";
        String dataLog = "";

        // Encodes the secondary list the same way primaryData encodes the primary list.
        for (i = 0, len = secondaryEntries.size(); i < len; i++) {
            if (secondaryEntries.get(i).isConstructed()) {
                data += serialize(secondaryEntries.subList(i, i + 1));
                continue;
            }
            data += (secondaryEntries.get(i).getTag().toString()).replace("- ", "")
                    + app.util.encoding.TlvEncoder.encodeLength(secondaryEntries.get(i).getBytesValue().length)
                    + secondaryEntries.get(i).getHexValue();

            dataLog += "\n" + "Tag" + (secondaryEntries.get(i).getTag().toString()).replace("- ", "") +
                    " Len=" + app.util.encoding.TlvEncoder.encodeLength(secondaryEntries.get(i).getBytesValue().length) +
                    " Value=" + secondaryEntries.get(i).getHexValue();
        }

        return data;
    }

    /**
     * Encode tag, length, value in TLV format
     */

    public String encodeTlv(String tag, String value) {
        // For example, tag "9A" and value "123456" give valueLen 3, so the result is "9A" +
        // encodeLength(3) + "123456". A value of odd length rounds the byte count down.
        String tlv;
        int valueLen;

        // Find length of value in bytes (two hex characters per byte)
        valueLen = value.getBytes().length / 2;

        // Construct TLV
        tlv = new StringBuilder(tag).append(app.util.encoding.TlvEncoder.encodeLength(valueLen)).append(value).toString();

        return tlv;
    }

    /**
     * Searches the primary list by first substring match, like findPrimaryByTag, and returns as
     * soon as it finds one.
     */
    public BerTlv findEntry(String tag) {
        int i;

        for (i = 0; i < primaryEntries.size(); i++) {
            BerTlv entry_i = primaryEntries.get(i);

            if (String.valueOf(entry_i.getTag()).contains(tag)) {
                return primaryEntries.get(i);
            }
        }

        return null;
    }

    /**
     * Obtiene los valores de un grupo de tags
     */
    public HashMap<String, String> getValuesByTags(List<String> tags) {

        // Each requested tag maps to the value hex of its first primary match, or to the
        // serialized children if that entry is constructed, or to "" when nothing matches.
        // Duplicate tags give one key, and a null or empty list gives an empty map.
        HashMap<String, String> lst = new HashMap<>();

        if (tags != null && !tags.isEmpty()) {
            for (String tag : tags) {
                BerTlv tlvelem = findEntry(tag);
                String valor = "";

                if (tlvelem != null) {
                    if (tlvelem.isConstructed()) {
                        valor = serialize(tlvelem.getValues());
                    } else {
                        valor = tlvelem.getHexValue();
                    }
                }

                lst.put(tag, valor);

            }

        }


        return lst;
    }
}
