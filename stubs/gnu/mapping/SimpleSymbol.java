// Stand-in for Kawa's gnu.mapping.SimpleSymbol: a named symbol, such as a variable, property or
// type name in compiled blocks.
package gnu.mapping;

public class SimpleSymbol {
  private final String name;

  public SimpleSymbol(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  @Override
  public String toString() {
    return name;
  }
}
