// Stands for androidx.room.util.ViewInfo (R8 name v1.e): holds the real one; a = ViewInfo.read.
package v1;

import androidx.room.util.ViewInfo;

public final class e_2 {
    public final ViewInfo info;

    public e_2(String name, String sql) {
        info = new ViewInfo(name, sql);
    }

    private e_2(ViewInfo info) {
        this.info = info;
    }

    public static e_2 a(y1.a_2 db, String viewName) {
        return new e_2(ViewInfo.read(db.db, viewName));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof e_2 && info.equals(((e_2) other).info);
    }

    @Override
    public int hashCode() {
        return info.hashCode();
    }

    @Override
    public String toString() {
        return info.toString();
    }
}
