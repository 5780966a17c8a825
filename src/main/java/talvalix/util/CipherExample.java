package talvalix.util;

import java.io.File;
import java.nio.file.Files;
import java.security.SecureRandom;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the exported batch tar into the .itx file and decrypts it again on the exam machines.
 * AES in GCM mode with the key below, which the server and every client share: the file holds the
 * 12-byte nonce and then the encrypted tar, and a file that is not ours or was damaged fails its
 * tag check and throws.
 */
public class CipherExample {

    private static final byte[] KEY = "MathLabItxKey-24".getBytes();
    private static final int NONCE_LENGTH = 12;

    /**
     * Reads base + ".tar" and writes the encrypted copy to base, with ".itx" added unless the name
     * already ends in it.
     */
    public static void encryptFile(String base) throws Exception {
        byte[] tar = Files.readAllBytes(new File(base + ".tar").toPath());
        byte[] nonce = new byte[NONCE_LENGTH];
        new SecureRandom().nextBytes(nonce);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new GCMParameterSpec(128, nonce));
        byte[] sealed = cipher.doFinal(tar);
        byte[] out = new byte[NONCE_LENGTH + sealed.length];
        System.arraycopy(nonce, 0, out, 0, NONCE_LENGTH);
        System.arraycopy(sealed, 0, out, NONCE_LENGTH, sealed.length);
        String target = base.toLowerCase().endsWith(".itx") ? base : base + ".itx";
        Files.write(new File(target).toPath(), out);
    }

    /**
     * Decrypts the .itx file and returns the path of a temporary file holding the tar.
     */
    public static String decryptFile(String path) throws Exception {
        byte[] in = Files.readAllBytes(new File(path).toPath());
        if (in.length <= NONCE_LENGTH) {
            throw new IllegalArgumentException("Not a batch file: " + path);
        }
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"), new GCMParameterSpec(128, in, 0, NONCE_LENGTH));
        byte[] tar = cipher.doFinal(in, NONCE_LENGTH, in.length - NONCE_LENGTH);
        File out = File.createTempFile("batches", ".tar");
        Files.write(out.toPath(), tar);
        return out.getPath();
    }
}
