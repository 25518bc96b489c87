// Stand-in for ExoPlayer's MediaCodecUtil: codec scoring.
package n5;

public final class r {
    /** MediaCodecUtil.ScoreProvider: higher scores sort first. */
    public interface f {
        int getScore(Object codecInfo);
    }

    /** MediaCodecUtil.DecoderQueryException */
    public static final class b_2 extends Exception {
        public b_2(Throwable cause) {
            super(cause);
        }
    }
}
