// Stand-in for ExoPlayer's MediaMetadata.
package t4;

public final class q0_2 {
    public final CharSequence title;

    public q0_2(CharSequence title) {
        this.title = title;
    }
}
