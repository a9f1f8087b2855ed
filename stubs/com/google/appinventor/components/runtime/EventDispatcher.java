// Stand-in for App Inventor's EventDispatcher: logs an event with its arguments and hands it to
// the active form, so that an event that the form does not handle can still be seen.
package com.google.appinventor.components.runtime;

import android.util.Log;

import java.util.Arrays;

public class EventDispatcher {
  private static final String LOG_TAG = "EventDispatcher";

  /** Returns whether the form handled the event. */
  public static boolean dispatchEvent(Component component, String eventName, Object... args) {
    Log.i(LOG_TAG, component.getClass().getSimpleName() + "." + eventName + " " + Arrays.toString(args));
    return Form.getActiveForm().dispatchEvent(component, eventName, args);
  }
}
