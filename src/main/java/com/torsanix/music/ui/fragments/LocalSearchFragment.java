/*
 * Searches the local song table as the user types. The trimmed box text goes into query, switchMap
 * turns each value into a live search result, and that result replaces the song rows, which play
 * and open menus like the library lists do. The voice button starts a free-form speech recognizer
 * whose result returns through the registered launcher.
 */
package com.torsanix.music.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.applovin.exoplayer2.a.MergedCallbacks;

import base.BindingFragment;
import base.BindingListAdapter;
import binding.LocalSearchBinding;

import com.torsanix.music.db.MusicDatabase;

import dao.SongDao;

import java.util.Collections;

import model.SongWithAlbum;

/**
 * The search screen of the local library; a voice result fills the search box.
 */
public final class LocalSearchFragment extends BindingFragment {
    /**
     * Registered in a field initializer, because activity-result launchers must be registered
     * before the fragment is created.
     */
    private final ActivityResultLauncher<Intent> voiceSearch =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MergedCallbacks(this, 1));
    /**
     * Starts empty, so the screen opens with no rows.
     */
    private final MutableLiveData<String> query = new MutableLiveData<>("");

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return LocalSearchBinding.inflate(inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((LocalSearchBinding) getBinding()).btnVoiceSearch.setOnClickListener(v ->
                voiceSearch.launch(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                        .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)));
        LocalSearchBinding binding = (LocalSearchBinding) getBinding();
        // Song rows from the library lists: a tap plays the current results from that song.
        BindingListAdapter<SongWithAlbum, ?> rows = LibraryListFragment.songAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(rows);
        SongDao songDao = MusicDatabase.getInstance(requireContext()).getSongDao();
        // An empty box lists nothing; any other text lists the songs whose title or artist has it.
        Transformations.switchMap(query, text -> text.isEmpty() ? new MutableLiveData<>(Collections.<SongWithAlbum>emptyList()) : FlowLiveDataConversions.asLiveData(songDao.searchSongs(text)))
                .observe(getViewLifecycleOwner(), rows::submit);
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so whitespace-only text counts as empty and "  rock " searches "rock".
                query.setValue(s.toString().trim());
            }
        });
    }
}
