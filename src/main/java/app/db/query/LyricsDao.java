/*
 * Declares the lyrics operations as Continuation-passing suspend calls, plus a Flow for one id.
 * The body of upsert lives in DefaultImpls and builds on existsById, update and insert.
 */
package app.db.query;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import model.LyricsEntity;

/**
 * The lyrics saved per song id.
 */
public interface LyricsDao {
    Object existsById(String id, Continuation<? super Boolean> continuation);

    Flow<LyricsEntity> observeById(String id);

    Object insert(LyricsEntity lyricsEntity, Continuation<? super Long> continuation);

    Object update(LyricsEntity lyricsEntity, Continuation<? super Unit> continuation);

    Object upsert(LyricsEntity lyricsEntity, Continuation<? super Unit> continuation);

    final class DefaultImpls {
        private DefaultImpls() {
        }

        /** Updates the row when the id exists, inserts it otherwise. */
        public static Object upsert(LyricsDao dao, LyricsEntity lyricsEntity, Continuation<? super Unit> continuation) {
            // Starts the state machine at step 0. The result is Unit or the suspended marker, and
            // in the latter case completion is resumed once the upsert finishes or fails.
            return new LyricsUpsertContinuation(dao, lyricsEntity, continuation).step(null);
        }
    }
}
