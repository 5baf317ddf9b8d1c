// Stands in for the servers' real TLS certificates: a loopback key made on this machine at run time
// (keytool, SAN 127.0.0.1/localhost, in target/stub-tls/), and test trust pointed at it.
package stubs.server;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.KeyStore;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class Tls {
    private static final File DIR = new File("target/stub-tls");
    private static final File KEYS = new File(DIR, "server.p12");
    private static final File TRUST = new File(DIR, "trust.p12");
    private static final char[] PASS = "stubtls".toCharArray();

    private Tls() {}

    private static synchronized KeyStore keys() throws Exception {
        if (!KEYS.exists()) {
            DIR.mkdirs();
            String keytool = System.getProperty("java.home") + "/bin/keytool";
            Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "stub", "-keyalg", "RSA",
                    "-keysize", "2048", "-validity", "3650", "-dname", "CN=localhost",
                    "-ext", "SAN=ip:127.0.0.1,dns:localhost", "-storetype", "PKCS12",
                    "-keystore", KEYS.getPath(), "-storepass", new String(PASS), "-keypass", new String(PASS))
                    .inheritIO().start();
            if (p.waitFor() != 0) throw new IllegalStateException("keytool failed");
        }
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(KEYS)) {
            ks.load(in, PASS);
        }
        return ks;
    }

    public static SSLContext serverContext() {
        try {
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys(), PASS);
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), null, null);
            return ctx;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Makes the JVM's default trust (system properties, default SSLContext) accept the loopback key. */
    public static synchronized void trustForTests() {
        try {
            KeyStore trust = KeyStore.getInstance("PKCS12");
            trust.load(null, PASS);
            trust.setCertificateEntry("stub", keys().getCertificate("stub"));
            try (OutputStream out = new FileOutputStream(TRUST)) {
                trust.store(out, PASS);
            }
            System.setProperty("javax.net.ssl.trustStore", TRUST.getAbsolutePath());
            System.setProperty("javax.net.ssl.trustStorePassword", new String(PASS));
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(trust);
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(null, tmf.getTrustManagers(), null);
            SSLContext.setDefault(ctx);
            HttpsURLConnection.setDefaultSSLSocketFactory(ctx.getSocketFactory());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
