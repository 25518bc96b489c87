// Stands for androidx.collection.ArrayMap (R8 name t.a).
package t;

import androidx.collection.ArrayMap;

public class a_2<K, V> extends ArrayMap<K, V> {
}
