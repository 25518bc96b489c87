/*
 * Checks that ProgressiveChunk reads its whole DataSource into the OffsetSampleQueue as one
 * key-frame sample stamped with the chunk's start time. It also checks that a load which failed
 * partway resumes from the bytes already read. The chunk helper wires the chunk to the shared
 * queue through ChunkOutput before load() runs, and assertOneKeyFrameSample then reads the queue
 * back: the format first, then the sample, then nothing.
 */
package media.chunk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.FormatHolder;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.upstream.ByteArrayDataSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import source.OffsetSampleQueue;

@RunWith(RobolectricTestRunner.class)
public class ProgressiveChunkTest {
    private static final byte[] DATA = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
    private final Format format = new Format.Builder().setSampleMimeType("text/vtt").build();
    /**
     * Shared by the chunk and the read-back. JUnit builds a new instance for each test, so every
     * test starts with an empty queue.
     */
    private final OffsetSampleQueue queue = new OffsetSampleQueue(new DefaultAllocator(true, 1024));

    /** Loads as ChunkSampleStream does: the chunk gets its output, then the Loader runs load(). */
    private ProgressiveChunk chunk(DataSource source) {
        // The 1000L argument is the time the sample is stamped with, as assertOneKeyFrameSample
        // checks.
        ProgressiveChunk chunk = new ProgressiveChunk(source, new DataSpec(Uri.parse("file:///sub.vtt")), format, 0, null, 1000L, 2000L, 0L, C.TRACK_TYPE_TEXT, format);
        chunk.init(new ChunkOutput(new int[] {C.TRACK_TYPE_TEXT}, new OffsetSampleQueue[] {queue}));
        return chunk;
    }

    private void assertOneKeyFrameSample() {
        FormatHolder holder = new FormatHolder();
        DecoderInputBuffer buffer = new DecoderInputBuffer(DecoderInputBuffer.BUFFER_REPLACEMENT_MODE_NORMAL);
        assertEquals(C.RESULT_FORMAT_READ, queue.read(holder, buffer, 0, false));
        assertEquals(format, holder.format);
        assertEquals(C.RESULT_BUFFER_READ, queue.read(holder, buffer, 0, false));
        assertTrue(buffer.isKeyFrame());
        assertEquals(1000L, buffer.timeUs);
        // flip turns the filled buffer around so its bytes can be read out, and all ten must come
        // back in order.
        buffer.flip();
        byte[] sample = new byte[buffer.data.remaining()];
        buffer.data.get(sample);
        assertArrayEquals(DATA, sample);
        assertEquals(C.RESULT_NOTHING_READ, queue.read(holder, buffer, 0, false));
    }

    @Test public void loadsAllBytesAsOneKeyFrameSample() throws IOException {
        ProgressiveChunk chunk = chunk(new ByteArrayDataSource(DATA));
        // A cancel issued before load() does not mark the chunk complete and does not stop the
        // later load from finishing.
        chunk.cancelLoad();
        assertFalse(chunk.isLoadCompleted());
        chunk.load();
        assertTrue(chunk.isLoadCompleted());
        assertOneKeyFrameSample();
    }

    @Test public void loadAfterFailureResumesAtBytesRead() throws IOException {
        List<Long> openedAt = new ArrayList<>();
        DataSource failingOnce = new DataSource() {
            private final ByteArrayDataSource bytes = new ByteArrayDataSource(DATA);
            private int reads;
            @Override public void addTransferListener(TransferListener listener) { }
            @Override public long open(DataSpec spec) throws IOException { openedAt.add(spec.position); return bytes.open(spec); }
            @Override public int read(byte[] buffer, int offset, int length) throws IOException {
                // The first read is capped at 4 bytes and the second read throws, so the first
                // load stops after 4 of the 10 bytes; later reads run in full.
                if (++reads == 2) throw new IOException("dropped");
                return bytes.read(buffer, offset, reads == 1 ? 4 : length);
            }
            @Override public Uri getUri() { return bytes.getUri(); }
            @Override public void close() throws IOException { bytes.close(); }
        };
        ProgressiveChunk chunk = chunk(failingOnce);
        try {
            chunk.load();
            fail();
        } catch (IOException expected) {
            assertFalse(chunk.isLoadCompleted());
        }
        chunk.load();
        // The retry opens the source at position 4, not 0, and the queue still holds a single
        // sample with all ten bytes. So the 4 bytes read before the failure were kept.
        assertEquals(List.of(0L, 4L), openedAt);
        assertTrue(chunk.isLoadCompleted());
        assertOneKeyFrameSample();
    }
}
