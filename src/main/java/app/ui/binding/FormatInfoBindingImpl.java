/*
 * Concrete binding for the format details layout: a static id-to-index table tells mapBindings
 * where to put each text view in a 12-slot array, and the constructor hands those slots to
 * FormatInfoBinding in that class's parameter order. It then clears the root's tag, registers
 * itself on the root and requests one binding pass. That pass only clears the dirty flags, because
 * no variable feeds the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.libre.music.tube.R;

public final class FormatInfoBindingImpl extends FormatInfoBinding {

        /**
         * Maps each text view's resource id to its slot in the bindings array; slot 0 is left for
         * the root scroll view, so slots 1 to 11 are used.
         */
        public static final SparseIntArray sViewsWithIds;

        static {
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.song_title, 1);
            sViewsWithIds.put(R.id.song_artist, 2);
            sViewsWithIds.put(R.id.media_id, 3);
            sViewsWithIds.put(R.id.itag, 4);
            sViewsWithIds.put(R.id.mime_type, 5);
            sViewsWithIds.put(R.id.codecs, 6);
            sViewsWithIds.put(R.id.bitrate, 7);
            sViewsWithIds.put(R.id.sample_rate, 8);
            sViewsWithIds.put(R.id.loudness, 9);
            sViewsWithIds.put(R.id.volume, 10);
            sViewsWithIds.put(R.id.file_size, 11);
        }

        public long dirtyFlags = -1L;

        public FormatInfoBindingImpl(DataBindingComponent component, View root) {
            this(component, root, ViewDataBinding.mapBindings(component, root, 12, null, sViewsWithIds));
        }

        private FormatInfoBindingImpl(DataBindingComponent component, View root, Object[] bindings) {

            // Arguments follow the base constructor's order, not slot order: bitrate comes first
            // and is taken from slot 7 because R.id.bitrate was put at 7, and songTitle, second to
            // last, is taken from slot 1.
            super(component, root,
                    (TextView) bindings[7],
                    (TextView) bindings[6],
                    (TextView) bindings[11],
                    (TextView) bindings[4],
                    (TextView) bindings[9],
                    (TextView) bindings[3],
                    (TextView) bindings[5],
                    (TextView) bindings[8],
                    (TextView) bindings[2],
                    (TextView) bindings[1],
                    (TextView) bindings[10]
            );
            ((NestedScrollView) bindings[0]).setTag(null);

            root.setTag(R.id.dataBinding, this);
            synchronized (this) {
                dirtyFlags = 0x1L;
            }
            requestRebind();
        }

        @Override
        public final boolean onFieldChange(int localFieldId, Object observable, int changeType) {
            return false;
        }

        @Override
        public final boolean hasPendingBindings() {
            synchronized (this) {
                if (dirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public final void executeBindings() {
            synchronized (this) {
                dirtyFlags = 0x0L;
            }
        }

        /**
         * No variable id is accepted, so every call returns false.
         */
        @Override public boolean setVariable(int variableId, Object variable) { return false; }
        @Override public void invalidateAll() { synchronized (this) { dirtyFlags = 1; } requestRebind(); }
}
