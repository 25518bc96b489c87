/*
 * Drives the upsert by hand as a coroutine state machine. label records how far it has got, step
 * runs on from there, and resumeWith feeds each asynchronous DAO result back into step. Its
 * context is the caller's. The id returned by insert is dropped, and the upsert always finishes
 * with Unit.
 */
package app.db.query;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import model.LyricsEntity;

/**
 * The steps of LyricsDao.DefaultImpls.upsert: existsById, then update or insert. Each step resumes
 * the next one when the DAO call suspends.
 */
public final class LyricsUpsertContinuation implements Continuation<Object> {
    private final LyricsDao dao;
    private final LyricsEntity lyricsEntity;
    private final Continuation<? super Unit> completion;
    /**
     * 0 before existsById, 1 after it, 2 after update or insert. It is raised before each call, so
     * a resume re-enters at the following step.
     */
    private int label;

    LyricsUpsertContinuation(LyricsDao dao, LyricsEntity lyricsEntity, Continuation<? super Unit> completion) {
        this.dao = dao;
        this.lyricsEntity = lyricsEntity;
        this.completion = completion;
    }

    @Override
    public CoroutineContext getContext() {
        return completion.getContext();
    }

    /** Runs from the given step's result until a DAO call suspends or the upsert is done. */
    Object step(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (label == 0) {
            label = 1;
            result = dao.existsById(lyricsEntity.id, this);
            if (result == suspended) {
                return suspended;
            }
        }
        if (label == 1) {
            label = 2;
            // Any result other than Boolean.TRUE, null included, leads to insert.
            result = Boolean.TRUE.equals(result) ? dao.update(lyricsEntity, this) : dao.insert(lyricsEntity, this);
            if (result == suspended) {
                return suspended;
            }
        }
        // Reached directly when nothing suspends, or on the resume after update or insert, whose
        // result is ignored.
        return Unit.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
        Object value;
        try {
            // A failed DAO call rethrows here, and the catch hands the failure to completion
            // instead of going on.
            ResultKt.throwOnFailure(result);
            value = step(result);
        } catch (Throwable failure) {
            completion.resumeWith(ResultKt.createFailure(failure));
            return;
        }
        // While step keeps suspending, completion is left alone, so it is resumed exactly once, at
        // the end.
        if (value != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            completion.resumeWith(value);
        }
    }
}
