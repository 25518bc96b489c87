// Stands for the R8-merged static holder c8.e0 where it holds androidx.room.CoroutinesRoom
// (B = execute in a transaction, C = execute with a cancellation signal, q = createFlow) and Ktor io's
// UnsafeKt head helpers (e EmptyByteArray, U prepareReadFirstHead, V prepareReadNextHead, n completeReadHead,
// W prepareWriteHead).
package c8;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class e0_2 {
    public static final byte[] e = new byte[0];

    public static <R> Object B(RoomDatabase db, Callable<R> callable, Continuation<? super R> continuation) {
        return CoroutinesRoom.execute(db, true, callable, continuation);
    }

    public static <R> Object C(RoomDatabase db, boolean inTransaction, CancellationSignal signal, Callable<R> callable, Continuation<? super R> continuation) {
        return CoroutinesRoom.execute(db, inTransaction, signal, callable, continuation);
    }

    public static <R> Flow<R> q(RoomDatabase db, boolean inTransaction, String[] tableNames, Callable<R> callable) {
        return CoroutinesRoom.createFlow(db, inTransaction, tableNames, callable);
    }

    public static ktor.io.ChunkBuffer U(ktor.io.ByteReadPacket packet, int minSize) {
        for (ktor.io.ChunkBuffer chunk : packet.chunks) if (chunk.writePosition - chunk.readPosition >= minSize) return chunk;
        return null;
    }

    public static ktor.io.ChunkBuffer V(ktor.io.ByteReadPacket packet, ktor.io.ChunkBuffer current) {
        n(packet, current);
        return U(packet, 1);
    }

    public static void n(ktor.io.ByteReadPacket packet, ktor.io.ChunkBuffer current) {
        if (current.writePosition == current.readPosition) packet.chunks.remove(current);
    }

    public static ktor.io.ChunkBuffer W(ktor.io.Output output, int minSize, ktor.io.ChunkBuffer current) {
        if (current != null && current.limit - current.writePosition >= minSize) return current;
        return output.appendChunk(minSize);
    }
}
