package repository;

import android.content.Context;

/** The local library's repository (minimal: the database side fills it in). */
public class LocalRepository {
    public final Context context;

    public LocalRepository(Context context) {
        this.context = context.getApplicationContext();
    }
}
