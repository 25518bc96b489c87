/*
 * Declares Continuation-passing suspend calls that add a download record, and delete or look one
 * up by its long id.
 */
package app.db.query;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import model.DownloadItem;

/**
 * Download ids kept against their songs.
 */
public interface DownloadDao {
    Object insert(DownloadItem downloadItem, Continuation<? super Unit> continuation);

    Object deleteById(long id, Continuation<? super Unit> continuation);

    Object findById(long id, Continuation<? super DownloadItem> continuation);
}
