// Stand-in for App Inventor's AsynchUtil: runs a task on a new thread.
package com.google.appinventor.components.runtime.util;

public class AsynchUtil {
  public static void runAsynchronously(Runnable call) {
    new Thread(call).start();
  }
}
