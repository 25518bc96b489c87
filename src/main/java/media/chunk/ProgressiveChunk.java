/*
 * Loads one whole media chunk into one track of the chunk's output as a single key-frame sample.
 * load first clears any sample-time offsets on the output's queues, then declares the given format
 * on the chosen track. It then streams the data source into that track until end of input and
 * records one sample covering every byte read, stamped with the chunk's start time. position holds
 * the byte offset reached so far, so a repeated load opens a sub-range starting there. loaded
 * becomes true only after a read reaches end of input.
 */
package media.chunk;

import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.extractor.TrackOutput;

import app.flow.SharedUtils;

import java.io.IOException;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;

import source.OffsetSampleQueue;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import com.google.android.exoplayer2.util.Assertions;

public final class ProgressiveChunk extends Chunk {
    public final int trackIndex;
    public final Format format;

    /**
     * Bytes consumed so far across loads; the next open starts at this offset.
     */
    public long position;
    public boolean loaded;

    public ProgressiveChunk(DataSource dataSource, DataSpec dataSpec, Format trackFormat, int trackSelectionReason, Object trackSelectionData, long startTimeUs, long endTimeUs, long chunkIndex, int trackIndex, Format format) {
        super(dataSource, dataSpec, trackFormat, trackSelectionReason, trackSelectionData, startTimeUs, endTimeUs, C.TIME_UNSET, C.TIME_UNSET, chunkIndex);
        this.trackIndex = trackIndex;
        this.format = format;
    }

    @Override
    public final void cancelLoad() {
    }

    @Override
    public final void load() throws IOException {
        // chunkOutput must be set before load runs; checkNotNull throws otherwise.
        ChunkOutput trackedOutput = chunkOutput;
        Assertions.checkNotNull(trackedOutput);
        OffsetSampleQueue[] sampleQueues = trackedOutput.sampleQueues;
        for (OffsetSampleQueue sampleQueue : sampleQueues) {
            // A queue with a non-zero offset is set back to 0 and marked as needing its upstream
            // format again.
            if (sampleQueue.sampleOffsetUs != 0L) {
                sampleQueue.sampleOffsetUs = 0L;
                sampleQueue.upstreamFormatRequired = true;
            }
        }
        TrackOutput output = trackedOutput.track(trackIndex);
        output.format(format);
        boolean finishedReading;
        try {
            DataSpec loadDataSpec = dataSpec.subrange(position);
            long length = dataSource.open(loadDataSpec);
            // An unknown length is left as is.
            if (length != C.LENGTH_UNSET) {
                // A known length becomes an absolute end offset; for example, resuming at 1,000
                // with 500 bytes left gives 1,500.
                length += position;
            }
            // The input counts from position, so its offsets continue from the bytes already read.
            DefaultExtractorInput input =
                    new DefaultExtractorInput(dataSource, position, length);
            int bytesAppended = 0;
            // A read's byte count is added before the next read, so the final end-of-input result is never
            // added to position.
            while (bytesAppended != C.RESULT_END_OF_INPUT) {
                position += bytesAppended;
                // allowEndOfInput true makes the end of the stream return RESULT_END_OF_INPUT
                // instead of throwing; Integer.MAX_VALUE lets each call append as much as one read
                // yields.
                bytesAppended = output.sampleData(input, Integer.MAX_VALUE, true);
            }
            // The sample size is the total bytes from the chunk's start, cast to int.
            int sampleSize = (int) position;
            // The sample uses a zero offset from the write position and has no encryption data.
            output.sampleMetadata(startTimeUs, C.BUFFER_FLAG_KEY_FRAME, sampleSize, 0,
                    null);
            finishedReading = true;
        } finally {
            // The source is closed on success and on failure; after an exception, loaded stays
            // false and position keeps the bytes already read.
            SharedUtils.closeQuietly(dataSource);
        }
        // Reached only when the read loop finished, so this always sets true.
        loaded = finishedReading;
    }

    @Override
    public final boolean isLoadCompleted() {
        return loaded;
    }
}
