/*
 * Runs when a lyrics candidate is tapped in ChooseLyricsDialog. It builds a LyricsChoiceJob for
 * the tapped position, launches it with an empty context, closes the dialog and returns Unit to
 * the Kotlin caller.
 */
package app.ui.dialogs;

import android.view.View;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

/**
 * Called with the tapped item's position and its view; starts the lyrics choice for that position.
 */
public final class CandidateClickHandler extends Lambda implements Function2 {
    public final ChooseLyricsDialog owner;

    public CandidateClickHandler(ChooseLyricsDialog owner) {
        super(2);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object position, Object view) {
        int index = ((Number) position).intValue();
        Intrinsics.checkNotNullParameter((View) view, "<anonymous parameter 1>");
        GlobalScope scope = GlobalScope.INSTANCE;
        // Runs in GlobalScope rather than the dialog's lifecycleScope.
        LyricsChoiceJob job = new LyricsChoiceJob(owner, index, null);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, job);
        // The job's constructor has already read the DAO, media id and candidate from the dialog,
        // so the write does not depend on the dialog after this dismiss.
        owner.dismiss();
        return Unit.INSTANCE;
    }
}
