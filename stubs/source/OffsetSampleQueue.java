// ExoPlayer's SampleQueue with its sample offset and the flag that the offset is
// still to be applied, which ChunkOutput applies to the queue before a chunk writes to it.
package source;

import com.google.android.exoplayer2.source.SampleQueue;
import com.google.android.exoplayer2.upstream.Allocator;

public class OffsetSampleQueue extends SampleQueue {
    /**
     * SampleQueue never reads this field; its own setSampleOffsetUs is what shifts sample
     * timestamps.
     */
    public long sampleOffsetUs;
    public boolean upstreamFormatRequired;

    public OffsetSampleQueue(Allocator allocator) {
        super(allocator, null, null);
    }
}
