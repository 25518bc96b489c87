package app.ui.dialogs;

import model.SongWithAlbum;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless shared instance that maps a Song to its value field.
 */
public final class FieldSelector extends Lambda implements Function1 {
    public static final FieldSelector INSTANCE = new FieldSelector();

    public FieldSelector() {
        super(1);
    }

    public final Object invoke(Object o) {
        // The argument must be a Song; any other type fails the cast.
        SongWithAlbum song = (SongWithAlbum) o;
        Intrinsics.checkNotNullParameter(song, "it");
        return song.song;
    }
}
