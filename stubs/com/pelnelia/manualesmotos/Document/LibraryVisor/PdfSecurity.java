// Part of the PDFView stand-in: the PDF standard security handler for files that open without a
// user password (revisions 2 to 6: RC4, AES-128, AES-256), to read encrypted object streams.
package com.pelnelia.manualesmotos.Document.LibraryVisor;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class PdfSecurity {
    private static final byte[] PADDING = {
            (byte) 0x28, (byte) 0xBF, (byte) 0x4E, (byte) 0x5E, (byte) 0x4E, (byte) 0x75, (byte) 0x8A, (byte) 0x41,
            (byte) 0x64, (byte) 0x00, (byte) 0x4E, (byte) 0x56, (byte) 0xFF, (byte) 0xFA, (byte) 0x01, (byte) 0x08,
            (byte) 0x2E, (byte) 0x2E, (byte) 0x00, (byte) 0xB6, (byte) 0xD0, (byte) 0x68, (byte) 0x3E, (byte) 0x80,
            (byte) 0x2F, (byte) 0x0C, (byte) 0xA9, (byte) 0xFE, (byte) 0x64, (byte) 0x53, (byte) 0x69, (byte) 0x7A};

    private final byte[] fileKey;
    private final int revision;
    private final boolean aes;
    private final boolean identityStreams;

    private PdfSecurity(byte[] fileKey, int revision, boolean aes, boolean identityStreams) {
        this.fileKey = fileKey;
        this.revision = revision;
        this.aes = aes;
        this.identityStreams = identityStreams;
    }

    /**
     * The handler for an encryption dictionary and the file's first ID, or null when the file
     * needs a user password or uses another handler.
     */
    static PdfSecurity open(Map<String, Object> dict, byte[] id) {
        try {
            if (!"/Standard".equals(dict.get("/Filter"))) {
                return null;
            }
            int v = intValue(dict.get("/V"), 0);
            int r = intValue(dict.get("/R"), 2);
            byte[] o = (byte[]) dict.get("/O");
            byte[] u = (byte[]) dict.get("/U");
            if (o == null || u == null) {
                return null;
            }
            boolean aes = false;
            boolean identity = false;
            int keyLength = v == 1 ? 5 : intValue(dict.get("/Length"), 40) / 8;
            if (v >= 4) {
                Object stmF = dict.get("/StmF");
                identity = stmF == null || "/Identity".equals(stmF);
                Object cf = dict.get("/CF");
                if (cf instanceof Map && stmF instanceof String) {
                    Object filter = ((Map<?, ?>) cf).get(stmF);
                    if (filter instanceof Map) {
                        Object cfm = ((Map<?, ?>) filter).get("/CFM");
                        aes = "/AESV2".equals(cfm) || "/AESV3".equals(cfm);
                    }
                }
                if (v == 4) {
                    keyLength = 16;
                }
            }
            if (r >= 5) {
                byte[] key = userKeyR6(u, (byte[]) dict.get("/UE"), r);
                return key == null ? null : new PdfSecurity(key, r, true, identity);
            }
            if (id == null) {
                id = new byte[0];
            }
            int p = intValue(dict.get("/P"), 0);
            boolean encryptMetadata = !Boolean.FALSE.equals(dict.get("/EncryptMetadata"));
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(PADDING);
            md5.update(o, 0, Math.min(32, o.length));
            md5.update(new byte[]{(byte) p, (byte) (p >> 8), (byte) (p >> 16), (byte) (p >> 24)});
            md5.update(id);
            if (r >= 4 && !encryptMetadata) {
                md5.update(new byte[]{(byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF});
            }
            byte[] key = Arrays.copyOf(md5.digest(), keyLength);
            if (r >= 3) {
                for (int k = 0; k < 50; k++) {
                    key = Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key), keyLength);
                }
            }
            // The empty user password is right when it gives back U.
            byte[] check;
            if (r == 2) {
                check = rc4(key, PADDING);
                if (!Arrays.equals(check, Arrays.copyOf(u, 32))) {
                    return null;
                }
            } else {
                MessageDigest md = MessageDigest.getInstance("MD5");
                md.update(PADDING);
                md.update(id);
                check = rc4(key, md.digest());
                for (int k = 1; k <= 19; k++) {
                    byte[] stepKey = new byte[key.length];
                    for (int b = 0; b < key.length; b++) {
                        stepKey[b] = (byte) (key[b] ^ k);
                    }
                    check = rc4(stepKey, check);
                }
                if (u.length < 16 || !Arrays.equals(check, Arrays.copyOf(u, 16))) {
                    return null;
                }
            }
            return new PdfSecurity(key, r, aes, identity);
        } catch (Exception e) {
            return null;
        }
    }

    /** The file key of revisions 5 and 6 for the empty user password, or null. */
    private static byte[] userKeyR6(byte[] u, byte[] ue, int r) throws Exception {
        if (u.length < 48 || ue == null || ue.length < 32) {
            return null;
        }
        byte[] validationSalt = Arrays.copyOfRange(u, 32, 40);
        byte[] keySalt = Arrays.copyOfRange(u, 40, 48);
        byte[] hash = hashR6(new byte[0], validationSalt, r);
        if (!Arrays.equals(hash, Arrays.copyOf(u, 32))) {
            return null;
        }
        byte[] intermediate = hashR6(new byte[0], keySalt, r);
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(intermediate, "AES"), new IvParameterSpec(new byte[16]));
        return cipher.doFinal(Arrays.copyOf(ue, 32));
    }

    /** The password hash of revision 5 (one SHA-256) or 6 (the iterated hash). */
    private static byte[] hashR6(byte[] password, byte[] salt, int r) throws Exception {
        MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
        sha256.update(password);
        sha256.update(salt);
        byte[] k = sha256.digest();
        if (r == 5) {
            return k;
        }
        int round = 0;
        while (true) {
            ByteArrayOutputStream one = new ByteArrayOutputStream();
            one.write(password);
            one.write(k);
            byte[] unit = one.toByteArray();
            byte[] k1 = new byte[unit.length * 64];
            for (int n = 0; n < 64; n++) {
                System.arraycopy(unit, 0, k1, n * unit.length, unit.length);
            }
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(k, 16), "AES"),
                    new IvParameterSpec(Arrays.copyOfRange(k, 16, 32)));
            byte[] e = cipher.doFinal(k1);
            int sum = 0;
            for (int n = 0; n < 16; n++) {
                sum += e[n] & 0xFF;
            }
            String algorithm = sum % 3 == 0 ? "SHA-256" : sum % 3 == 1 ? "SHA-384" : "SHA-512";
            k = MessageDigest.getInstance(algorithm).digest(e);
            round++;
            if (round >= 64 && (e[e.length - 1] & 0xFF) <= round - 32) {
                break;
            }
        }
        return Arrays.copyOf(k, 32);
    }

    /** The decrypted data of a stream of object (number, generation). */
    byte[] decryptStream(int number, int generation, byte[] data) {
        if (identityStreams) {
            return data;
        }
        try {
            byte[] key;
            if (revision >= 5) {
                key = fileKey;
            } else {
                MessageDigest md5 = MessageDigest.getInstance("MD5");
                md5.update(fileKey);
                md5.update(new byte[]{(byte) number, (byte) (number >> 8), (byte) (number >> 16),
                        (byte) generation, (byte) (generation >> 8)});
                if (aes) {
                    md5.update(new byte[]{'s', 'A', 'l', 'T'});
                }
                key = Arrays.copyOf(md5.digest(), Math.min(fileKey.length + 5, 16));
            }
            if (!aes) {
                return rc4(key, data);
            }
            if (data.length < 32 || data.length % 16 != 0) {
                return null;
            }
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(data, 0, 16));
            return cipher.doFinal(data, 16, data.length - 16);
        } catch (Exception e) {
            return null;
        }
    }

    private static byte[] rc4(byte[] key, byte[] data) {
        int[] s = new int[256];
        for (int n = 0; n < 256; n++) {
            s[n] = n;
        }
        for (int n = 0, m = 0; n < 256; n++) {
            m = (m + s[n] + (key[n % key.length] & 0xFF)) & 0xFF;
            int t = s[n];
            s[n] = s[m];
            s[m] = t;
        }
        byte[] out = new byte[data.length];
        for (int n = 0, x = 0, y = 0; n < data.length; n++) {
            x = (x + 1) & 0xFF;
            y = (y + s[x]) & 0xFF;
            int t = s[x];
            s[x] = s[y];
            s[y] = t;
            out[n] = (byte) (data[n] ^ s[(s[x] + s[y]) & 0xFF]);
        }
        return out;
    }

    private static int intValue(Object value, int otherwise) {
        return value instanceof Number ? ((Number) value).intValue() : otherwise;
    }

    /**
     * A reader of PDF objects: dictionaries (Map, keys with their "/"), arrays (List), names
     * (String starting with "/"), strings (byte[]), numbers (Long or Double), booleans, null,
     * and references (int[]{number, generation}).
     */
    static final class ObjectReader {
        private final byte[] data;
        private final int end;
        int pos;

        ObjectReader(byte[] data, int from, int to) {
            this.data = data;
            this.pos = from;
            this.end = to;
        }

        Object read() {
            skip();
            if (pos >= end) {
                return null;
            }
            byte b = data[pos];
            if (b == '<' && pos + 1 < end && data[pos + 1] == '<') {
                pos += 2;
                Map<String, Object> dict = new LinkedHashMap<>();
                while (true) {
                    skip();
                    if (pos >= end) {
                        return dict;
                    }
                    if (data[pos] == '>' && pos + 1 < end && data[pos + 1] == '>') {
                        pos += 2;
                        return dict;
                    }
                    Object key = read();
                    if (!(key instanceof String)) {
                        return dict;
                    }
                    dict.put((String) key, read());
                }
            }
            if (b == '<') {
                pos++;
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                int high = -1;
                while (pos < end && data[pos] != '>') {
                    int digit = Character.digit(data[pos++], 16);
                    if (digit < 0) {
                        continue;
                    }
                    if (high < 0) {
                        high = digit;
                    } else {
                        out.write(high * 16 + digit);
                        high = -1;
                    }
                }
                if (high >= 0) {
                    out.write(high * 16);
                }
                pos++;
                return out.toByteArray();
            }
            if (b == '(') {
                return literal();
            }
            if (b == '[') {
                pos++;
                List<Object> list = new ArrayList<>();
                while (true) {
                    skip();
                    if (pos >= end || data[pos] == ']') {
                        pos++;
                        return list;
                    }
                    list.add(read());
                }
            }
            if (b == '/') {
                int start = pos++;
                while (pos < end && regular(data[pos])) {
                    pos++;
                }
                return new String(data, start, pos - start, java.nio.charset.StandardCharsets.ISO_8859_1);
            }
            int start = pos;
            while (pos < end && regular(data[pos])) {
                pos++;
            }
            String word = new String(data, start, pos - start, java.nio.charset.StandardCharsets.ISO_8859_1);
            if (word.isEmpty()) {
                pos++;
                return null;
            }
            if ("true".equals(word) || "false".equals(word)) {
                return Boolean.valueOf(word);
            }
            try {
                if (word.contains(".")) {
                    return Double.valueOf(word);
                }
                long number = Long.parseLong(word);
                int save = pos;
                Object generation = readPlainInt();
                skip();
                if (generation != null && pos < end && data[pos] == 'R'
                        && (pos + 1 >= end || !regular(data[pos + 1]))) {
                    pos++;
                    return new int[]{(int) number, ((Long) generation).intValue()};
                }
                pos = save;
                return number;
            } catch (NumberFormatException e) {
                return null;
            }
        }

        private Object readPlainInt() {
            skip();
            int start = pos;
            while (pos < end && data[pos] >= '0' && data[pos] <= '9') {
                pos++;
            }
            if (pos == start || (pos < end && regular(data[pos]))) {
                return null;
            }
            return Long.parseLong(new String(data, start, pos - start, java.nio.charset.StandardCharsets.ISO_8859_1));
        }

        private byte[] literal() {
            pos++;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int depth = 1;
            while (pos < end) {
                byte b = data[pos++];
                if (b == '\\' && pos < end) {
                    byte e = data[pos++];
                    switch (e) {
                        case 'n': out.write('\n'); break;
                        case 'r': out.write('\r'); break;
                        case 't': out.write('\t'); break;
                        case 'b': out.write('\b'); break;
                        case 'f': out.write('\f'); break;
                        case '\r':
                            if (pos < end && data[pos] == '\n') {
                                pos++;
                            }
                            break;
                        case '\n':
                            break;
                        default:
                            if (e >= '0' && e <= '7') {
                                int value = e - '0';
                                for (int k = 0; k < 2 && pos < end && data[pos] >= '0' && data[pos] <= '7'; k++) {
                                    value = value * 8 + (data[pos++] - '0');
                                }
                                out.write(value);
                            } else {
                                out.write(e);
                            }
                    }
                } else if (b == '(') {
                    depth++;
                    out.write(b);
                } else if (b == ')') {
                    if (--depth == 0) {
                        break;
                    }
                    out.write(b);
                } else {
                    out.write(b);
                }
            }
            return out.toByteArray();
        }

        private void skip() {
            while (pos < end) {
                byte b = data[pos];
                if (b == '%') {
                    while (pos < end && data[pos] != '\n' && data[pos] != '\r') {
                        pos++;
                    }
                } else if (b == ' ' || b == '\n' || b == '\r' || b == '\t' || b == '\f' || b == 0) {
                    pos++;
                } else {
                    return;
                }
            }
        }

        private static boolean regular(byte b) {
            return b != ' ' && b != '\n' && b != '\r' && b != '\t' && b != '\f' && b != 0
                    && "()<>[]{}/%".indexOf((char) b) < 0;
        }
    }
}
