/*
 * Serves as the body of the coroutine that CandidateClickHandler launches. The constructor
 * snapshots the lyrics DAO, the dialog's media id and the candidate. invoke then either returns
 * Unit at once or returns what the suspending upsert returns, so the coroutine suspends until the
 * write completes.
 */
package app.ui.dialogs;

import adapters.LyricsCandidate;

import app.db.query.LyricsDao;

import com.torsanix.music.db.MusicDatabase;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import model.LyricsEntity;

/**
 * Saves the candidate at position in ChooseLyricsDialog's list as the lyrics of its song (LyricsDao.upsert). It is
 * built while the dialog still shows and takes what it needs then; with no media id, or no candidate at that
 * position, nothing is saved.
 */
public final class LyricsChoiceJob implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final LyricsDao dao;
    public final String mediaId;
    public final LyricsCandidate candidate;

    public LyricsChoiceJob(ChooseLyricsDialog owner, int position, Continuation<?> continuation) {
        this.dao = MusicDatabase.getInstance(owner.requireContext()).getLyricsDao();
        this.mediaId = owner.mediaId;
        List<LyricsCandidate> candidates = owner.adapter.getCurrentList();
        // An out-of-range position gives null instead of throwing; with three candidates,
        // positions -1 and 3 both yield null.
        this.candidate = position >= 0 && position < candidates.size() ? candidates.get(position) : null;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        if (mediaId == null || candidate == null) {
            return Unit.INSTANCE;
        }
        // Only the candidate's text is saved with the media id.
        return dao.upsert(new LyricsEntity(mediaId, candidate.getText()), continuation);
    }
}
