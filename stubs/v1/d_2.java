// Stands for androidx.room.util.TableInfo (R8 name v1.d) with Column (a_2), ForeignKey (b_2) and
// Index (d_3): each holds the real one; a = TableInfo.read.
package v1;

import androidx.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class d_2 {
    public final TableInfo info;

    private d_2(TableInfo info) {
        this.info = info;
    }

    public d_2(String name, Map<String, a_2> columns, Set<b_2> foreignKeys, Set<d_3> indices) {
        Map<String, TableInfo.Column> realColumns = new HashMap<>();
        for (Map.Entry<String, a_2> entry : columns.entrySet()) {
            realColumns.put(entry.getKey(), entry.getValue().column);
        }
        Set<TableInfo.ForeignKey> realForeignKeys = new HashSet<>();
        for (b_2 foreignKey : foreignKeys) {
            realForeignKeys.add(foreignKey.foreignKey);
        }
        Set<TableInfo.Index> realIndices = new HashSet<>();
        for (d_3 index : indices) {
            realIndices.add(index.index);
        }
        info = new TableInfo(name, realColumns, realForeignKeys, realIndices);
    }

    public static d_2 a(y1.a_2 db, String tableName) {
        return new d_2(TableInfo.read(db.db, tableName));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof d_2 && info.equals(((d_2) other).info);
    }

    @Override
    public int hashCode() {
        return info.hashCode();
    }

    @Override
    public String toString() {
        return info.toString();
    }

    public static final class a_2 {
        public final TableInfo.Column column;

        public a_2(int primaryKeyPosition, String name, String type, String defaultValue, boolean notNull, int createdFrom) {
            column = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
        }
    }

    public static final class b_2 {
        public final TableInfo.ForeignKey foreignKey;

        public b_2(String referenceTable, String onDelete, String onUpdate, List<String> columnNames, List<String> referenceColumnNames) {
            foreignKey = new TableInfo.ForeignKey(referenceTable, onDelete, onUpdate, columnNames, referenceColumnNames);
        }
    }

    public static final class d_3 {
        public final TableInfo.Index index;

        public d_3(String name, boolean unique, List<String> columns, List<String> orders) {
            index = new TableInfo.Index(name, unique, columns, orders);
        }
    }
}
