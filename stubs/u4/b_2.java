// Stands for ExoPlayer's com.google.android.exoplayer2.analytics.AnalyticsListener; a_2 wraps its final EventTime.
package u4;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

public interface b_2 extends AnalyticsListener {
    final class a_2 {
        public final AnalyticsListener.EventTime eventTime;

        public a_2(AnalyticsListener.EventTime eventTime) {
            this.eventTime = eventTime;
        }
    }
}
