package com.applovin.exoplayer2.a;

import android.database.sqlite.SQLiteDatabase;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;
import androidx.recyclerview.widget.RecyclerView;

import base.RecyclerViewFragment;

import com.torsanix.music.ui.activities.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Set;

import t9.m0_2;

public final class m_2 implements com.applovin.exoplayer2.l.p_2.a_2, q4.b_2.a_2, p4.k_2.a_2, w6.o_2.a_2,
		s6.f.g_2.a_2, com.google.android.material.navigation.NavigationBarView.OnItemSelectedListener {
	
	public final int c;
	public final Object d;
	public final Object e;
	
	public m_2(int type, Object first, Object second) {
		c = type;
		d = first;
		e = second;
	}
	
	@Override
	public final m0_2 a(int groupIndex, y5.m0_2 trackGroup, int[] support) {
		s6.f.c_2 parameters = (s6.f.c_2) d;
		String language = (String) this.e;
		t9.t_2.a_2 builder = new t9.t_2.a_2<>();
		for (int trackIndex = 0; trackIndex < trackGroup.c; trackIndex++) {
			builder.c(new s6.f.f_2(groupIndex, trackGroup, trackIndex, parameters, support[trackIndex], language));
		}
		return builder.e();
	}
	
	@Override
	public final Object apply(Object input) {
		p4.k_2 eventStore = (p4.k_2) d;
		k4.k_2 transportContext = (k4.k_2) this.e;
		SQLiteDatabase database = (SQLiteDatabase) input;
		ArrayList list = new ArrayList<>();
		Long contextId = p4.k_2.c(database, transportContext);
		// With no stored context id no events are read, so the list stays empty.
		if (contextId != null) {
			// The last argument caps the rows read at eventStore.f.c().
			p4.k_2.k(database.query("events",
					new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload",
					"code", "inline"}, "context_id = ?", new String[]{contextId.toString()}, null, null, null,
					String.valueOf(eventStore.f.c())), new p4.j(eventStore, list, transportContext));
		}
		HashMap map = new HashMap<>();
		// Ids 3 and 7 give "event_id IN (3,7)". A comma goes only between ids, never after the
		// last.
		StringBuilder builder = new StringBuilder("event_id IN (");
		for (int i = 0; i < list.size(); i++) {
			builder.append(((p4.h_2) list.get(i)).b());
			if (i < list.size() - 1) {
				builder.append(',');
			}
		}
		builder.append(')');
		// e0_2 type 2 fills map with one set of name/value pairs per event id.
		p4.k_2.k(database.query("event_metadata", new String[]{"event_id", "name", "value"}, builder.toString(),
				null, null, null, null), new e0_2(map, 2));
		// attach the loaded metadata to each event that has any
		ListIterator iterator = list.listIterator();
		while (iterator.hasNext()) {
			p4.h_2 event = (p4.h_2) iterator.next();
			if (!map.containsKey(event.b())) {
				continue;
			}
			k4.a_2.a_3 eventBuilder = event.a().i();
			for (p4.k_2.b_2 metadata : (Set<p4.k_2.b_2>) map.get(event.b())) {
				eventBuilder.a(metadata.a, metadata.b);
			}
			long eventId = event.b();
			k4.k_2 eventContext = event.c();
			k4.a_2 updatedEvent = eventBuilder.b();
			// The event is replaced in place, so the list keeps the order of the events query and
			// events without metadata stay unchanged.
			iterator.set(new p4.b_2(eventId, eventContext, updatedEvent));
		}
		return list;
	}
	
	@Override
	public final boolean onNavigationItemSelected(MenuItem item) {
		MainActivity activity = (MainActivity) d;
		NavController navController = (NavController) this.e;
		// Tapping the already checked item scrolls the current list to the top instead of
		// navigating.
		if (item.isChecked()) {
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
			item.setChecked(true);
		}
		// Always reports the selection as handled.
		return true;
	}
	
	@Override
	public final Object c() {
		o4.g_2 uploader = (o4.g_2) d;
		k4.k_2 transportContext = (k4.k_2) this.e;
		return uploader.c.V(transportContext);
	}
	
	@Override
	public final void invoke(Object listener) {
		// Types 0 and 1 pass e as an Exception or an o_2. Type 4 and all others only cast the
		// listener.
		switch (c) {
			case 0:
				a_2.x((b_2.a_2) d, (Exception) e, (b_2) listener);
				return;
			case 1:
				a_2.v((b_2.a_2) d, (com.applovin.exoplayer2.m.o_2) e, (b_2) listener);
				return;
			case 4:
				{
					((u4.b_2) listener).getClass();
					return;
				}
			default:
				{
					((u4.b_2) listener).getClass();
					return;
				}
		}
	}
}
