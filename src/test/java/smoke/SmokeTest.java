package smoke;
import static org.junit.Assert.assertEquals;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
  @Test public void res() {
    assertEquals("Music", RuntimeEnvironment.getApplication().getString(com.libre.music.tube.R.string.app_name));
    new androidx.appcompat.app.AppCompatActivity();
  }
}
