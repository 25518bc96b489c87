// Stand-in for ExoPlayer's analytics.AnalyticsListener: the listener type that the merged lambdas only cast to.
package u4;

public interface b_2 {
}
