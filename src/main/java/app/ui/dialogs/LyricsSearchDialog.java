package app.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.EditText;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.SongInputBaseBinding;

import kotlin.collections.CollectionsKt;

import com.libre.music.tube.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import models.MediaMetadata;

public final class LyricsSearchDialog extends g.l_2 {
    public static final int requestCode;
    public MediaMetadata metadata;
    public SongInputBaseBinding binding;

    static {
        requestCode = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Object obj;
        super.onCreate(bundle);
        Bundle bundle3 = getArguments();
        if (bundle3 != null) {
            obj = bundle3.getParcelable("media_metadata");
        } else {
            obj = null;
        }
        this.metadata = (MediaMetadata) obj;
    }

    /**
     * Builds the search form prefilled from metadata; only OK triggers a search, Cancel just
     * closes.
     */
    @Override
    public final Dialog n0() {
        LayoutInflater layoutInflater = getLayoutInflater();
        int classId = SongInputBaseBinding.ID_UNSET;
        DataBinderMapperImpl dataBinderMapperImpl = androidx.databinding.DataBinderMapperHolder.sMapper;
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_search_lyrics, null, false);
        Intrinsics.checkNotNullExpressionValue(viewDataBinding, "inflate(layoutInflater)");
        SongInputBaseBinding songInputBaseBinding = (SongInputBaseBinding) viewDataBinding;
        // Stored before use because the OK listener reads the fields back through binding.
        binding = songInputBaseBinding;
        EditText edit = songInputBaseBinding.titleLayout.getEditText();
        String str = "";
        // titleLayout is prefilled with the title and artistLayout with the artists;
        // DialogClickListener reads them back in the same pairing.
        if (edit != null) {
            MediaMetadata currentMetadata = this.metadata;
            String str2 = null;
            if (currentMetadata != null) {
                str2 = currentMetadata.title;
            }
            // Missing metadata or title gives an empty field instead of null.
            if (str2 != null) {
                str = str2;
            }
            edit.setText(str);
        }
        SongInputBaseBinding songInputBaseBinding2 = this.binding;
        String str3 = "";
        if (songInputBaseBinding2 != null) {
            EditText edit2 = songInputBaseBinding2.artistLayout.getEditText();
            if (edit2 != null) {
                MediaMetadata currentMetadata2 = this.metadata;
                String str4 = null;
                if (currentMetadata2 != null) {
                    List list = currentMetadata2.artists;
                    if (list != null) {
                        // Artist names come from MetadataTitleMapper; a null artist entry throws.
                        str4 = CollectionsKt.joinToString(list, ", ", "", "", -1, "...", MetadataTitleMapper.INSTANCE);
                    }
                }
                // An empty string replaces a missing artist list.
                if (str4 != null) {
                    str3 = str4;
                }
                edit2.setText(str3);
            }
            v8.b_2 builder = new v8.b_2(requireContext(), R.style.Dialog);
            builder.n(R.string.dialog_title_search_lyrics);
            SongInputBaseBinding songInputBaseBinding3 = this.binding;
            if (songInputBaseBinding3 != null) {
                // OK opens ChooseLyricsDialog with the typed values; Cancel has no listener and
                // only dismisses.
                return builder.setView(songInputBaseBinding3.getRoot()).setPositiveButton(android.R.string.ok, new DialogClickListener(0, this)).setNegativeButton(android.R.string.cancel, null).create();
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
