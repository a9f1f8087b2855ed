// Stand-in for App Inventor's SimpleProperty annotation: marks a component's property.
package com.google.appinventor.components.annotations;

public @interface SimpleProperty {
  PropertyCategory category() default PropertyCategory.BEHAVIOR;

  String description() default "";
}
