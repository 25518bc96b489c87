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
        GlobalScope scope = GlobalScope.INSTANCE;
        // Runs in BackgroundScope rather than the dialog's lifecycleScope.
        LyricsChoiceJob job = new LyricsChoiceJob(owner, intValue, null);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, job);
        owner.dismiss();
        return Unit.INSTANCE;
    }
}
