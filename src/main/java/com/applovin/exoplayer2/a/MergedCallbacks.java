/*
 * One class stands in for many callback interfaces. Which method runs depends on which interface
 * the instance was handed out as. That method then casts target to the type it needs, so target
 * must match: a LocalSearchFragment for activity results, a map for the cursor function, a
 * SettingsFragment for the preference click, a Format for codec scoring and FlacStreamMetadata for
 * seeking. Only invoke reads type.
 */
package com.applovin.exoplayer2.a;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.preference.Preference;

import base.BindingFragment;

import binding.LocalSearchBinding;

import app.flow.AppUtils;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.source.rtsp.RtspCallback;
import com.google.android.exoplayer2.util.ListenerSet;
import com.libre.music.tube.R;
import com.torsanix.music.ui.fragments.LocalSearchFragment;
import com.torsanix.music.ui.fragments.SettingsFragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import callbacks.OkHttpCallback;
import callbacks.UnknownCallback;

import extractor.SeekTimestampConverter;

import mediacodec.ScoreProvider;

/**
 * One object serves many callback interfaces. type picks the branch in invoke, and each method casts
 * target to the type that method expects.
 */
public final class MergedCallbacks implements ListenerSet.Event, SeekTimestampConverter, SQLiteEventStore.Function,
		ScoreProvider, RtspCallback, UnknownCallback,
		ActivityResultCallback, Preference.OnPreferenceClickListener, OkHttpCallback {
	
	/**
	 * Read only by invoke; every other callback ignores it.
	 */
	public final int type;
	public final Object target;
	
	public MergedCallbacks(Object target, int type) {
		this.type = type;
		this.target = target;
	}
	
	@Override
	public final void onActivityResult(Object input) {
		BindingFragment fragment = (LocalSearchFragment) this.target;
		ActivityResult result = (ActivityResult) input;
		// Any result other than RESULT_OK, such as a cancelled recognition, is ignored.
		if (result.getResultCode() == Activity.RESULT_OK) {
			Intent data = result.getData();
			ArrayList<String> results;
			String query;
			if (data != null
					&& (results = data.getStringArrayListExtra("android.speech.extra.RESULTS")) != null) {
				// An empty list yields null, so no recognized speech also leaves the search text
				// unchanged.
				query = CollectionsKt.firstOrNull(results);
			} else {
				query = null;
			}
			// A null query leaves the current search text unchanged.
			if (query != null) {
				((LocalSearchBinding) fragment.getBinding()).searchInput.setText(query);
			}
		}
	}
	
	@Override
	public final Object apply(Object input) {
		// Filled in place: keys are event ids, and each value is a set of metadata built from
		// columns 1 and 2.
		Map metadataByEvent = (Map) this.target;
		Cursor cursor = (Cursor) input;
		// Rows are grouped by event id from column 0. Columns 1 and 2 form one entry, so repeated
		// ids add to the same set.
		while (cursor.moveToNext()) {
			// The long is boxed to a Long key, so lookups must also use long ids.
			long eventId = cursor.getLong(0);
			Set set = (Set) metadataByEvent.get(eventId);
			if (set == null) {
				set = new HashSet<>();
				metadataByEvent.put(eventId, set);
			}
			set.add(new SQLiteEventStore.Metadata(cursor.getString(1), cursor.getString(2)));
		}
		// Results go only into the captured map, so the return value is always null.
		return null;
	}
	
	@Override
	public final boolean onPreferenceClick(Preference preference) {
		// target must be the SettingsFragment whose navigation controller is used.
		SettingsFragment fragment = (SettingsFragment) this.target;
		AppUtils.findNavController(fragment).navigate(R.id.privacySettingsFragment, null, null);
		// Returning true reports the click as handled.
		return true;
	}
	
	@Override
	public final int getScore(Object input) {
		// target is the format being matched, and input is the candidate codec whose support is
		// scored.
		Format format = (Format) this.target;
		MediaCodecInfo codecInfo = (MediaCodecInfo) input;
		// Stays -1 only when the query throws. Otherwise it is 1 when the codec supports the format
		// and 0 when it does not.
		int score = -1;
		try {
			score = codecInfo.isFormatSupported(format) ? 1 : 0;
		} catch (MediaCodecUtil.DecoderQueryException e) {
			// a failed query leaves the score at -1
		}
		return score;
	}
	
	@Override
	public final void invoke(Object listener) {
		// Only types 0, 3 and 4 forward target. Any other type only casts the listener.
		switch (this.type) {
			case 0:
				// target must be an EventTime for this type.
				AnalyticsCollector.sendPlayerReleased((AnalyticsListener.EventTime) this.target, (AnalyticsListener) listener);
				return;
			case 3:
				{
					// For type 3 target must be MediaMetadata, delivered through the player
					// listener.
					MediaMetadata metadata = (MediaMetadata) this.target;
					Player.Listener playerListener = (Player.Listener) listener;
					playerListener.onMediaMetadataChanged(metadata);
					return;
				}
			case 4:
				{
					// For type 4 target must be the list of cues passed to onCues.
					List cues = (List) this.target;
					((Player.Listener) listener).onCues(cues);
					return;
				}
			default:
				{
					((AnalyticsListener) listener).getClass();
					return;
				}
		}
	}
	
	@Override
	public final long timeUsToTargetTime(long timeUs) {
		// Converts a time in microseconds to a sample number through the FLAC stream metadata; at
		// a sample rate of 44100 Hz, 1,000,000 µs maps to sample 44100.
		return ((FlacStreamMetadata) target).getSampleNumber(timeUs);
	}
}
