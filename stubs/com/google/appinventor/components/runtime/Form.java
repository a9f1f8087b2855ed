// Stand-in for App Inventor's Form: the screen, an Activity that holds its components and global
// variables, defines them when created and raises its Initialize event.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import gnu.mapping.SimpleSymbol;

import java.util.HashMap;

public class Form extends Activity implements Component, ComponentContainer {
  private static final String LOG_TAG = "Form";
  private static Form activeForm;

  /** The components, by name. */
  public final HashMap<SimpleSymbol, Object> formEnvironment = new HashMap<>();
  /** The global variables and procedures, by name. */
  public final HashMap<SimpleSymbol, Object> globalVarEnvironment = new HashMap<>();

  public static Form getActiveForm() {
    return activeForm;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    activeForm = this;
    try {
      $define();
    } catch (Throwable e) {
      throw new IllegalStateException("The screen could not be defined", e);
    }
    EventDispatcher.dispatchEvent(this, "Initialize");
  }

  /** Creates the screen's components, global variables and procedures. */
  protected void $define() throws Throwable {
  }

  /**
   * Runs the screen's handler of the event, if it has one. An error raised in the handler is the
   * app's error notice, logged, and the app goes on.
   */
  public boolean dispatchEvent(Component component, String eventName, Object[] args) {
    try {
      return handleEvent(component, eventName, args);
    } catch (Throwable e) {
      Log.e(LOG_TAG, "Error in " + component.getClass().getSimpleName() + "." + eventName + ": " + e.getMessage(), e);
      return false;
    }
  }

  /** An error that a component meets on its own thread, where no block catches it: the app's error notice, logged. */
  public void dispatchGenericErrorOccurredEvent(Component component, String functionName, String message) {
    Log.e(LOG_TAG, "Error in " + component.getClass().getSimpleName() + "." + functionName + ": " + message);
  }

  /** Returns whether the screen has a handler of the event; Screen1 gives its handlers here. */
  protected boolean handleEvent(Component component, String eventName, Object[] args) throws Throwable {
    return false;
  }

  @Override
  public Form $form() {
    return this;
  }

  @Override
  public Activity $context() {
    return this;
  }
}
