package app.ui.dialogs;

import android.view.View;

import core.Unit;

import coroutines.BackgroundScope;
import coroutines.CoroutineLauncher;

import functions.Function2;

import internal.Intrinsics;
import internal.Lambda;

/**
 * Called with the tapped item's position and its view; starts the lyrics choice for that position.
 */
public final class ChildAttachedHandler extends Lambda implements Function2 {
    public final ChooseLyricsDialog owner;

    public ChildAttachedHandler(ChooseLyricsDialog chooseLyricsDialog) {
        super(2);
        this.owner = chooseLyricsDialog;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Number) obj).intValue();
        Intrinsics.checkNotNullParameter((View) obj2, "<anonymous parameter 1>");
        BackgroundScope scope = BackgroundScope.INSTANCE;
        // Runs in BackgroundScope rather than the dialog's lifecycleScope.
        LyricsChoiceJob job = new LyricsChoiceJob(owner, intValue, null);
        CoroutineLauncher.launch(scope, null, 0, job, 3);
        owner.m0(false, false);
        return Unit.INSTANCE;
    }
}
