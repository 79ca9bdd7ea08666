/*
 * Serves a document from a byte array given at construction; read returns that same array, or
 * throws IOException if the array was null.
 */
package shared.app.core.viewer.pdf.source;

import java.io.IOException;

/**
 * A document held in memory.
 */
public class ByteArraySource implements DocumentSource {
    private final byte[] data;

    public ByteArraySource(byte[] data) {
        this.data = data;
    }

    @Override
    public byte[] read() throws IOException {
        if (data == null) {
            throw new IOException("No document data");
        }
        return data;
    }
}
