// Stand-in for ExoPlayer's DefaultTrackSelector.TrackInfo.Factory, which the library keeps package-private: the
// candidates of one track group.
package trackselection;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.common.collect.ImmutableList;

public interface TrackInfoFactory {
    ImmutableList create(int groupIndex, TrackGroup trackGroup, int[] support);
}
