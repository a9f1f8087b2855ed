// Stand-in for App Inventor's ImageSprite: a picture at a place on a Canvas, shown or hidden. It
// holds its properties and draws nothing.
package com.google.appinventor.components.runtime;

public class ImageSprite implements Component {
  private double x;
  private double y;
  private String picture = "";
  private boolean visible = true;

  public ImageSprite(Canvas container) {
  }

  public double X() {
    return x;
  }

  public void X(double x) {
    this.x = x;
  }

  public double Y() {
    return y;
  }

  public void Y(double y) {
    this.y = y;
  }

  public String Picture() {
    return picture;
  }

  public void Picture(String path) {
    picture = path;
  }

  public boolean Visible() {
    return visible;
  }

  public void Visible(boolean visible) {
    this.visible = visible;
  }
}
