// Stand-in for ExoPlayer's MediaCodecInfo: one decoder and the mime type it decodes.
package n5;

public class n_2 {
    public final String mimeType;

    public n_2(String mimeType) {
        this.mimeType = mimeType;
    }

    /** isFormatSupported */
    public boolean c(t4.k0_2 format) throws r.b_2 {
        return mimeType.equals(format.sampleMimeType);
    }
}
