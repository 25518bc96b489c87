// Stand-in for ExoPlayer's MediaCodecUtil.ScoreProvider, which the library keeps package-private: codec scoring.
package mediacodec;

/** Higher scores sort first. */
public interface ScoreProvider {
    int getScore(Object codecInfo);
}
