package com.torsanix.music.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewbinding.ViewBinding;

import com.applovin.exoplayer2.a.e0_2;

import base.BindingFragment;
import binding.LocalSearchBinding;

/**
 * The search screen of the local library; a voice result fills the search box.
 */
public final class LocalSearchFragment extends BindingFragment {
    private final ActivityResultLauncher<Intent> voiceSearch =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new e0_2(this, 1));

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
    }
}
