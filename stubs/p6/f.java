// Stands for ExoPlayer's TtmlStyle (package-private there): a style whose unset attributes chain() = a() takes
// from an ancestor style. Only the attributes callers read are kept.
package p6;

public final class f {
    public Integer fontColor;
    public Integer backgroundColor;
    public Boolean bold;
    public String id;

    /** Copies every attribute that is unset here from ancestor; a null ancestor changes nothing. */
    public f a(f ancestor) {
        if (ancestor != null) {
            if (fontColor == null) fontColor = ancestor.fontColor;
            if (backgroundColor == null) backgroundColor = ancestor.backgroundColor;
            if (bold == null) bold = ancestor.bold;
        }
        return this;
    }
}
