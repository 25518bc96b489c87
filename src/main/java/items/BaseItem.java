/*
 * A Parcelable base that requires every catalogue item to supply a string id.
 */
package items;

import android.os.Parcelable;

/** An item of the online catalogue, known by its id. */
public abstract class BaseItem implements Parcelable {
    public abstract String getId();
}
