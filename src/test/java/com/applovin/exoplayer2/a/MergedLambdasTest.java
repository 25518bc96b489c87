/*
 * Exercises classes that each hold several callback bodies and pick one by an int selector. The
 * first test feeds events to an AnalyticsListener that logs every call into calls, then checks the
 * whole log in order. The second persists events through a DefaultScheduler into an in-memory
 * event store and loads them back through an Uploader. The third covers codec scoring, FLAC seek
 * targets and the creation of text track info.
 */
package com.applovin.exoplayer2.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreConfig;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import trackselection.TextTrackInfo;

@RunWith(RobolectricTestRunner.class)
public class MergedLambdasTest {
    /**
     * Shared log of listener calls, one string per callback including its argument, so both the
     * chosen method and the passed value are checked.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Only these ten callbacks are overridden. An event routed to any other callback adds nothing
     * and shows up as a missing entry in the asserted log.
     */
    private final AnalyticsListener listener = new AnalyticsListener() {
        @Override public void onIsLoadingChanged(EventTime t, boolean v) { calls.add("loading " + v); }
        @Override public void onIsPlayingChanged(EventTime t, boolean v) { calls.add("playing " + v); }
        @Override public void onShuffleModeChanged(EventTime t, boolean v) { calls.add("shuffle " + v); }
        @Override public void onSkipSilenceEnabledChanged(EventTime t, boolean v) { calls.add("silence " + v); }
        @Override public void onSeekStarted(EventTime t) { calls.add("seek"); }
        @Override public void onDrmKeysLoaded(EventTime t) { calls.add("keys"); }
        @Override public void onLoadStarted(EventTime t, LoadEventInfo i, MediaLoadData d) { calls.add("started " + i.uri); }
        @Override public void onLoadCompleted(EventTime t, LoadEventInfo i, MediaLoadData d) { calls.add("completed " + i.uri); }
        @Override public void onVideoDecoderReleased(EventTime t, String n) { calls.add("video " + n); }
        @Override public void onAudioDecoderReleased(EventTime t, String n) { calls.add("audio " + n); }
    };

    @SuppressWarnings("unchecked")
    @Test public void eachEventCallsTheCollectorBodyItsTypeSelects() {
        // Uses an empty timeline and a realtime of 5 ms. The listener ignores the EventTime, so
        // any valid value works.
        EventTime time = new EventTime(5L, Timeline.EMPTY, 0, null, 0L, Timeline.EMPTY, 0, null, 0L, 0L);
        // The no-op lambda receives the per-iteration flags, which this test does not use.
        ListenerSet<Object> set = new ListenerSet<>(Looper.getMainLooper(), Clock.DEFAULT, (l, flags) -> { });
        set.add(listener);
        // sendEvent's first argument is the event flag. Both sends must finish logging before the
        // loop below runs, because the asserted log lists these two entries first.
        set.sendEvent(0, new IsLoadingChangedEvent(0, time, true));
        set.sendEvent(0, new IsPlayingChangedEvent(0, time, false));
        // The listener prints the uri "u", which gives the entries "started u" and "completed u".
        LoadEventInfo load = new LoadEventInfo(0L, new DataSpec(Uri.parse("u")), Uri.parse("u"), Collections.emptyMap(), 0L, 0L, 9L);
        MediaLoadData data = new MediaLoadData(1, 2, null, 0, null, 0L, 0L);
        // Each pair differs only in its last or first int: 0 picks the first callback (shuffle,
        // seek, load started, video decoder) and 1 picks the second (skip silence, DRM keys, load
        // completed, audio decoder). For example, ShuffleOrSkipSilenceEvent(time, true, 1) logs
        // "silence true".
        for (ListenerSet.Event event : new ListenerSet.Event[] {new ShuffleOrSkipSilenceEvent(time, true, 0), new ShuffleOrSkipSilenceEvent(time, true, 1),
                new SeekOrDrmKeysEvent(time, 0), new SeekOrDrmKeysEvent(time, 1), new MergedTripleCallbacks(0, time, load, data),
                new MergedTripleCallbacks(1, time, load, data), new DecoderReleasedEvent(time, "v", 0), new DecoderReleasedEvent(time, "a", 1)}) {
            event.invoke(listener);
        }
        assertEquals(List.of("loading true", "playing false", "shuffle true", "silence true", "seek", "keys", "started u", "completed u",
                "video v", "audio a"), calls);
    }

    // DefaultScheduler persists in a critical section, then the Uploader loads the context's batch in another.
    @Test public void scheduledEventsLoadBackWithTheirMetadataInOrder() {
        // SQLiteDatabase.create(null) gives an in-memory database, so every run starts from an
        // empty store.
        SQLiteEventStore store = new SQLiteEventStore(SQLiteDatabase.create(null), new EventStoreConfig(10));
        List<Integer> attempts = new ArrayList<>();
        // The work-scheduling callback only records the attempt number it is handed.
        DefaultScheduler scheduler = new DefaultScheduler((context, attempt) -> attempts.add(attempt), store);
        TransportContext context = new TransportContext("cct", new byte[] {1}, 0);
        HashMap<String, String> metadata = new HashMap<>();
        metadata.put("net", "wifi");
        // Selector 0 with a scheduler, a context and an event persists the event and schedules an
        // upload. This body returns null from execute.
        assertEquals(null, new MergedTripleCallbacks(0, scheduler, context, new EventInternal("t", 1L, 2L, new byte[] {7}, metadata)).execute());
        new MergedTripleCallbacks(0, scheduler, context, new EventInternal("t", 3L, 4L, new byte[] {8}, new HashMap<>())).execute();
        // Each of the two executes scheduled exactly once, and both did so with attempt 1.
        assertEquals(List.of(1, 1), attempts);

        // Selector 0 with an Uploader loads the persisted batch for one context. Events come back
        // in insert order, and the first still carries its eventMillis of 1 and its metadata map.
        Iterator<PersistedEvent> batch = ((Iterable<PersistedEvent>) new MergedPairCallbacks(0, new Uploader(store), context).execute()).iterator();
        PersistedEvent first = batch.next();
        assertEquals(1L, first.getEvent().eventMillis);
        assertEquals(metadata, first.getEvent().metadata);
        assertTrue(batch.next().getEvent().metadata.isEmpty());
        assertFalse(batch.hasNext());
        // A context with another backend name matches no stored event, so its batch is empty.
        assertFalse(((Iterable<?>) new MergedPairCallbacks(0, new Uploader(store), new TransportContext("other", null, 0)).execute()).iterator().hasNext());
    }

    @Test public void codecScoreSeekTargetAndTextTracks() {
        Format text = new Format.Builder().setSampleMimeType("text/vtt").build();
        // In these cases getScore gives 1 when the codec's MIME type equals the format's sample
        // MIME type (text/vtt), and 0 for the audio/opus codec on the next line.
        assertEquals(1, new MergedCallbacks(text, 0).getScore(MediaCodecInfo.newInstance("c", "text/vtt", "text/vtt", null, false, false, false, false, false)));
        assertEquals(0, new MergedCallbacks(text, 0).getScore(MediaCodecInfo.newInstance("c", "audio/opus", "audio/opus", null, false, false, false, false, false)));
        // timeUsToTargetTime turns a time into a sample number at the stream's sample rate:
        // 2,000,000 us is 2 s, and 2 × 44,100 Hz gives 88,200.
        assertEquals(88200L, new MergedCallbacks(new FlacStreamMetadata(0, 0, 0, 0, 44100, 2, 16, 1_000_000L, new ArrayList<>(), new ArrayList<>()), 0)
                .timeUsToTargetTime(2_000_000L));

        // These parameters prefer English text, and they reach each created TextTrackInfo
        // unchanged.
        DefaultTrackSelector.Parameters parameters = DefaultTrackSelector.Parameters.DEFAULT_WITHOUT_CONTEXT.buildUpon().setPreferredTextLanguage("en").build();
        Format ttml = new Format.Builder().setSampleMimeType("application/ttml+xml").build();
        // create builds one TextTrackInfo per track in the group. Each gets group index 3, its
        // position as the track index, the matching entry of the int array as support, and the
        // audio language given to the constructor. So the second track has index 1 and support 3.
        List<?> tracks = new MergedPairCallbacks(0, parameters, "de").create(3, new TrackGroup(text, ttml), new int[] {4, 3});
        assertEquals(2, tracks.size());
        TextTrackInfo second = (TextTrackInfo) tracks.get(1);
        assertEquals(List.of(3, 1, 3, "de"), List.of(second.groupIndex, second.trackIndex, second.support, second.selectedAudioLanguage));
        assertEquals(parameters, second.parameters);
    }
}
