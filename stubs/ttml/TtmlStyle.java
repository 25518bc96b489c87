// Stands for ExoPlayer's TtmlStyle (package-private there): a style whose unset attributes chain() takes
// from an ancestor style. Only the attributes callers read are kept.
package ttml;

public final class TtmlStyle {
    public Integer fontColor;
    public Integer backgroundColor;
    public Boolean bold;
    public String id;

    /** Copies every attribute that is unset here from ancestor; a null ancestor changes nothing. */
    public TtmlStyle chain(TtmlStyle ancestor) {
        if (ancestor != null) {
            if (fontColor == null) fontColor = ancestor.fontColor;
            if (backgroundColor == null) backgroundColor = ancestor.backgroundColor;
            if (bold == null) bold = ancestor.bold;
        }
        return this;
    }
}
