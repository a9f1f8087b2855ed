// Stand-in for App Inventor's Canvas: it keeps each line drawn on it, in order with its colour and
// width, so that what was drawn can be read back, and hands a tap, which the host reports through
// Touched, to the form. It shows nothing.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.List;

public class Canvas implements Component {
  public record Line(int x1, int y1, int x2, int y2, int color, float width) {
  }

  public final List<Line> lines = new ArrayList<>();
  private int paintColor;
  private float lineWidth;

  public Canvas(ComponentContainer container) {
  }

  public void PaintColor(int argb) {
    paintColor = argb;
  }

  public void LineWidth(float width) {
    lineWidth = width;
  }

  public void DrawLine(int x1, int y1, int x2, int y2) {
    lines.add(new Line(x1, y1, x2, y2, paintColor, lineWidth));
  }

  public void Touched(float x, float y, boolean touchedAnySprite) {
    EventDispatcher.dispatchEvent(this, "Touched", x, y, touchedAnySprite);
  }
}
