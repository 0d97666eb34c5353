/*
 * Stand-in for the app's server: its in-memory data, seeded from stubs/server/data.json.
 */
package stubserver;

import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The seed file is one JSON object. An array member is a table of rows (objects whose values are
 * strings or lists of strings); an object member is a single record (e.g. "splash"), and "files"
 * maps stored paths to Base64 bytes. Rows are mutable maps, changed in place by the handlers.
 * The file is found through the system property stubserver.data, else stubs/server/data.json or
 * data.json under the working directory, else beside the compiled classes' project.
 */
final class Db {

    private final Map<String, Object> root;

    private Db(Map<String, Object> root) {
        this.root = root;
    }

    static Db load() throws IOException {
        File file = locate();
        try (Reader reader = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
            Map<String, Object> root = StubServer.GSON.fromJson(reader, new TypeToken<LinkedHashMap<String, Object>>() {
            }.getType());
            return new Db(root);
        }
    }

    private static File locate() throws IOException {
        List<File> candidates = new ArrayList<>();
        String prop = System.getProperty("stubserver.data");
        if (prop != null) {
            candidates.add(new File(prop));
        }
        candidates.add(new File("stubs/server/data.json"));
        candidates.add(new File("data.json"));
        try {
            // target/test-classes -> project root
            File classes = new File(Db.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            candidates.add(new File(classes.getParentFile().getParentFile(), "stubs/server/data.json"));
        } catch (URISyntaxException | RuntimeException ignored) {
            // no code source: the other candidates remain
        }
        for (File f : candidates) {
            if (f.isFile()) {
                return f;
            }
        }
        throw new IOException("stub server seed data not found, tried " + candidates);
    }

    /** The rows of a table (an empty table is created when absent). */
    @SuppressWarnings("unchecked")
    List<Map<String, Object>> table(String name) {
        Object t = root.get(name);
        if (t == null) {
            t = new ArrayList<Map<String, Object>>();
            root.put(name, t);
        }
        return (List<Map<String, Object>>) t;
    }

    /** A single record such as "splash". */
    @SuppressWarnings("unchecked")
    Map<String, Object> obj(String name) {
        return (Map<String, Object>) root.get(name);
    }

    /** The first row whose key equals value, or null. */
    Map<String, Object> find(String table, String key, String value) {
        for (Map<String, Object> row : table(table)) {
            if (value != null && value.equals(row.get(key))) {
                return row;
            }
        }
        return null;
    }

    /** The rows whose key equals value, in table order. */
    List<Map<String, Object>> where(String table, String key, String value) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : table(table)) {
            if (value != null && value.equals(row.get(key))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** One more than the largest numeric key in the table. */
    String nextId(String table, String key) {
        long max = 0;
        for (Map<String, Object> row : table(table)) {
            try {
                max = Math.max(max, Long.parseLong(s(row, key)));
            } catch (NumberFormatException ignored) {
                // non-numeric ids do not count
            }
        }
        return String.valueOf(max + 1);
    }

    /** Seed files: stored path -> Base64 bytes. */
    @SuppressWarnings("unchecked")
    Map<String, String> seedFiles() {
        Object files = root.get("files");
        return files == null ? new LinkedHashMap<>() : (Map<String, String>) files;
    }

    /**
     * Turns DAYS_AGO (days back from today) and TIME (default 08:00) of seed rows into the row's
     * time stamp, for each {table, time stamp key} of tables. A time later than now is stamped
     * now, so a row sent today is never older than a seed row.
     */
    void stampSeedRows(String[][] tables) {
        for (String[] t : tables) {
            for (Map<String, Object> row : table(t[0])) {
                if (row.containsKey("DAYS_AGO")) {
                    LocalDate d = LocalDate.now().minusDays(StubServer.parseInt(s(row, "DAYS_AGO"), 0));
                    String stamp = StubServer.DAY.format(d) + " " + (s(row, "TIME").isEmpty() ? "08:00" : s(row, "TIME"));
                    row.put(t[1], stamp.compareTo(StubServer.now()) > 0 ? StubServer.now() : stamp);
                    row.remove("DAYS_AGO");
                    row.remove("TIME");
                }
            }
        }
    }

    /** Sorts rows in place by the time stamp under timeKey, newest first, and returns them. */
    static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows, String timeKey) {
        rows.sort(Comparator.comparing((Map<String, Object> row) -> s(row, timeKey)).reversed());
        return rows;
    }

    /** As newestFirst(rows, timeKey), rows of the same time the larger numeric idKey first. */
    static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows, String timeKey, String idKey) {
        rows.sort(Comparator.comparing((Map<String, Object> row) -> s(row, timeKey))
                .thenComparing(row -> StubServer.parseInt(s(row, idKey), 0)).reversed());
        return rows;
    }

    /** A list-of-strings value as a new mutable list (empty when absent). */
    static List<String> list(Map<String, Object> row, String key) {
        List<String> out = new ArrayList<>();
        Object v = row == null ? null : row.get(key);
        if (v instanceof List) {
            for (Object o : (List<?>) v) {
                out.add(String.valueOf(o));
            }
        }
        return out;
    }

    /** The row's value as text, "" when absent. */
    static String s(Map<String, Object> row, String key) {
        Object v = row == null ? null : row.get(key);
        return v == null ? "" : String.valueOf(v);
    }

    /** A new map with the given keys of row, in that order; absent values become "". */
    static Map<String, Object> pick(Map<String, Object> row, String... keys) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String k : keys) {
            Object v = row == null ? null : row.get(k);
            out.put(k, v == null ? "" : v);
        }
        return out;
    }
}
