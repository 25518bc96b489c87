// Stands for androidx.room.InvalidationTracker (R8 name t1.p).
package t1;

import androidx.room.InvalidationTracker;

import java.util.Map;
import java.util.Set;

public class p_2 extends InvalidationTracker {
    // The schema has no shadow tables; the caller's map is typed by view, so it is taken as such.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public p_2(a0 database, Map<String, ?> shadowTablesMap, Map<String, Set<String>> viewTables, String... tableNames) {
        super(database, (Map) shadowTablesMap, viewTables, tableNames);
    }
}
