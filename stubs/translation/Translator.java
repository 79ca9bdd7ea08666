// Stand-in for an on-device translation model, English into Spanish: it hands each text on to
// Debian's Apertium (`apertium -u eng-spa`, the text on its input); an Apertium failure is an error.
package translation;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class Translator {
    /** The Spanish of an English text. */
    public String translate(String text) throws IOException {
        Process process = new ProcessBuilder("apertium", "-u", "eng-spa").start();
        try (OutputStream in = process.getOutputStream()) {
            in.write(text.getBytes(StandardCharsets.UTF_8));
        }
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        String err = new String(process.getErrorStream().readAllBytes(), StandardCharsets.UTF_8);
        try {
            int code = process.waitFor();
            if (code != 0) {
                throw new IOException("apertium exited with " + code + ": " + err.trim());
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException("interrupted", e);
        }
        return out.trim();
    }
}
