/*
 * Holds one format row as immutable fields, one row per song id.
 */
package model;

/**
 * A row of the format table: the stream format of the song of the same id.
 */
public final class FormatEntity {
    public final String id;
    public final int itag;
    public final String mimeType;
    public final String codecs;
    public final int bitrate;
    /**
     * Boxed, like loudnessDb, so a row can lack a sample rate; itag, bitrate and contentLength are
     * primitives and always hold a number.
     */
    public final Integer sampleRate;
    public final long contentLength;
    public final Float loudnessDb;

    public FormatEntity(String id, int itag, String mimeType, String codecs, int bitrate, Integer sampleRate, long contentLength, Float loudnessDb) {
        this.id = id;
        this.itag = itag;
        this.mimeType = mimeType;
        this.codecs = codecs;
        this.bitrate = bitrate;
        this.sampleRate = sampleRate;
        this.contentLength = contentLength;
        this.loudnessDb = loudnessDb;
    }
}
