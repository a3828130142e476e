// Stand-in for the app's backend servers, which can't be had: a plain HTTP server on loopback.
// The app sends every request to fixed addresses (http://203.0.113.x:6100/... and the AppConst
// bases); the test JVM's http.proxyHost/https.proxyHost point at 127.0.0.1:<backend.port>, so every
// request arrives here in proxy form (the request line carries the full URL). The host is ignored;
// the encrypted data field is read with the stand-in's own keys (ServerKeys). HTTPS tunnels
// (CONNECT) are refused, so nothing ever leaves the machine.
// What each path answers, and the state kept, is described in BackendState.
package com.rallator.pyramidchain.backend;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {
    private static final int MAX_HEAD = 64 * 1024;
    private static final int MAX_BODY = 8 * 1024 * 1024;
    private static final BackendState STATE = new BackendState();
    private static ServerSocket server;
    private static ExecutorService pool;
    private static final Set<Socket> OPEN = ConcurrentHashMap.newKeySet();

    private BackendServer() {
    }

    /** Starts the server on 127.0.0.1:port (no-op when it runs already); returns the bound port. */
    public static synchronized int start(int port) {
        ServerKeys.install();
        if (server != null && !server.isClosed()) {
            return server.getLocalPort();
        }
        try {
            ServerSocket s = new ServerSocket();
            s.setReuseAddress(true);
            s.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
            server = s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        pool = Executors.newFixedThreadPool(8, r -> daemon(r, "backend-stand-in"));
        ServerSocket s = server;
        ExecutorService p = pool;
        daemon(() -> acceptLoop(s, p), "backend-accept").start();
        return s.getLocalPort();
    }

    /** Starts on the port of the system property backend.port (default 18080). */
    public static int start() {
        return start(Integer.getInteger("backend.port", 18080));
    }

    public static synchronized void stop() {
        if (server != null) {
            try {
                server.close();
            } catch (IOException ignored) {
            }
            pool.shutdownNow();
            for (Socket c : OPEN) {
                closeQuietly(c);
            }
            server = null;
            pool = null;
        }
    }

    /** Paths received so far (normalised: no leading slash, no blanks, single slashes), oldest first. */
    public static List<String> requests() {
        return STATE.requests();
    }

    /** The SMS code last sent to the phone and not yet used, or null (the phone's inbox). */
    public static String sentCode(String phone) {
        return STATE.sentCode(phone);
    }

    /** Forgets users, sessions, records, uploads, published items and the request log. */
    public static void reset() {
        STATE.reset();
    }

    /** A registered account of this device (as if it had registered earlier); returns its userId. */
    public static String addUser(String phone, String name, String cardNo, String meid) {
        return STATE.addUser(phone, name, cardNo, meid);
    }

    /** The same, registered under a promoter's push code, as the download page registers a person. */
    public static String addUser(String phone, String name, String cardNo, String meid, String pushCode) {
        String userId = addUser(phone, name, cardNo, meid);
        MemberPaths.joinUnder(STATE, userId, pushCode);
        return userId;
    }

    /**
     * Publishes an item on a server list: "notice", "news", "banner", "service", "chargeScheme" (a
     * company service scheme, see CompanyServices) or "version" (an app
     * release: appFlag, versionCode, isUpdate, detailMsg, downloadUrl, and optionally "package", the
     * package's bytes as byte[], then served at the path of downloadUrl; see MemberPaths) (fields as
     * the app's beans), or "third" (a third-party platform's sign, seal or evidence request, as the
     * platform sends it: key, type and matterType of its QR code, appId, methodName, serviceItemCode,
     * paramMap ...; see ContractPaths).
     */
    public static void publish(String list, Map<String, Object> item) {
        STATE.publish(list, item);
    }

    /**
     * A website's login page asks for a login QR code (the management system's when manage);
     * returns the text its QR code shows ("<zCode>#PLOG" or "<zCode>#MANAGELOG").
     */
    public static String siteLoginCode(String entName, String networkNum, String icpNum, String applicationName, boolean manage) {
        return STATE.siteLoginCode(entName, networkNum, icpNum, applicationName, manage);
    }

    private static Thread daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        return t;
    }

    private static void acceptLoop(ServerSocket s, ExecutorService p) {
        while (!s.isClosed()) {
            Socket c;
            try {
                c = s.accept();
            } catch (IOException e) {
                return;
            }
            try {
                p.execute(() -> serve(c));
            } catch (RejectedExecutionException e) {
                closeQuietly(c);
            }
        }
    }

    private static void serve(Socket c) {
        OPEN.add(c);
        try (Socket socket = c) {
            socket.setSoTimeout(30000);
            InputStream in = new BufferedInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            String line = readLine(in);
            int sp1 = line == null ? -1 : line.indexOf(' ');
            int sp2 = line == null ? -1 : line.lastIndexOf(' ');
            if (sp1 <= 0 || sp2 <= sp1) {
                write(out, new BackendState.Reply(400, "text/plain", "bad request".getBytes(StandardCharsets.UTF_8)));
                return;
            }
            String method = line.substring(0, sp1).toUpperCase(Locale.ROOT);
            String target = line.substring(sp1 + 1, sp2).trim();
            Map<String, String> headers = new HashMap<>();
            int headSize = 0;
            for (String h = readLine(in); h != null && !h.isEmpty(); h = readLine(in)) {
                headSize += h.length();
                if (headSize > MAX_HEAD) {
                    return;
                }
                int colon = h.indexOf(':');
                if (colon > 0) {
                    headers.put(h.substring(0, colon).trim().toLowerCase(Locale.ROOT), h.substring(colon + 1).trim());
                }
            }
            if ("CONNECT".equals(method)) {
                write(out, new BackendState.Reply(403, "text/plain", "no tunnels".getBytes(StandardCharsets.UTF_8)));
                return;
            }
            byte[] body = readBody(in, headers);
            if (body == null) {
                write(out, new BackendState.Reply(413, "text/plain", "too large".getBytes(StandardCharsets.UTF_8)));
                return;
            }
            write(out, STATE.handle(parse(target, headers, body)));
        } catch (IOException | RuntimeException ignored) {
            // the client sees the connection close
        } finally {
            OPEN.remove(c);
        }
    }

    private static BackendState.Request parse(String target, Map<String, String> headers, byte[] body) {
        String t = target;
        int scheme = t.indexOf("://");
        if (scheme > 0 && !t.startsWith("/")) {
            int slash = t.indexOf('/', scheme + 3);
            int q = t.indexOf('?', scheme + 3);
            int cut = slash < 0 ? q : (q < 0 ? slash : Math.min(slash, q));
            t = cut < 0 ? "/" : t.substring(cut);
        }
        int hash = t.indexOf('#');
        if (hash >= 0) {
            t = t.substring(0, hash);
        }
        BackendState.Request r = new BackendState.Request();
        r.headers = headers;
        int q = t.indexOf('?');
        if (q >= 0) {
            parseForm(t.substring(q + 1), r.params);
            t = t.substring(0, q);
        }
        String path = decode(t.replace("+", "%2B"));
        path = path.replaceAll("\\s+", "").replaceAll("/{2,}", "/");
        r.path = path.startsWith("/") ? path.substring(1) : path;
        String type = headers.getOrDefault("content-type", "").toLowerCase(Locale.ROOT);
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), r.params);
        } else if (type.startsWith("multipart/form-data")) {
            parseMultipart(headers.get("content-type"), body, r);
        }
        return r;
    }

    private static void parseForm(String s, Map<String, String> into) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            into.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    /** Splits a multipart body into plain fields (params) and file parts (files), byte for byte. */
    private static void parseMultipart(String contentType, byte[] body, BackendState.Request r) {
        int b = contentType.toLowerCase(Locale.ROOT).indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = contentType.substring(b + 9).split(";")[0].trim().replace("\"", "");
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = attribute(head, "name");
            String filename = attribute(head, "filename");
            if (name == null) {
                continue;
            }
            if (filename != null) {
                r.files.put(name, new BackendState.Upload(new String(filename.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8),
                        content.getBytes(StandardCharsets.ISO_8859_1)));
            } else {
                r.params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String head, String key) {
        Matcher m = Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IllegalArgumentException | UnsupportedEncodingException e) {
            return s;
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            if (buf.size() > MAX_HEAD) {
                throw new IOException("line too long");
            }
            buf.write(c);
        }
        if (c == -1 && buf.size() == 0) {
            return null;
        }
        String s = buf.toString("ISO-8859-1");
        return s.endsWith("\r") ? s.substring(0, s.length() - 1) : s;
    }

    /** The body by Content-Length or chunked coding; null when it exceeds MAX_BODY. */
    private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        if (headers.getOrDefault("transfer-encoding", "").toLowerCase(Locale.ROOT).contains("chunked")) {
            while (true) {
                String size = readLine(in);
                if (size == null) {
                    throw new IOException("truncated");
                }
                int n = Integer.parseInt(size.split(";")[0].trim(), 16);
                if (n == 0) {
                    for (String t = readLine(in); t != null && !t.isEmpty(); t = readLine(in)) {
                        // trailers
                    }
                    return buf.toByteArray();
                }
                if (buf.size() + n > MAX_BODY || !copy(in, buf, n)) {
                    return null;
                }
                readLine(in);
            }
        }
        long length = Long.parseLong(headers.getOrDefault("content-length", "0").trim());
        if (length > MAX_BODY) {
            return null;
        }
        if (!copy(in, buf, (int) length)) {
            throw new IOException("truncated");
        }
        return buf.toByteArray();
    }

    private static boolean copy(InputStream in, ByteArrayOutputStream to, int n) throws IOException {
        byte[] chunk = new byte[8192];
        while (n > 0) {
            int r = in.read(chunk, 0, Math.min(chunk.length, n));
            if (r < 0) {
                return false;
            }
            to.write(chunk, 0, r);
            n -= r;
        }
        return true;
    }

    private static void write(OutputStream out, BackendState.Reply reply) throws IOException {
        String head = "HTTP/1.1 " + reply.status + " " + reason(reply.status) + "\r\n"
                + "Content-Type: " + reply.contentType + "\r\n"
                + "Content-Length: " + reply.body.length + "\r\n"
                + "Connection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        out.write(reply.body);
        out.flush();
    }

    private static String reason(int status) {
        switch (status) {
            case 200:
                return "OK";
            case 400:
                return "Bad Request";
            case 403:
                return "Forbidden";
            case 404:
                return "Not Found";
            case 413:
                return "Payload Too Large";
            default:
                return "Status";
        }
    }

    private static void closeQuietly(Socket c) {
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }
}
