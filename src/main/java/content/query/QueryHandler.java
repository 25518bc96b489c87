/*
 * Asynchronous content-resolver query handler that adds nothing to its AsyncQueryHandler base.
 */
package content.query;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;

public final class QueryHandler extends AsyncQueryHandler {
    public QueryHandler(ContentResolver resolver) {
        super(resolver);
    }
}
