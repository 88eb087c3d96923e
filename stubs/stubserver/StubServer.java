// Stand-in server (for the ad platform and the app backend): HTTP on 127.0.0.1:80, HTTPS on :443.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * One server per JVM: the hosts api.app-server.example and api.app-host.example (the app's pages)
 * go to {@link Backend}, every other host to {@link AdPlatform}. Tests call {@link #start()};
 * {@code main} runs it alone. The JVM reaches it through -Djdk.net.hosts.file and trusts its
 * certificate (pom.xml, property stubserver.jvm). Robolectric loads this class once per sandbox
 * class loader, so whatever must be one per JVM is kept in System properties, in JDK types.
 */
public final class StubServer {

    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    private StubServer() {
    }

    /** Starts the server once per JVM; later calls, from any class loader, do nothing. */
    public static void start() {
        synchronized (System.getProperties()) {
            if (System.getProperty("stubserver.started") != null) {
                return;
            }
            try {
                startServers();
            } catch (Exception e) {
                throw new IllegalStateException("stand-in server did not start", e);
            }
            System.setProperty("stubserver.started", "true");
        }
    }

    public static void main(String[] args) {
        start();
        System.out.println("[stubserver] running; data in " + dataDir().toAbsolutePath());
    }

    /** The folder of the data files, stubs/data unless -Dstubserver.data says otherwise. */
    public static Path dataDir() {
        return Paths.get(System.getProperty("stubserver.data", "stubs/data"));
    }

    public static <T> T readJson(Path file, Class<T> type) {
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return GSON.fromJson(reader, type);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
    }

    /** One object per JVM under a System property name, made by create the first time. */
    @SuppressWarnings("unchecked")
    public static <T> T shared(String name, Supplier<T> create) {
        synchronized (System.getProperties()) {
            Object value = System.getProperties().get(name);
            if (value == null) {
                value = create.get();
                System.getProperties().put(name, value);
            }
            return (T) value;
        }
    }

    private static void startServers() throws Exception {
        Backend backend = new Backend();
        AdPlatform adPlatform = new AdPlatform();
        HttpHandler handler = exchange -> {
            try {
                String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
                if (Backend.HOST.equalsIgnoreCase(host) || AccountRoutes.PAGE_HOST.equalsIgnoreCase(host)) {
                    backend.handle(exchange);
                } else {
                    adPlatform.handle(exchange, host);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Map<String, Object> error = new LinkedHashMap<>();
                error.put("code", 500);
                error.put("msg", e.toString());
                respond(exchange, 500, GSON.toJson(error));
            } finally {
                exchange.close();
            }
        };
        InetAddress loopback = InetAddress.getByAddress(new byte[]{127, 0, 0, 1});
        HttpServer http;
        HttpsServer https;
        try {
            http = HttpServer.create(new InetSocketAddress(loopback, 80), 0);
            start(http, handler);
            https = HttpsServer.create(new InetSocketAddress(loopback, 443), 0);
        } catch (BindException e) {
            // Ports 80 and 443 are taken (another JVM's stand-in) or not allowed: this JVM gets its
            // own servers on free ports and reaches them through a local proxy.
            http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
            start(http, handler);
            https = HttpsServer.create(new InetSocketAddress(loopback, 0), 0);
        }
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        start(https, handler);
        if (http.getAddress().getPort() != 80) {
            startProxy(loopback, http.getAddress().getPort(), https.getAddress().getPort());
        }
    }

    /** A bound server that never started keeps its port, so each one starts right after binding. */
    private static void start(HttpServer server, HttpHandler handler) {
        server.createContext("/", handler);
        server.start();
    }

    /**
     * SunJSSE's first use under Robolectric picks Conscrypt's EC parameters and fails, so the
     * Conscrypt provider is out of the list while the server's context makes its first engine.
     */
    private static SSLContext sslContext() throws Exception {
        char[] password = System.getProperty("stubserver.password", "stubserver").toCharArray();
        Provider[] providers = Security.getProviders();
        int position = -1;
        for (int i = 0; i < providers.length; i++) {
            if (providers[i].getName().equals("Conscrypt")) {
                position = i + 1;
                Security.removeProvider("Conscrypt");
            }
        }
        try (InputStream in = new FileInputStream(System.getProperty("stubserver.keystore", "target/stubserver.p12"))) {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(in, password);
            KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            keys.init(keyStore, password);
            SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
            context.init(keys.getKeyManagers(), null, null);
            context.createSSLEngine();
            return context;
        } finally {
            if (position > 0) {
                Security.insertProviderAt(providers[position - 1], position);
            }
        }
    }

    /**
     * The proxy for a JVM whose stand-in has no ports 80/443: CONNECT is tunnelled to the HTTPS
     * server, a plain request goes on to the HTTP server; the JVM's proxy properties point here.
     */
    private static void startProxy(InetAddress loopback, int httpPort, int httpsPort) throws IOException {
        ServerSocket proxy = new ServerSocket(0, 50, loopback);
        Thread acceptor = new Thread(() -> {
            while (true) {
                try {
                    Socket client = proxy.accept();
                    new Thread(() -> tunnel(client, loopback, httpPort, httpsPort)).start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "stubserver-proxy");
        acceptor.setDaemon(true);
        acceptor.start();
        String port = String.valueOf(proxy.getLocalPort());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", port);
    }

    private static void tunnel(Socket client, InetAddress loopback, int httpPort, int httpsPort) {
        try (Socket c = client) {
            InputStream in = c.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            while (!head.toString(StandardCharsets.ISO_8859_1).endsWith("\r\n\r\n")) {
                int b = in.read();
                if (b < 0) {
                    return;
                }
                head.write(b);
            }
            boolean connect = head.toString(StandardCharsets.ISO_8859_1).startsWith("CONNECT ");
            try (Socket upstream = new Socket(loopback, connect ? httpsPort : httpPort)) {
                if (connect) {
                    c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                } else {
                    upstream.getOutputStream().write(head.toByteArray());
                }
                Thread back = new Thread(() -> copy(upstream, c));
                back.start();
                copy(c, upstream);
                back.join();
            }
        } catch (IOException | InterruptedException e) {
            // the client or the server closed the connection
        }
    }

    private static void copy(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
            to.shutdownOutput();
        } catch (IOException e) {
            // the other side closed
        }
    }

    public static byte[] readAll(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return in.readAllBytes();
        }
    }

    /** Query or form fields, decoded as UTF-8. */
    public static Map<String, String> parseForm(String text) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return fields;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }

    /**
     * The request body as fields: a JSON object, form fields, or a multipart form's text parts
     * (its file parts go into files by part name).
     */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> parseBody(String contentType, byte[] body, Map<String, byte[]> files) {
        Map<String, Object> fields = new LinkedHashMap<>();
        String type = contentType == null ? "" : contentType.toLowerCase();
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.startsWith("multipart/")) {
            String boundary = "--" + contentType.replaceFirst("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
            for (String part : new String(body, StandardCharsets.ISO_8859_1).split(java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String headers = part.substring(0, split);
                String content = part.substring(split + 4).replaceFirst("\r\n$", "");
                String name = headers.replaceFirst("(?is).*\\bname=\"([^\"]*)\".*", "$1");
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                if (headers.toLowerCase().contains("filename=")) {
                    files.put(name, bytes);
                } else {
                    fields.put(name, new String(bytes, StandardCharsets.UTF_8));
                }
            }
        } else if (text.startsWith("{")) {
            fields.putAll(GSON.fromJson(text, Map.class));
        } else if (!text.isEmpty()) {
            fields.putAll(parseForm(text));
        }
        return fields;
    }

    public static void respond(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
