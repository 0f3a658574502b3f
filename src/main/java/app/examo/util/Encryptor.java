package app.examo.util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import timber.log.Timber;

/**
 * Encrypts downloaded PDFs in place so that only the app can open them, and decrypts them again
 * for viewing. AES/CBC with a key from the SHA-256 of the password; the file starts with the
 * 16-byte IV.
 */
public final class Encryptor {
    /** The password files are encrypted with when the app itself encrypts them after download. */
    public static final String DEFAULT_PASSWORD = "abcdefg";

    public static Encryptor instance;

    private Encryptor() {
    }

    public static synchronized Encryptor getInstance() {
        if (instance == null) {
            instance = new Encryptor();
        }
        return instance;
    }

    /** Failures are logged and leave the file as it was. */
    public void encryptFile(String path) {
        try {
            File file = new File(path);
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            byte[] encrypted = cipher(Cipher.ENCRYPT_MODE, DEFAULT_PASSWORD, iv).doFinal(Files.readAllBytes(file.toPath()));
            byte[] out = Arrays.copyOf(iv, iv.length + encrypted.length);
            System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
            Files.write(file.toPath(), out);
        } catch (IOException | GeneralSecurityException e) {
            Timber.d(e, "Encryption failed: %s", path);
        }
    }

    /** Decrypts the file in place; a wrong password or a file that is not encrypted throws. */
    public void decrypt(File file, String password) throws IOException, GeneralSecurityException {
        byte[] data = Files.readAllBytes(file.toPath());
        if (data.length < 16) {
            throw new GeneralSecurityException("Not an encrypted file");
        }
        byte[] plain = cipher(Cipher.DECRYPT_MODE, password, Arrays.copyOf(data, 16)).doFinal(data, 16, data.length - 16);
        Files.write(file.toPath(), plain);
    }

    private static Cipher cipher(int mode, String password, byte[] iv) throws GeneralSecurityException {
        byte[] key = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8)), 16);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher;
    }
}
