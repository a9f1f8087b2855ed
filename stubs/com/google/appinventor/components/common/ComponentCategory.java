// Stand-in for App Inventor's ComponentCategory: the category that this project uses.
package com.google.appinventor.components.common;

public enum ComponentCategory {
  EXTENSION
}
