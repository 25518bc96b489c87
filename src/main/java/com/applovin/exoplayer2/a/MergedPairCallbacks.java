/*
 * Lets one immutable object serve as any of five callback interfaces, with first and second
 * holding the values that each method casts back to the types it needs. create builds a
 * TextTrackInfo per track. apply loads a batch of stored events for a transport context and merges
 * in their metadata. onNavigationItemSelected drives MainActivity's bottom navigation, execute
 * loads an event batch through an Uploader, and invoke forwards analytics events by type. Nothing
 * checks the casts, so a caller must pair the field values with the method that will run, or a
 * ClassCastException follows.
 */
package com.applovin.exoplayer2.a;

import android.database.sqlite.SQLiteDatabase;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;
import androidx.recyclerview.widget.RecyclerView;

import base.RecyclerViewFragment;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.AutoValue_PersistedEvent;
import com.google.android.datatransport.runtime.scheduling.persistence.EventRowReader;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.material.navigation.NavigationBarView;
import com.google.common.collect.ImmutableList;

import com.torsanix.music.ui.activities.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Set;

import trackselection.TextTrackInfo;
import trackselection.TrackInfoFactory;

/**
 * Only invoke reads type, and the other methods ignore it, so the 5 that MainActivity passes has
 * no effect on navigation.
 */
public final class MergedPairCallbacks implements ListenerSet.Event, SynchronizationGuard.CriticalSection, SQLiteEventStore.Function,
		TrackInfoFactory, NavigationBarView.OnItemSelectedListener {
	
	public final int type;
	public final Object first;
	public final Object second;
	
	public MergedPairCallbacks(int type, Object first, Object second) {
		this.type = type;
		this.first = first;
		this.second = second;
	}
	
	/**
	 * Entry i of the result belongs to track i, and every entry shares the same parameters and
	 * language. support needs at least trackGroup.length entries or the loop throws
	 * ArrayIndexOutOfBoundsException; an empty group gives an empty list.
	 */
	@Override
	public final ImmutableList create(int groupIndex, TrackGroup trackGroup, int[] support) {
		DefaultTrackSelector.Parameters parameters = (DefaultTrackSelector.Parameters) first;
		String language = (String) this.second;
		ImmutableList.Builder builder = new ImmutableList.Builder<>();
		for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {
			builder.add(new TextTrackInfo(groupIndex, trackGroup, trackIndex, parameters, support[trackIndex], language));
		}
		return builder.build();
	}
	
	/**
	 * Runs on the database passed in, with first as the store and second as the context, in three
	 * steps: read up to one load batch of events, read the metadata rows for their ids, then
	 * rebuild each event that has any. Returns the ArrayList of PersistedEvent, which is empty
	 * when the context has no stored id.
	 */
	@Override
	public final Object apply(Object input) {
		SQLiteEventStore eventStore = (SQLiteEventStore) first;
		TransportContext transportContext = (TransportContext) this.second;
		SQLiteDatabase database = (SQLiteDatabase) input;
		ArrayList list = new ArrayList<>();
		Long contextId = SQLiteEventStore.getTransportContextId(database, transportContext);
		// With no stored context id no events are read, so the list stays empty.
		if (contextId != null) {
			// The last argument caps the rows read at the store's load batch size.
			SQLiteEventStore.tryWithCursor(database.query("events",
					new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload",
					"code", "inline"}, "context_id = ?", new String[]{contextId.toString()}, null, null, null,
					String.valueOf(eventStore.config.getLoadBatchSize())), new EventRowReader(eventStore, list, transportContext));
		}
		HashMap map = new HashMap<>();
		// Ids 3 and 7 give "event_id IN (3,7)". A comma goes only between ids, never after the
		// last.
		StringBuilder builder = new StringBuilder("event_id IN (");
		for (int i = 0; i < list.size(); i++) {
			builder.append(((PersistedEvent) list.get(i)).getId());
			if (i < list.size() - 1) {
				builder.append(',');
			}
		}
		builder.append(')');
		// MergedCallbacks type 2 fills map with one set of name/value pairs per event id.
		SQLiteEventStore.tryWithCursor(database.query("event_metadata", new String[]{"event_id", "name", "value"}, builder.toString(),
				null, null, null, null), new MergedCallbacks(map, 2));
		// attach the loaded metadata to each event that has any
		ListIterator iterator = list.listIterator();
		while (iterator.hasNext()) {
			PersistedEvent event = (PersistedEvent) iterator.next();
			if (!map.containsKey(event.getId())) {
				continue;
			}
			// The rebuilt event starts from the stored one and gets one addMetadata call per
			// name/value pair in the event's set; its id and context are carried over unchanged.
			EventInternal.Builder eventBuilder = event.getEvent().toBuilder();
			for (SQLiteEventStore.Metadata metadata : (Set<SQLiteEventStore.Metadata>) map.get(event.getId())) {
				eventBuilder.addMetadata(metadata.key, metadata.value);
			}
			long eventId = event.getId();
			TransportContext eventContext = event.getTransportContext();
			EventInternal updatedEvent = eventBuilder.build();
			// The event is replaced in place, so the list keeps the order of the events query and
			// events without metadata stay unchanged.
			iterator.set(new AutoValue_PersistedEvent(eventId, eventContext, updatedEvent));
		}
		return list;
	}
	
	/**
	 * first must be the MainActivity and second its NavController, which is the pair MainActivity
	 * passes when it sets this listener.
	 */
	@Override
	public final boolean onNavigationItemSelected(MenuItem item) {
		MainActivity activity = (MainActivity) first;
		NavController navController = (NavController) this.second;
		// Tapping the already checked item scrolls the current list to the top instead of
		// navigating.
		if (item.isChecked()) {
			// The host's primary fragment can be null, and null fails the instanceof test below,
			// so the tap then does nothing.
			Fragment currentFragment = activity.getCurrentFragment();
			RecyclerViewFragment listFragment;
			// Only a RecyclerViewFragment can scroll, so any other fragment is left as is.
			if (currentFragment instanceof RecyclerViewFragment) {
				listFragment = (RecyclerViewFragment) currentFragment;
			} else {
				listFragment = null;
			}
			if (listFragment != null) {
				RecyclerView view = listFragment.getRecyclerView();
				if (view != null) {
					view.smoothScrollToPosition(0);
				}
			}
		} else {
			NavigationUI.onNavDestinationSelected(item, navController);
			// The item is checked even when onNavDestinationSelected returns false, since that
			// result is ignored.
			item.setChecked(true);
		}
		// Always reports the selection as handled.
		return true;
	}
	
	/**
	 * Forwards to loadBatch on the uploader's event store and returns its result unchanged; as a
	 * CriticalSection, it leaves any locking to the caller that runs it.
	 */
	@Override
	public final Object execute() {
		Uploader uploader = (Uploader) first;
		TransportContext transportContext = (TransportContext) this.second;
		return uploader.eventStore.loadBatch(transportContext);
	}
	
	/**
	 * ListenerSet passes each listener in turn, and each must be an AnalyticsListener or the cast
	 * throws.
	 */
	@Override
	public final void invoke(Object listener) {
		// Types 0 and 1 pass second as a PlaybackException or a VideoSize. Type 4 and all others only cast the
		// listener.
		switch (type) {
			case 0:
				AnalyticsCollector.sendPlayerError((AnalyticsListener.EventTime) first, (PlaybackException) second, (AnalyticsListener) listener);
				return;
			case 1:
				AnalyticsCollector.sendVideoSizeChanged((AnalyticsListener.EventTime) first, (VideoSize) second, (AnalyticsListener) listener);
				return;
			case 4:
				{
					((AnalyticsListener) listener).getClass();
					return;
				}
			default:
				{
					((AnalyticsListener) listener).getClass();
					return;
				}
		}
	}
}
