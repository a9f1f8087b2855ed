// Stand-in for App Inventor's YailRuntimeError: a runtime error with its message (the
// error type is not kept).
package com.google.appinventor.components.runtime.errors;

public class YailRuntimeError extends RuntimeException {
  public YailRuntimeError(String message, String errorType) {
    super(message);
  }
}
