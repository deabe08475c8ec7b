/*
 * Resolves DUKPT tables from the connection's security handler. The table name comes either
 * directly from a string or from up to four TLV tags (DF8560–DF8563) whose extracted parts are
 * concatenated in that order. An empty DukptTable comes back whenever the name is empty or DUKPT
 * is disabled on the handler.
 */
package app.device.wisepos;

import java.util.List;

class DukptTableStore {
    private static void trace(String msg) {
    }

    static DukptTable loadDukptTable(String dukptTable, DeviceConnection conn) {
        // Both guards fall back to a fresh empty table instead of null, so callers can use the
        // result without a null check.
        if (dukptTable.equalsIgnoreCase("") || !conn.handler.isDukptEnabled()) {
            return new DukptTable();
        }

        trace("[saveExternalDukptTable] begin");
        DukptTable table = conn.handler.getSecurity().getDukpt().loadTable(dukptTable);
        trace("[saveExternalDukptTable] end");

        return table;
    }

    /**
     * Pieces whose item value is null, or whose extraction returns null, are skipped, so the
     * result may be shorter than four parts or empty.
     */
    static String joinTagValues(List<TlvItem> tlv, DeviceConnection handler) {
        TlvItem sn1 = TlvParser.find(tlv, "DF8560");
        TlvItem sn2 = TlvParser.find(tlv, "DF8561");
        TlvItem sn3 = TlvParser.find(tlv, "DF8562");
        TlvItem sn4 = TlvParser.find(tlv, "DF8563");

        String sn = "";

        if (sn1.value != null) {
            String t = ByteUtils.extract(sn1.value, "DF8560");
            if (t != null) {
                sn = sn + t;
            }
        }

        if (sn2.value != null) {
            String t = ByteUtils.extract(sn2.value, "DF8561");
            if (t != null) {
                sn = sn + t;
            }
        }

        if (sn3.value != null) {
            String t = ByteUtils.extract(sn3.value, "DF8562");
            if (t != null) {
                sn = sn + t;
            }
        }

        if (sn4.value != null) {
            String t = ByteUtils.extract(sn4.value, "DF8563");
            if (t != null) {
                sn = sn + t;
            }
        }

        return sn;
    }

    /**
     * The same concatenation as joinTagValues, followed by the lookup in loadDukptTable; either
     * path yields the same table for the same TLV list.
     */
    static DukptTable saveDukptTable(List<TlvItem> tlv, DeviceConnection handler) {
        TlvItem sn1 = TlvParser.find(tlv, "DF8560");
        TlvItem sn2 = TlvParser.find(tlv, "DF8561");
        TlvItem sn3 = TlvParser.find(tlv, "DF8562");
        TlvItem sn4 = TlvParser.find(tlv, "DF8563");

        String sn = "";

        if (sn1.value != null) {
            String t = ByteUtils.extract(sn1.value, "DF8560");
            if (t != null) {
                sn = sn + t;
            }
        }

        if (sn2.value != null) {
            String t = ByteUtils.extract(sn2.value, "DF8561");
            if (t != null) {
                sn = sn + t;
            }
        }

        if (sn3.value != null) {
            String t = ByteUtils.extract(sn3.value, "DF8562");
            if (t != null) {
                sn = sn + t;
            }
        }

        if (sn4.value != null) {
            String t = ByteUtils.extract(sn4.value, "DF8563");
            if (t != null) {
                sn = sn + t;
            }
        }

        // The DUKPT-enabled check comes after the concatenation, so the tags are parsed even when
        // the lookup is then skipped.
        if (sn.equalsIgnoreCase("") || !handler.handler.isDukptEnabled()) {
            return new DukptTable();
        }

        trace("[saveExternalDukptTable] begin");
        DukptTable table = handler.handler.getSecurity().getDukpt().loadTable(sn);
        trace("[saveExternalDukptTable] end");

        return table;
    }
}
