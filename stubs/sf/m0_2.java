// Stands for kotlinx.coroutines.Delay: a() = scheduleResumeAfterDelay().
package sf;

public interface m0_2 {
    void a(long timeMillis, k_2 continuation);
}
