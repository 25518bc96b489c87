// Stand-in for ExoPlayer's DefaultTrackSelector.TextTrackInfo, which the library keeps package-private: one text
// track of a group as a candidate.
package trackselection;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public final class TextTrackInfo {
    public final int groupIndex;
    public final TrackGroup trackGroup;
    public final int trackIndex;
    public final DefaultTrackSelector.Parameters parameters;
    public final int support;
    public final String selectedAudioLanguage;

    /**
     * Only stores its arguments; the library's class also works out the track's eligibility and a
     * score.
     */
    public TextTrackInfo(int groupIndex, TrackGroup trackGroup, int trackIndex, DefaultTrackSelector.Parameters parameters, int support, String selectedAudioLanguage) {
        this.groupIndex = groupIndex;
        this.trackGroup = trackGroup;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.support = support;
        this.selectedAudioLanguage = selectedAudioLanguage;
    }
}
