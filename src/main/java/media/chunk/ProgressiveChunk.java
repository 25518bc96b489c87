package media.chunk;

import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.extractor.TrackOutput;

import app.flow.SharedUtils;

import java.io.IOException;

import com.google.android.exoplayer2.Format;

import source.SongItemBaseBinding;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import com.google.android.exoplayer2.util.Assertions;

/**
 * Loads the whole resource as one sample on track trackIndex, announcing format before any data.
 */
public final class ProgressiveChunk extends Chunk {
    public final int trackIndex;
    public final Format format;

    public long position;
    public boolean loaded;

    public ProgressiveChunk(DataSource dataSource, DataSpec dataSpec, Format trackFormat, int trackSelectionReason, Object trackSelectionData, long startTimeUs, long endTimeUs, long chunkIndex, int trackIndex, Format format) {
        // Both trailing time arguments are passed as Long.MIN_VALUE + 1.
        super(dataSource, dataSpec, trackFormat, trackSelectionReason, trackSelectionData, startTimeUs, endTimeUs, -9223372036854775807L, -9223372036854775807L, chunkIndex);
        this.trackIndex = trackIndex;
        this.format = format;
    }

    /**
     * Does nothing, so a started load ends only at end of input or on an exception.
     */
    @Override
    public final void cancel() {
    }

    @Override
    public final void load() throws IOException {
        ChunkOutput trackedOutput = chunkOutput;
        Assertions.checkNotNull(trackedOutput);
        SongItemBaseBinding[] items = trackedOutput.sampleQueues;
        for (SongItemBaseBinding sampleQueue : items) {
            // A queue with a nonzero offset is reset to zero and made to require a fresh upstream
            // format before taking more samples.
            if (sampleQueue.sampleOffsetUs != 0L) {
                sampleQueue.sampleOffsetUs = 0L;
                sampleQueue.upstreamFormatRequired = true;
            }
        }
        TrackOutput output = trackedOutput.track(trackIndex);
        output.format(format);
        boolean finishedReading;
        try {
            // position survives a failed load, so a retry resumes after the bytes already read.
            DataSpec loadDataSpec = dataSpec.subrange(position);
            long length = dataSource.open(loadDataSpec);
            // -1 is left as is; it means the length is not known.
            if (length != -1L) {
                length += position;
            }
            DefaultExtractorInput inputStream =
                    new DefaultExtractorInput(dataSource, position, length);
            int bytesAppended = 0;
            // A read's byte count is added before the next read, so the final -1 is never added to
            // position.
            while (bytesAppended != -1) {
                position += bytesAppended;
                bytesAppended = output.sampleData(inputStream, Integer.MAX_VALUE, true);
            }
            int sampleSize = (int) position;
            output.sampleMetadata(startTimeUs, 1, sampleSize, 0,
                    null);
            finishedReading = true;
        } finally {
            SharedUtils.closeQuietly(dataSource);
        }
        // Reached only when no exception was thrown; otherwise loaded stays false.
        loaded = finishedReading;
    }

    @Override
    public final boolean isLoadCompleted() {
        return loaded;
    }
}
