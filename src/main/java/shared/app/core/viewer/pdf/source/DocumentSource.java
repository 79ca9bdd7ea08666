package shared.app.core.viewer.pdf.source;

import java.io.IOException;

/**
 * Where the viewer reads a document from.
 */
public interface DocumentSource {
    /** The document's bytes. */
    byte[] read() throws IOException;
}
