// Stands for Play services measurement's local store: rows of (app id, origin, name) read by query.
package app.flow;

import java.util.ArrayList;
import java.util.List;

public class DatabaseStore {
    public boolean initialized;
    private final List<String[]> rows = new ArrayList<>();

    public void insert(String appId, String origin, String name) {
        rows.add(new String[]{appId, origin, name});
    }

    /** The rows of appId whose origin and name start with the given ones (null matches all). */
    public Object query(String appId, String origin, String name) {
        List<String[]> result = new ArrayList<>();
        for (String[] row : rows) {
            if (row[0].equals(appId) && (origin == null || row[1].startsWith(origin)) && (name == null || row[2].startsWith(name))) {
                result.add(row);
            }
        }
        return result;
    }
}
