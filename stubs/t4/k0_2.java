// Stand-in for ExoPlayer's Format: what the codec checks need of a media format.
package t4;

public final class k0_2 {
    public final String sampleMimeType;

    public k0_2(String sampleMimeType) {
        this.sampleMimeType = sampleMimeType;
    }
}
