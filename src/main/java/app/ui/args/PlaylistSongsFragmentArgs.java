/*
 * Holds one required String navigation argument, playlistId, in a HashMap keyed by argument name.
 * fromBundle reads it from a Bundle and throws on a missing or null value, while toBundle writes
 * it back. equals, hashCode and toString read the value through getPlaylistId.
 */
package app.ui.args;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class PlaylistSongsFragmentArgs implements NavArgs {
    public final HashMap arguments;

    public PlaylistSongsFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the entries into a new map, so later changes to argumentsMap don't reach this object;
     * no key or value is checked.
     */
    public PlaylistSongsFragmentArgs(HashMap argumentsMap) {
        this.arguments = new HashMap();
        this.arguments.putAll(argumentsMap);
    }

    public static PlaylistSongsFragmentArgs fromBundle(Bundle bundle) {
        PlaylistSongsFragmentArgs playlistSongsFragmentArgs = new PlaylistSongsFragmentArgs();
        // The class loader is set before reading, so the Bundle unparcels with this app's classes.
        bundle.setClassLoader(PlaylistSongsFragmentArgs.class.getClassLoader());
        // A missing key and a key mapped to null both throw IllegalArgumentException, so a
        // returned object always holds a non-null playlistId.
        if (bundle.containsKey("playlistId")) {
            String playlistId = bundle.getString("playlistId");
            if (playlistId != null) {
                playlistSongsFragmentArgs.arguments.put("playlistId", playlistId);
            } else {
                throw new IllegalArgumentException("Argument \"playlistId\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"playlistId\" is missing and does not have an android:defaultValue");
        }
        return playlistSongsFragmentArgs;
    }

    public final String getPlaylistId() {
        // Gives null when the map has no playlistId, as after the no-argument constructor.
        return (String) this.arguments.get("playlistId");
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        // The key is written only when present, so a Bundle made from an empty object makes
        // fromBundle throw the missing-argument error.
        if (this.arguments.containsKey("playlistId")) {
            bundle.putString("playlistId", (String) this.arguments.get("playlistId"));
        }
        return bundle;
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
        PlaylistSongsFragmentArgs playlistSongsFragmentArgs = (PlaylistSongsFragmentArgs) obj;
        // An absent key and a key holding null count as different, though both read as null below.
        if (this.arguments.containsKey("playlistId") != playlistSongsFragmentArgs.arguments.containsKey("playlistId")) {
            return false;
        }
        // Two null ids count as equal, and a null against a non-null id does not.
        return getPlaylistId() != null ? getPlaylistId().equals(playlistSongsFragmentArgs.getPlaylistId()) : playlistSongsFragmentArgs.getPlaylistId() == null;
    }

    @Override
    public final int hashCode() {
        // A null playlistId gives 31 + 0 = 31.
        return 31 + (getPlaylistId() != null ? getPlaylistId().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "PlaylistSongsFragmentArgs{playlistId=" + getPlaylistId() + "}";
    }
}
