package valvadex.ai_BeneIXC.IXCMobile;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Screen1 under Robolectric, its log on stdout, the main looper idled every 50 ms so
 * that the server's events run, for -Dixc.seconds seconds (60 by default); then the server shuts.
 * Run it with: mvn -q test -Dtest=RunScreen1 -Dixc.seconds=60
 */
@RunWith(RobolectricTestRunner.class)
public class RunScreen1 {
  @Test
  public void run() throws InterruptedException {
    ShadowLog.stream = System.out;
    Screen1 screen = Robolectric.buildActivity(Screen1.class).setup().get();
    long end = System.currentTimeMillis() + 1000L * Long.getLong("ixc.seconds", 60);
    while (System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
    screen.ServerSocketAI2Ext1.Shutdown();
  }
}
