package app.db.query;

import t1.a0;
import t1.g0_2;

public final class DownloadDeleteAdapter extends g0_2 {
    public DownloadDeleteAdapter(a0 database) {
        super(database);
    }

    @Override
    public final String b() {
        // A single placeholder, bound by deleteById; an id with no row deletes nothing and does
        // not fail.
        return "DELETE FROM download WHERE id = ?";
    }
}
