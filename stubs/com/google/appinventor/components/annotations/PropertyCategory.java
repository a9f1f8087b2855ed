// Stand-in for App Inventor's PropertyCategory: the category that this project uses.
package com.google.appinventor.components.annotations;

public enum PropertyCategory {
  BEHAVIOR
}
