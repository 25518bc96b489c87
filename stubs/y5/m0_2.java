// Stand-in for ExoPlayer's source.TrackGroup: formats of one group; c is its length.
package y5;

public final class m0_2 {
    public final int c;
    private final t4.k0_2[] formats;

    public m0_2(t4.k0_2... formats) {
        this.formats = formats;
        this.c = formats.length;
    }

    public t4.k0_2 getFormat(int index) {
        return formats[index];
    }
}
