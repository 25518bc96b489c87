// Small replacement for OkHttp's internal okhttp3.internal.concurrent.TaskRunner: i = its logger.
package ng;

import java.util.logging.Logger;

public final class d_2 {
    public static final Logger i = Logger.getLogger("okhttp3.internal.concurrent.TaskRunner");
}
