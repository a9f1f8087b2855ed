package valvadex.ai_BeneIXC.IXCMobile;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.appinventor.components.runtime.ImageSprite;
import com.google.youngandroid.runtime;

import gnu.lists.Pair;
import gnu.mapping.SimpleSymbol;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import kawa.standard.Scheme;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts Screen1 as the host does before each test, and shuts its server after it, so that the
 * next test can listen on the port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Screen1Case {
  Screen1 screen;
  /** The errors that ended a thread: on a phone, each one ends the app. */
  final List<Throwable> crashes = new CopyOnWriteArrayList<>();

  @Before
  public void startScreen1() {
    Thread.setDefaultUncaughtExceptionHandler((thread, error) -> crashes.add(error));
    screen = Robolectric.buildActivity(Screen1.class).setup().get();
  }

  @After
  public void shutDownTheServer() {
    if (screen.ServerSocketAI2Ext1.ConnectionState()) {
      screen.ServerSocketAI2Ext1.Shutdown();
    }
  }

  Object global(SimpleSymbol name) {
    return runtime.lookupGlobalVarInCurrentFormEnvironment(name, null);
  }

  /** Calls one of Screen1's procedures by its global name, as its blocks do. */
  Object call(SimpleSymbol procedure, Object... args) throws Throwable {
    Object[] procedureAndArgs = new Object[args.length + 1];
    procedureAndArgs[0] = global(procedure);
    System.arraycopy(args, 0, procedureAndArgs, 1, args.length);
    return Scheme.applyToArgs.applyN(procedureAndArgs);
  }

  /** The pictures of the visible sprites of g$lstSprites, in its order. */
  List<String> visiblePictures() {
    List<String> pictures = new ArrayList<>();
    for (Object rest = global(Screen1.Lit13); rest instanceof Pair; rest = ((Pair) rest).cdr) {
      ImageSprite sprite = (ImageSprite) ((Pair) rest).car;
      if (sprite.Visible()) {
        pictures.add(sprite.Picture());
      }
    }
    return pictures;
  }

  /** Idles the main looper, where the server's events run, until the condition holds. */
  void idleUntil(BooleanSupplier condition) throws InterruptedException {
    for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(10)) {
      shadowOf(Looper.getMainLooper()).idle();
      if (condition.getAsBoolean()) {
        return;
      }
    }
    fail("timed out; events: " + logs("EventDispatcher"));
  }

  static List<String> logs(String tag) {
    return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
  }
}
