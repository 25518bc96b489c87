// Stand-in for ExoPlayer's DefaultTrackSelector: its parameters and the text track candidates it ranks.
package s6;

public final class f {
    /** DefaultTrackSelector.Parameters: the preferred text language. */
    public static final class c_2 {
        public final String preferredTextLanguage;

        public c_2(String preferredTextLanguage) {
            this.preferredTextLanguage = preferredTextLanguage;
        }
    }

    /** DefaultTrackSelector.TrackInfo */
    public static final class g_2 {
        /** TrackInfo.Factory: the candidates of one track group. */
        public interface a_2 {
            t9.m0_2 a(int groupIndex, y5.m0_2 trackGroup, int[] support);
        }
    }

    /** DefaultTrackSelector.TextTrackInfo: one text track of a group as a candidate. */
    public static final class f_2 {
        public final int groupIndex;
        public final y5.m0_2 trackGroup;
        public final int trackIndex;
        public final c_2 parameters;
        public final int support;
        public final String selectedAudioLanguage;

        public f_2(int groupIndex, y5.m0_2 trackGroup, int trackIndex, c_2 parameters, int support, String selectedAudioLanguage) {
            this.groupIndex = groupIndex;
            this.trackGroup = trackGroup;
            this.trackIndex = trackIndex;
            this.parameters = parameters;
            this.support = support;
            this.selectedAudioLanguage = selectedAudioLanguage;
        }
    }
}
