package app.ui.dialogs;

import model.SongWithAlbum;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless shared instance that maps a SongWithAlbum to its song.
 */
public final class FieldSelector extends Lambda implements Function1 {
    public static final FieldSelector INSTANCE = new FieldSelector();

    public FieldSelector() {
        super(1);
    }

    public final Object invoke(Object item) {
        // The argument must be a SongWithAlbum; any other type fails the cast.
        SongWithAlbum songWithAlbum = (SongWithAlbum) item;
        Intrinsics.checkNotNullParameter(songWithAlbum, "it");
        return songWithAlbum.song;
    }
}
