// Stand-in for App Inventor's DesignerComponent annotation: the attributes that this project gives.
package com.google.appinventor.components.annotations;

import com.google.appinventor.components.common.ComponentCategory;

public @interface DesignerComponent {
  int version();

  String description() default "";

  ComponentCategory category();

  String iconName() default "";

  boolean nonVisible() default false;
}
