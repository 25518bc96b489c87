package com.applovin.exoplayer2.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreConfig;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MergedLambdasTest {
    private final List<String> calls = new ArrayList<>();
    private final b_2 listener = new b_2() {
        @Override public void onIsLoadingChanged(a_2 t, boolean v) { calls.add("loading " + v); }
        @Override public void onIsPlayingChanged(a_2 t, boolean v) { calls.add("playing " + v); }
        @Override public void onShuffleModeChanged(a_2 t, boolean v) { calls.add("shuffle " + v); }
        @Override public void onSkipSilenceEnabledChanged(a_2 t, boolean v) { calls.add("silence " + v); }
        @Override public void onSeekStarted(a_2 t) { calls.add("seek"); }
        @Override public void onDrmKeysLoaded(a_2 t) { calls.add("keys"); }
        @Override public void onLoadStarted(a_2 t, com.applovin.exoplayer2.h.j i, com.applovin.exoplayer2.h.m_2 d) { calls.add("started " + i.uri); }
        @Override public void onLoadCompleted(a_2 t, com.applovin.exoplayer2.h.j i, com.applovin.exoplayer2.h.m_2 d) { calls.add("completed " + i.uri); }
        @Override public void onVideoDecoderReleased(a_2 t, String n) { calls.add("video " + n); }
        @Override public void onAudioDecoderReleased(a_2 t, String n) { calls.add("audio " + n); }
    };

    @SuppressWarnings("unchecked")
    @Test public void eachEventCallsTheCollectorBodyItsTypeSelects() {
        b_2.a_2 time = new b_2.a_2(5L);
        ListenerSet<Object> set = new ListenerSet<>(Looper.getMainLooper(), Clock.DEFAULT, (l, flags) -> { });
        set.add(listener);
        set.sendEvent(0, new f(0, time, true));
        set.sendEvent(0, new h_2(0, time, false));
        com.applovin.exoplayer2.h.j load = new com.applovin.exoplayer2.h.j("u", 9L);
        com.applovin.exoplayer2.h.m_2 data = new com.applovin.exoplayer2.h.m_2(1, 2);
        for (com.applovin.exoplayer2.l.p_2.a_2 event : new com.applovin.exoplayer2.l.p_2.a_2[] {new i_2(time, true, 0), new i_2(time, true, 1),
                new j(time, 0), new j(time, 1), new k_2(0, time, load, data), new k_2(1, time, load, data), new l_2(time, "v", 0), new l_2(time, "a", 1)}) {
            event.invoke(listener);
        }
        assertEquals(List.of("loading true", "playing false", "shuffle true", "silence true", "seek", "keys", "started u", "completed u",
                "video v", "audio a"), calls);
    }

    // DefaultScheduler persists in a critical section, then the Uploader loads the context's batch in another.
    @Test public void scheduledEventsLoadBackWithTheirMetadataInOrder() {
        SQLiteEventStore store = new SQLiteEventStore(SQLiteDatabase.create(null), new EventStoreConfig(10));
        List<Integer> attempts = new ArrayList<>();
        DefaultScheduler scheduler = new DefaultScheduler((context, attempt) -> attempts.add(attempt), store);
        TransportContext context = new TransportContext("cct", new byte[] {1}, 0);
        HashMap<String, String> metadata = new HashMap<>();
        metadata.put("net", "wifi");
        assertEquals(null, new k_2(0, scheduler, context, new EventInternal("t", 1L, 2L, new byte[] {7}, metadata)).execute());
        new k_2(0, scheduler, context, new EventInternal("t", 3L, 4L, new byte[] {8}, new HashMap<>())).execute();
        assertEquals(List.of(1, 1), attempts);

        Iterator<PersistedEvent> batch = ((Iterable<PersistedEvent>) new m_2(0, new Uploader(store), context).execute()).iterator();
        PersistedEvent first = batch.next();
        assertEquals(1L, first.getEvent().eventMillis);
        assertEquals(metadata, first.getEvent().metadata);
        assertTrue(batch.next().getEvent().metadata.isEmpty());
        assertFalse(batch.hasNext());
        assertFalse(((Iterable<?>) new m_2(0, new Uploader(store), new TransportContext("other", null, 0)).execute()).iterator().hasNext());
    }

    @Test public void codecScoreSeekTargetAndTextTracks() {
        t4.k0_2 text = new t4.k0_2("text/vtt");
        assertEquals(1, new e0_2(text, 0).getScore(new n5.n_2("text/vtt")));
        assertEquals(0, new e0_2(text, 0).getScore(new n5.n_2("audio/opus")));
        assertEquals(-1, new e0_2(text, 0).getScore(new n5.n_2("text/vtt") {
            @Override public boolean c(t4.k0_2 format) throws n5.r.b_2 { throw new n5.r.b_2(new IllegalStateException()); }
        }));
        assertEquals(88200L, new e0_2(new com.applovin.exoplayer2.e.p_2(44100), 0).timeUsToTargetTime(2_000_000L));

        s6.f.c_2 parameters = new s6.f.c_2("en");
        List<?> tracks = new m_2(0, parameters, "de").a(3, new y5.m0_2(text, new t4.k0_2("application/ttml+xml")), new int[] {4, 3});
        assertEquals(2, tracks.size());
        s6.f.f_2 second = (s6.f.f_2) tracks.get(1);
        assertEquals(List.of(3, 1, 3, "de"), List.of(second.groupIndex, second.trackIndex, second.support, second.selectedAudioLanguage));
        assertEquals(parameters, second.parameters);
    }
}
