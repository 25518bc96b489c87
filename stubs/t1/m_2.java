// Stands for androidx.room.DatabaseConfiguration (R8 name t1.m): the open-helper factory (a), context
// (b) and name (c) of the real configuration (d).
package t1;

import android.content.Context;

import androidx.room.DatabaseConfiguration;

public final class m_2 {
    public final x1.c_2.c_3 a;
    public final Context b;
    public final String c;
    public final DatabaseConfiguration d;

    public m_2(DatabaseConfiguration configuration) {
        a = new x1.c_2.c_3(configuration.sqliteOpenHelperFactory);
        b = configuration.context;
        c = configuration.name;
        d = configuration;
    }
}
