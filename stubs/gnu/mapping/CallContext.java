// Stand-in for Kawa's gnu.mapping.CallContext: the fields that the compiled match methods set.
package gnu.mapping;

public class CallContext {
  public Object value1;
  public Procedure proc;
  public int pc;
}
