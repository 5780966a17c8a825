/*
 * Stand-in for the BASE64Encoder class of the package "Decoder", which no package registry serves.
 * Only the members this program calls are here; the encoding itself is done by java.util.Base64.
 */
package Decoder;

import java.util.Base64;

public class BASE64Encoder {

    /**
     * Standard Base64 of the bytes, in lines of 76 characters, each line ending in a newline.
     */
    public String encodeBuffer(byte[] data) {
        String text = Base64.getEncoder().encodeToString(data);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < text.length(); i += 76) {
            out.append(text, i, Math.min(text.length(), i + 76)).append('\n');
        }
        return out.toString();
    }
}
