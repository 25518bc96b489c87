/*
 * A Kotlin one-argument function, with arity 1 passed to Lambda, that casts its argument to
 * MediaMetadata.Artist and returns its name; an argument of another type throws
 * ClassCastException. The mapper holds no state, so the single INSTANCE can be shared.
 */
package app.ui.dialogs;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import models.MediaMetadata;

/**
 * Maps an artist to its name so a list of artists can be joined into one string.
 */
public final class ArtistNameMapper extends Lambda implements Function1 {
    public static final ArtistNameMapper INSTANCE = new ArtistNameMapper();

    public ArtistNameMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object item) {
        MediaMetadata.Artist artist = (MediaMetadata.Artist) item;
        // A null list element throws here instead of yielding "null".
        Intrinsics.checkNotNullParameter(artist, "it");
        return artist.name;
    }
}
