/*
 * Declares the view holder for a media format details layout: eleven text views, one per detail
 * shown, stored in final public fields by a constructor that a concrete subclass feeds from its
 * mapped views. No variable or observed field is declared here, so the data binding base gets a
 * local field count of zero.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FormatInfoBinding extends ViewDataBinding {
    public final TextView bitrate;
    public final TextView codecs;
    public final TextView fileSize;
    public final TextView itag;
    public final TextView loudness;
    public final TextView mediaId;
    public final TextView mimeType;
    public final TextView sampleRate;
    public final TextView songArtist;
    public final TextView songTitle;
    public final TextView volume;

    public FormatInfoBinding(Object bindingComponent, View view, TextView bitrate,
                                     TextView codecs,
                                     TextView fileSize,
                                     TextView itag,
                                     TextView loudness,
                                     TextView mediaId,
                                     TextView mimeType,
                                     TextView sampleRate,
                                     TextView songArtist,
                                     TextView songTitle,
                                     TextView volume) {
        // Zero observable slots, so the base never registers listeners for this layout and the
        // subclass's onFieldChange has no slot to handle.
        super(bindingComponent, view, 0);
        this.bitrate = bitrate;
        this.codecs = codecs;
        this.fileSize = fileSize;
        this.itag = itag;
        this.loudness = loudness;
        this.mediaId = mediaId;
        this.mimeType = mimeType;
        this.sampleRate = sampleRate;
        this.songArtist = songArtist;
        this.songTitle = songTitle;
        this.volume = volume;
    }
}
