/*
 * Holds one required String navigation argument, artistId, in a HashMap keyed by argument name.
 * fromBundle fills it from a Bundle and rejects a missing or null value. equals, hashCode and
 * toString all read the value through getArtistId.
 */
package app.ui.args;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class ArtistSongsFragmentArgs implements NavArgs {
    public final HashMap arguments;

    public ArtistSongsFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the entries into a new map, so later changes to argumentsMap don't reach this object;
     * nothing is checked here.
     */
    public ArtistSongsFragmentArgs(HashMap argumentsMap) {
        this.arguments = new HashMap();
        this.arguments.putAll(argumentsMap);
    }

    public static ArtistSongsFragmentArgs fromBundle(Bundle bundle) {
        ArtistSongsFragmentArgs artistSongsFragmentArgs = new ArtistSongsFragmentArgs();
        // The class loader is set before any read, so the Bundle unparcels with this app's
        // classes.
        bundle.setClassLoader(ArtistSongsFragmentArgs.class.getClassLoader());
        // Both a missing key and a key mapped to null end in IllegalArgumentException, so an
        // object returned here always holds a non-null artistId.
        if (bundle.containsKey("artistId")) {
            String artistId = bundle.getString("artistId");
            if (artistId != null) {
                artistSongsFragmentArgs.arguments.put("artistId", artistId);
            } else {
                throw new IllegalArgumentException("Argument \"artistId\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"artistId\" is missing and does not have an android:defaultValue");
        }
        return artistSongsFragmentArgs;
    }

    public final String getArtistId() {
        // Gives null when the map has no artistId, as after the no-argument constructor.
        return (String) this.arguments.get("artistId");
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ArtistSongsFragmentArgs artistSongsFragmentArgs = (ArtistSongsFragmentArgs) obj;
        // An absent key and a key holding null count as different here, though getArtistId returns
        // null for both below.
        if (this.arguments.containsKey("artistId") != artistSongsFragmentArgs.arguments.containsKey("artistId")) {
            return false;
        }
        if (getArtistId() != null) {
            if (!getArtistId().equals(artistSongsFragmentArgs.getArtistId())) {
                return false;
            }
        } else if (artistSongsFragmentArgs.getArtistId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null artistId gives 31 + 0 = 31.
        return 31 + (getArtistId() != null ? getArtistId().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ArtistSongsFragmentArgs{artistId=" + getArtistId() + "}";
    }
}
