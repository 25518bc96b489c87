// Stands for ExoPlayer's BaseMediaChunkOutput with its sample queues in view; track(type) is its track(id, type).
package media.chunk;

import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.source.chunk.BaseMediaChunkOutput;

import source.OffsetSampleQueue;

public final class ChunkOutput {
    public final OffsetSampleQueue[] sampleQueues;
    public final BaseMediaChunkOutput output;

    public ChunkOutput(int[] trackTypes, OffsetSampleQueue[] sampleQueues) {
        this.sampleQueues = sampleQueues;
        output = new BaseMediaChunkOutput(trackTypes, sampleQueues);
    }

    public TrackOutput track(int trackType) {
        // Unlike BaseMediaChunkOutput.track, first sets the sample offset again on each queue
        // flagged upstreamFormatRequired and clears the flag.
        for (OffsetSampleQueue queue : sampleQueues) {
            if (queue.upstreamFormatRequired) {
                queue.upstreamFormatRequired = false;
                queue.setSampleOffsetUs(queue.sampleOffsetUs);
            }
        }
        return output.track(0, trackType);
    }
}
