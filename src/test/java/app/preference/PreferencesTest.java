/*
 * Tests the preference wrappers against the default SharedPreferences, with the app_name string as
 * their key. ObservedPreference reports its key's value only while it is observed, and
 * PreferenceDelegate reads defaults and writes each supported type.
 */
package app.preference;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import androidx.lifecycle.Observer;
import androidx.preference.PreferenceManager;
import com.libre.music.tube.R;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    private final String key = context.getString(R.string.app_name);

    private void put(String name, boolean value) {
        prefs.edit().putBoolean(name, value).apply();
        // apply returns before change listeners run; idling the main looper delivers those
        // callbacks so observers have seen the write before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test public void observedPreferenceFollowsItsKeyWhileActive() {
        put(key, true);
        ObservedPreference<Boolean> preference = new ObservedPreference<>(context, R.string.app_name, false);
        // Not yet observed, the preference reports its default false even though the key holds
        // true.
        assertEquals(false, preference.getValue());
        List<Boolean> seen = new ArrayList<>();
        Observer<Boolean> observer = seen::add;
        preference.observeForever(observer);
        put(key, false);
        put("other", true);
        prefs.edit().remove(key).apply();
        shadowOf(Looper.getMainLooper()).idle();
        preference.removeObserver(observer);
        put(key, true);
        // Observing first delivers true; then the write of false and the removal, which falls back
        // to the default, each give false. The other key and the write after removeObserver add
        // nothing.
        assertEquals(List.of(true, false, false), seen);
        assertEquals(false, preference.getValue());
    }

    @Test public void delegateReadsAndWritesEachType() {
        for (Object[] c : new Object[][] {{true, false}, {1.5f, 2.5f}, {3, 7}, {4L, 8L}, {"a", "b"}}) {
            PreferenceDelegate<Object> delegate = new PreferenceDelegate<>(context, R.string.app_name, c[0]);
            // Clearing before each type makes the first read return that type's default.
            prefs.edit().clear().commit();
            assertEquals(c[0], delegate.read());
            delegate.write(c[1]);
            assertEquals(c[1], delegate.read());
            assertEquals(c[1], prefs.getAll().get(key));
        }
        PreferenceDelegate<Object> sets = new PreferenceDelegate<>(context, R.string.app_name, Set.of());
        sets.write(Set.of("x"));
        // Writing a set leaves the string from the last loop pass in place.
        assertEquals("b", prefs.getAll().get(key));
    }
}
