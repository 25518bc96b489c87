/*
 * An immutable pair. The constructor checks nothing, so type may hold values other than 1 or 2.
 */
package items;

/** A row of the online search: a past query (type 1) or a suggestion of the server (type 2). */
public final class SearchHistoryItem {
    public final String title;
    public final int type;

    public SearchHistoryItem(String title, int type) {
        this.title = title;
        this.type = type;
    }
}
