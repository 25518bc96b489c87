/*
 * Backs up and restores the app database through files the user picks with the system document
 * pickers. Backup first runs a full write-ahead-log checkpoint, then copies the database file byte
 * for byte to the chosen document. Restore runs only after the user confirms. It closes the
 * database, clears the cached instance, deletes the -wal and -shm side files and overwrites the
 * database file. Calling getInstance then opens the database again from the new file. Copy
 * failures are rethrown unchecked.
 */
package com.torsanix.music.ui.fragments.settings;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.preference.PreferenceFragmentCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.libre.music.tube.R;
import com.torsanix.music.db.MusicDatabase;

import app.ui.dialogs.DialogClickListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;

import kotlin.io.ByteStreamsKt;

/**
 * Backup writes the database file to a document the user names; restore replaces the database with a picked file.
 */
public final class BackupRestoreSettingsFragment extends PreferenceFragmentCompat {
    /**
     * Registered as a field initializer, so registration happens before the fragment starts, as
     * the Activity Result API requires. The launched name becomes the suggested file name.
     */
    public final ActivityResultLauncher<String> createDocumentLauncher =
            registerForActivityResult(new ActivityResultContracts.CreateDocument(), this::backup);
    public final ActivityResultLauncher<String[]> openDocumentLauncher =
            registerForActivityResult(new ActivityResultContracts.OpenDocument(), this::restore);

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.backup_restore_preferences, rootKey);
        findPreference("backup").setOnPreferenceClickListener(preference -> {
            // Suggests the database's own file name for the new document.
            createDocumentLauncher.launch(MusicDatabase.getInstance(requireContext()).getOpenHelper().getDatabaseName());
            return true;
        });
        findPreference("restore").setOnPreferenceClickListener(preference -> {
            new MaterialAlertDialogBuilder(requireContext())
                    .setTitle(R.string.pref_restore)
                    .setMessage(R.string.restore_message)
                    .setPositiveButton(android.R.string.ok, new DialogClickListener(1, this))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
            return true;
        });
    }

    private void backup(Uri uri) {
        // Null means the user cancelled the picker, so nothing is written.
        if (uri == null) {
            return;
        }
        Context context = requireContext();
        MusicDatabase database = MusicDatabase.getInstance(context);
        // The checkpoint moves what the write-ahead log holds into the database file.
        try (Cursor cursor = database.getOpenHelper().getWritableDatabase().query("PRAGMA wal_checkpoint(FULL)")) {
            cursor.moveToFirst();
        }
        // Copies the raw database file in 8192-byte chunks.
        try (InputStream in = new FileInputStream(context.getDatabasePath(database.getOpenHelper().getDatabaseName()));
             OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            ByteStreamsKt.copyTo(in, out, 8192);
        } catch (IOException e) {
            // An I/O failure is rethrown unchecked, because the result callback cannot throw
            // checked exceptions.
            throw new UncheckedIOException(e);
        }
    }

    private void restore(Uri uri) {
        // Null means the picker was cancelled; the current database stays open and untouched.
        if (uri == null) {
            return;
        }
        Context context = requireContext();
        MusicDatabase database = MusicDatabase.getInstance(context);
        File file = context.getDatabasePath(database.getOpenHelper().getDatabaseName());
        // The database is closed before its file is replaced, and opened again from the new file.
        database.close();
        // Clearing the cached instance makes the next getInstance build a new database object
        // instead of returning the closed one.
        MusicDatabase.instance = null;
        // The side files belong to the old database; left in place, they could be applied to the
        // restored file when it opens.
        new File(file.getPath() + "-wal").delete();
        new File(file.getPath() + "-shm").delete();
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            ByteStreamsKt.copyTo(in, out, 8192);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Reopens the database right away so it is ready for later callers.
        MusicDatabase.getInstance(context);
    }
}
