// Stands for ExoPlayer's BaseMediaChunk, with its output in view as chunkOutput.
package media.chunk;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.chunk.BaseMediaChunk;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

public abstract class Chunk extends BaseMediaChunk {
    public ChunkOutput chunkOutput;

    public Chunk(DataSource dataSource, DataSpec dataSpec, Format trackFormat, int trackSelectionReason, Object trackSelectionData, long startTimeUs, long endTimeUs, long clippedStartTimeUs, long clippedEndTimeUs, long chunkIndex) {
        super(dataSource, dataSpec, trackFormat, trackSelectionReason, trackSelectionData, startTimeUs, endTimeUs, clippedStartTimeUs, clippedEndTimeUs, chunkIndex);
    }

    public void init(ChunkOutput output) {
        chunkOutput = output;
        init(output.output);
    }
}
