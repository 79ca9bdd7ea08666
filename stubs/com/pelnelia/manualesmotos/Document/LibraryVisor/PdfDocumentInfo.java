// Part of the PDFView stand-in: reads a PDF's page count and page shape from its bytes, by
// finding its page objects (plain ones and those inside Flate-compressed object streams, which
// an encrypted file that opens without a password has decrypted first: PdfSecurity).
package com.pelnelia.manualesmotos.Document.LibraryVisor;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class PdfDocumentInfo {
    /** Height / width of an A4 page, used when the file gives no page size. */
    public static final float DEFAULT_RATIO = 297f / 210f;
    private static final int MAX_STREAM_BYTES = 64 * 1024 * 1024;

    public final boolean valid;
    public final int pageCount;
    /** Height / width of the first page size found. */
    public final float pageRatio;

    private PdfDocumentInfo(boolean valid, int pageCount, float pageRatio) {
        this.valid = valid;
        this.pageCount = pageCount;
        this.pageRatio = pageRatio;
    }

    public static PdfDocumentInfo read(byte[] data) {
        if (data == null || indexOf(data, "%PDF-", 0, Math.min(data.length, 1024)) < 0) {
            return new PdfDocumentInfo(false, 0, DEFAULT_RATIO);
        }
        Scan scan = new Scan();
        scan.objects(data);
        scan.objectStreams(data, security(data, scan));
        int pages = 0;
        for (Boolean page : scan.isPage.values()) {
            if (page) {
                pages++;
            }
        }
        if (pages == 0) {
            // Page objects not readable: the page tree's count.
            pages = Math.max(0, scan.maxCount);
        }
        float ratio = scan.ratio > 0 ? scan.ratio : DEFAULT_RATIO;
        return new PdfDocumentInfo(true, pages, ratio);
    }

    /** The security handler of an encrypted file (null if not encrypted or not readable). */
    private static PdfSecurity security(byte[] data, Scan scan) {
        int encrypt = lastKey(data, "/Encrypt");
        if (encrypt < 0) {
            return null;
        }
        Object value = new PdfSecurity.ObjectReader(data, encrypt + 8, data.length).read();
        if (value instanceof int[]) {
            int[] range = scan.ranges.get(((int[]) value)[0]);
            value = range == null ? null : new PdfSecurity.ObjectReader(data, range[0], range[1]).read();
        }
        if (!(value instanceof Map)) {
            return null;
        }
        byte[] id = null;
        int idKey = lastKey(data, "/ID");
        if (idKey >= 0) {
            Object ids = new PdfSecurity.ObjectReader(data, idKey + 3, data.length).read();
            if (ids instanceof List && !((List<?>) ids).isEmpty() && ((List<?>) ids).get(0) instanceof byte[]) {
                id = (byte[]) ((List<?>) ids).get(0);
            }
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> dict = (Map<String, Object>) value;
        return PdfSecurity.open(dict, id);
    }

    /** The last place of the name key (not a longer name starting with it), or -1. */
    private static int lastKey(byte[] data, String key) {
        int found = -1;
        int i = 0;
        while (true) {
            int at = indexOf(data, key, i, data.length);
            if (at < 0) {
                return found;
            }
            int after = at + key.length();
            if (after >= data.length || !isRegular(data[after])) {
                found = at;
            }
            i = after;
        }
    }

    private static final class Scan {
        /** Object number -> whether it is a page; a later definition replaces an earlier one. */
        final Map<Integer, Boolean> isPage = new LinkedHashMap<>();
        /** Object number -> where the body of the (last) plain object of that number stands. */
        final Map<Integer, int[]> ranges = new HashMap<>();
        /** Object streams: number, generation, dictionary from/to, data from/to. */
        final List<int[]> streams = new ArrayList<>();
        int maxCount = -1;
        float ratio = -1;

        /** Finds the "N G obj ... endobj" objects of the file. */
        void objects(byte[] data) {
            int to = data.length;
            int i = 0;
            while (true) {
                int obj = indexOf(data, "obj", i, to);
                if (obj < 0) {
                    return;
                }
                i = obj + 3;
                if (i < to && isRegular(data[i]) || obj == 0 || !isWhite(data[obj - 1])) {
                    continue;
                }
                int[] id = objectIdBefore(data, obj);
                if (id == null) {
                    continue;
                }
                int end = indexOf(data, "endobj", i, to);
                int limit = end < 0 ? to : end;
                int stream = indexOf(data, "stream", i, limit);
                int dictEnd = stream < 0 ? limit : stream;
                record(id[0], data, i, dictEnd);
                ranges.put(id[0], new int[]{i, dictEnd});
                if (stream >= 0) {
                    int dataStart = stream + 6;
                    if (dataStart < to && data[dataStart] == '\r') {
                        dataStart++;
                    }
                    if (dataStart < to && data[dataStart] == '\n') {
                        dataStart++;
                    }
                    int length = directInt(data, i, dictEnd, "/Length");
                    int dataEnd;
                    if (length >= 0 && dataStart + length <= to
                            && indexOf(data, "endstream", dataStart + length, Math.min(to, dataStart + length + 32)) >= 0) {
                        dataEnd = dataStart + length;
                    } else {
                        dataEnd = indexOf(data, "endstream", dataStart, to);
                        if (dataEnd < 0) {
                            dataEnd = to;
                        }
                    }
                    if (contains(data, i, dictEnd, "/ObjStm")) {
                        streams.add(new int[]{id[0], id[1], i, dictEnd, dataStart, dataEnd});
                    }
                    int after = indexOf(data, "endobj", dataEnd, to);
                    i = after < 0 ? dataEnd : after + 6;
                } else if (end >= 0) {
                    i = end + 6;
                }
            }
        }

        void record(int number, byte[] data, int from, int to) {
            boolean page = typeIsPage(data, from, to);
            isPage.put(number, page);
            int count = directInt(data, from, to, "/Count");
            if (count > maxCount && typeIs(data, from, to, "/Pages")) {
                maxCount = count;
            }
            if (ratio < 0) {
                float[] box = mediaBox(data, from, to);
                if (box != null && box[2] - box[0] > 0 && box[3] - box[1] > 0) {
                    ratio = (box[3] - box[1]) / (box[2] - box[0]);
                }
            }
        }

        /** The objects of the compressed object streams (decrypted first in an encrypted file). */
        void objectStreams(byte[] data, PdfSecurity security) {
            boolean encrypted = lastKey(data, "/Encrypt") >= 0;
            for (int[] stream : streams) {
                byte[] raw = Arrays.copyOfRange(data, stream[4], stream[5]);
                if (encrypted) {
                    raw = security == null ? null : security.decryptStream(stream[0], stream[1], raw);
                    if (raw == null) {
                        continue;
                    }
                }
                objectStream(data, stream[2], stream[3], raw);
            }
        }

        /** One object stream: a header of (number, offset) pairs, then the objects. */
        void objectStream(byte[] data, int dictFrom, int dictTo, byte[] raw) {
            boolean flate = contains(data, dictFrom, dictTo, "/FlateDecode");
            boolean otherFilter = contains(data, dictFrom, dictTo, "/Filter") && !flate;
            if (otherFilter || contains(data, dictFrom, dictTo, "/DecodeParms")) {
                return;
            }
            byte[] content = flate ? inflate(raw, 0, raw.length) : raw;
            if (content == null) {
                return;
            }
            int n = directInt(data, dictFrom, dictTo, "/N");
            int first = directInt(data, dictFrom, dictTo, "/First");
            if (n <= 0 || first < 0 || first > content.length) {
                return;
            }
            int[] numbers = new int[n];
            int[] offsets = new int[n];
            int p = 0;
            for (int k = 0; k < n; k++) {
                long[] number = readInt(content, p, first);
                if (number == null) {
                    return;
                }
                long[] offset = readInt(content, (int) number[1], first);
                if (offset == null) {
                    return;
                }
                numbers[k] = (int) number[0];
                offsets[k] = (int) offset[0];
                p = (int) offset[1];
            }
            for (int k = 0; k < n; k++) {
                int from = first + offsets[k];
                int to = k + 1 < n ? first + offsets[k + 1] : content.length;
                if (from >= 0 && from <= to && to <= content.length) {
                    record(numbers[k], content, from, to);
                }
            }
        }
    }

    private static byte[] inflate(byte[] data, int offset, int length) {
        Inflater inflater = new Inflater();
        inflater.setInput(data, offset, length);
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(64, length * 4));
        byte[] buffer = new byte[8192];
        try {
            while (!inflater.finished()) {
                int read = inflater.inflate(buffer);
                if (read == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                out.write(buffer, 0, read);
                if (out.size() > MAX_STREAM_BYTES) {
                    return null;
                }
            }
        } catch (DataFormatException e) {
            return out.size() > 0 ? out.toByteArray() : null;
        } finally {
            inflater.end();
        }
        return out.toByteArray();
    }

    /** Whether the dictionary in [from, to) has "/Type /Page" (not /Pages). */
    private static boolean typeIsPage(byte[] data, int from, int to) {
        return typeIs(data, from, to, "/Page");
    }

    private static boolean typeIs(byte[] data, int from, int to, String name) {
        int i = from;
        while (true) {
            int type = indexOf(data, "/Type", i, to);
            if (type < 0) {
                return false;
            }
            int p = skipWhite(data, type + 5, to);
            if (startsWith(data, p, to, name) && (p + name.length() >= to || !isRegular(data[p + name.length()]))) {
                return true;
            }
            i = type + 5;
        }
    }

    /** A direct integer value of the key in [from, to), or -1 (also for an indirect reference). */
    private static int directInt(byte[] data, int from, int to, String key) {
        int i = from;
        while (true) {
            int at = indexOf(data, key, i, to);
            if (at < 0) {
                return -1;
            }
            i = at + key.length();
            if (i < to && isRegular(data[i])) {
                continue;
            }
            long[] value = readInt(data, i, to);
            if (value == null) {
                return -1;
            }
            long[] second = readInt(data, (int) value[1], to);
            if (second != null) {
                int r = skipWhite(data, (int) second[1], to);
                if (r < to && data[r] == 'R') {
                    return -1;
                }
            }
            return value[0] > Integer.MAX_VALUE ? -1 : (int) value[0];
        }
    }

    /** The numbers of a direct "/MediaBox [a b c d]" in [from, to), or null. */
    private static float[] mediaBox(byte[] data, int from, int to) {
        int at = indexOf(data, "/MediaBox", from, to);
        if (at < 0) {
            return null;
        }
        int p = skipWhite(data, at + 9, to);
        if (p >= to || data[p] != '[') {
            return null;
        }
        p++;
        float[] box = new float[4];
        for (int k = 0; k < 4; k++) {
            p = skipWhite(data, p, to);
            int start = p;
            while (p < to && (data[p] == '-' || data[p] == '+' || data[p] == '.' || (data[p] >= '0' && data[p] <= '9'))) {
                p++;
            }
            if (p == start) {
                return null;
            }
            try {
                box[k] = Float.parseFloat(new String(data, start, p - start, "ISO-8859-1"));
            } catch (Exception e) {
                return null;
            }
        }
        return box;
    }

    /** {number, generation} written just before "obj" ("N G obj"), or null. */
    private static int[] objectIdBefore(byte[] data, int obj) {
        int p = obj - 1;
        while (p >= 0 && isWhite(data[p])) {
            p--;
        }
        int genEnd = p;
        while (p >= 0 && data[p] >= '0' && data[p] <= '9') {
            p--;
        }
        if (p == genEnd || genEnd - p > 5 || p < 0 || !isWhite(data[p])) {
            return null;
        }
        int generation = Integer.parseInt(new String(data, p + 1, genEnd - p, StandardCharsets.ISO_8859_1));
        while (p >= 0 && isWhite(data[p])) {
            p--;
        }
        int numEnd = p;
        while (p >= 0 && data[p] >= '0' && data[p] <= '9') {
            p--;
        }
        if (p == numEnd || numEnd - p > 9) {
            return null;
        }
        int number = Integer.parseInt(new String(data, p + 1, numEnd - p, StandardCharsets.ISO_8859_1));
        return new int[]{number, generation};
    }

    /** {value, index after it} of a non-negative integer after optional white space, or null. */
    private static long[] readInt(byte[] data, int from, int to) {
        int p = skipWhite(data, from, to);
        int start = p;
        long value = 0;
        while (p < to && data[p] >= '0' && data[p] <= '9' && p - start < 18) {
            value = value * 10 + (data[p] - '0');
            p++;
        }
        if (p == start || (p < to && isRegular(data[p]) && data[p] != '.')) {
            return null;
        }
        return new long[]{value, p};
    }

    private static int skipWhite(byte[] data, int p, int to) {
        while (p < to && isWhite(data[p])) {
            p++;
        }
        return p;
    }

    private static boolean isWhite(byte b) {
        return b == ' ' || b == '\n' || b == '\r' || b == '\t' || b == '\f' || b == 0;
    }

    /** A character that is neither white space nor a PDF delimiter. */
    private static boolean isRegular(byte b) {
        return !isWhite(b) && "()<>[]{}/%".indexOf((char) b) < 0;
    }

    private static boolean contains(byte[] data, int from, int to, String text) {
        return indexOf(data, text, from, to) >= 0;
    }

    private static boolean startsWith(byte[] data, int at, int to, String text) {
        if (at + text.length() > to) {
            return false;
        }
        for (int k = 0; k < text.length(); k++) {
            if (data[at + k] != text.charAt(k)) {
                return false;
            }
        }
        return true;
    }

    /** The first index of text in data[from, to), or -1. */
    private static int indexOf(byte[] data, String text, int from, int to) {
        int n = text.length();
        byte first = (byte) text.charAt(0);
        for (int i = Math.max(0, from); i + n <= to; i++) {
            if (data[i] == first && startsWith(data, i, to, text)) {
                return i;
            }
        }
        return -1;
    }
}
