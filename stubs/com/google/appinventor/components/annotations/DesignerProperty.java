// Stand-in for App Inventor's DesignerProperty annotation: the editor types that this project uses.
package com.google.appinventor.components.annotations;

public @interface DesignerProperty {
  String PROPERTY_TYPE_STRING = "string";
  String PROPERTY_TYPE_BOOLEAN = "boolean";

  String editorType();

  String defaultValue() default "";
}
