/*
 * Stand-in replacement of the hosts that the reader's fonts and the listener's offline voice
 * packages download from (res.example/fonts/<file>, speech-res.example/ant/<file>.zip), served by
 * ApiServer under its own prefix /res/, where the app.resUrl property points both hosts. Each font
 * named in data/res/names.json is answered with the one font file data/res/Arvo-Regular.ttf (a copy
 * of a font the machine has: Android's Arvo, from Robolectric's native runtime); each voice package
 * named there is a zip made at request time from the files of data/res/voice, which unpacks into
 * the package's folder. A name not listed gets a 404. The same paths under /res/chunked/ are answered
 * without a content length. Not the real hosts: no voice data is served.
 */
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class ResourceHost {
    /** System property set to the hosts' prefix (e.g. http://127.0.0.1:PORT/res) while a server runs. */
    static final String URL_PROPERTY = "app.resUrl";
    static final String PREFIX = "/res/";
    /** A path prefix (after PREFIX) under which the answers have no content length. */
    static final String CHUNKED = "chunked/";

    private final File dir;
    private final Set<String> fonts = new HashSet<>();
    private final Set<String> packages = new HashSet<>();

    ResourceHost(File dataDir) throws IOException {
        dir = new File(dataDir, "res");
        JsonObject names = JsonParser.parseString(Files.readString(new File(dir, "names.json").toPath())).getAsJsonObject();
        names.getAsJsonArray("fonts").forEach(n -> fonts.add(n.getAsString()));
        names.getAsJsonArray("ant").forEach(n -> packages.add(n.getAsString()));
    }

    /**
     * GET /res/fonts/{file} and /res/ant/{file}.zip; the path is read decoded (font names are Chinese).
     * Under /res/chunked/ the same answers come without a content length (chunked transfer), as a host may send them.
     */
    void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath().substring(PREFIX.length());
            boolean chunked = path.startsWith(CHUNKED);
            String[] p = (chunked ? path.substring(CHUNKED.length()) : path).split("/", 2);
            byte[] body = null;
            String type = "application/octet-stream";
            if (p.length == 2 && p[0].equals("fonts") && fonts.contains(p[1])) {
                body = Files.readAllBytes(new File(dir, "Arvo-Regular.ttf").toPath());
                type = "font/ttf";
            } else if (p.length == 2 && p[0].equals("ant") && packages.contains(p[1])) {
                body = zip(new File(dir, "voice"));
                type = "application/zip";
            }
            int status = body == null ? 404 : 200;
            if (body == null) {
                body = "not found".getBytes(StandardCharsets.UTF_8);
                type = "text/plain";
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, chunked ? 0 : body.length);
            try (OutputStream out = ex.getResponseBody()) { out.write(body); }
        }
    }

    /** The folder's files as zip entries at its top, as the app unpacks them into the package's folder. */
    private static byte[] zip(File folder) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            File[] files = folder.listFiles(File::isFile);
            java.util.Arrays.sort(files);
            for (File f : files) {
                zip.putNextEntry(new ZipEntry(f.getName()));
                zip.write(Files.readAllBytes(f.toPath()));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }
}
