// Stand-in for App Inventor's YAIL runtime: only the members that this project calls, written from
// their callers. YAIL lists are plain LLists here; numbers are IntNum (exact) or Double.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.AddOp;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Values;
import gnu.math.IntNum;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Objects;
import java.util.regex.Pattern;

public class runtime extends ModuleBody {
  public static final runtime $instance = new runtime();
  public static final Object $Stthe$Mnnull$Mnvalue$St = null;
  public static final ModuleMethod yail$Mnequal$Qu = new ModuleMethod($instance, 1, "yail-equal?", 8194);
  public static final ModuleMethod yail$Mnnot = new ModuleMethod($instance, 2, "yail-not", 4097);
  public static final ModuleMethod yail$Mnlist$Mnget$Mnitem = new ModuleMethod($instance, 3, "yail-list-get-item", 8194);
  public static final ModuleMethod string$Mnsubstring = new ModuleMethod($instance, 4, "string-substring", 12291);
  public static final ModuleMethod make$Mnyail$Mnlist = new ModuleMethod($instance, 5, "make-yail-list", -4096);
  public static final ModuleMethod string$Mnsplit = new ModuleMethod($instance, 6, "string-split", 8194);
  public static final ModuleMethod yail$Mnlist$Mnlength = new ModuleMethod($instance, 7, "yail-list-length", 4097);
  public static final ModuleMethod yail$Mnlist$Mnindex = new ModuleMethod($instance, 8, "yail-list-index", 8194);
  public static final ModuleMethod string$Mnto$Mnupper$Mncase = new ModuleMethod($instance, 9, "string-to-upper-case", 4097);
  public static final ModuleMethod string$Mnto$Mnlower$Mncase = new ModuleMethod($instance, 10, "string-to-lower-case", 4097);
  public static final ModuleMethod yail$Mnfloor = new ModuleMethod($instance, 11, "yail-floor", 4097);

  /** What coerce gives for a value that cannot take the type asked for. */
  private static final Object NOT_COERCED = new Object();
  /**
   * A number with spaces around it matches neither pattern here, whereas App Inventor trims such
   * text before reading it as a number.
   */
  private static final Pattern INTEGER = Pattern.compile("[-+]?\\d+");
  private static final Pattern REAL = Pattern.compile("[-+]?(\\d+\\.?\\d*|\\.\\d+)([eE][-+]?\\d+)?");

  /**
   * Applies a primitive to args, each coerced first to its type in types (number, text, list,
   * boolean or any); an argument that cannot be coerced is a runtime error naming the block.
   */
  public static Object callYailPrimitive(Object proc, LList args, LList types, String name) throws Throwable {
    return ((Procedure) proc).applyN(coerceArgs(args, types, name));
  }

  public static Object getDisplayRepresentation(Object value) {
    return String.valueOf(value);
  }

  public static Object signalRuntimeError(Object message, Object errorType) {
    throw new YailRuntimeError(message.toString(), errorType.toString());
  }

  public static Object lookupGlobalVarInCurrentFormEnvironment(SimpleSymbol name, Object defaultValue) {
    return Form.getActiveForm().globalVarEnvironment.getOrDefault(name, defaultValue);
  }

  public static Object addGlobalVarToCurrentFormEnvironment(SimpleSymbol name, Object value) {
    Form.getActiveForm().globalVarEnvironment.put(name, value);
    return null;
  }

  public static Object lookupInCurrentFormEnvironment(SimpleSymbol name) {
    return Form.getActiveForm().formEnvironment.get(name);
  }

  public static Object addToCurrentFormEnvironment(SimpleSymbol name, Object component) {
    Form.getActiveForm().formEnvironment.put(name, component);
    return null;
  }

  public static Object getPropertyAndCheck(Object component, SimpleSymbol type, SimpleSymbol property) throws Throwable {
    return invoke(checkType(component, type, property), property, new Object[0]);
  }

  public static Object setAndCoercePropertyAndCheck$Ex(Object component, SimpleSymbol type, SimpleSymbol property,
      Object value, SimpleSymbol coercion) throws Throwable {
    invoke(checkType(component, type, property), property,
        coerceArgs(LList.list1(value), LList.list1(coercion), "set " + property));
    return Values.empty;
  }

  public static Object callComponentTypeMethod(Object component, SimpleSymbol type, SimpleSymbol method, LList args,
      LList types) throws Throwable {
    Object result = invoke(checkType(component, type, method), method, coerceArgs(args, types, method.getName()));
    return result == null ? Values.empty : result;
  }

  /** Runs the thunks in order while each gives true; the first false is the answer. */
  public static Object processAndDelayed$V(Object[] delayedArgs) throws Throwable {
    Object result = Boolean.TRUE;
    for (Object thunk : delayedArgs) {
      // A thunk value that is not a boolean is passed on here as the answer, whereas App
      // Inventor's and signals a runtime error for it.
      result = ((Procedure) thunk).apply0();
      if (Boolean.FALSE.equals(result)) {
        return Boolean.FALSE;
      }
    }
    return result;
  }

  /** Runs the thunks in order until one gives other than false, which is the answer. */
  public static Object processOrDelayed$V(Object[] delayedArgs) throws Throwable {
    for (Object thunk : delayedArgs) {
      // As with and, a value that is not a boolean is returned here, whereas App Inventor's or
      // signals a runtime error for it.
      Object result = ((Procedure) thunk).apply0();
      if (!Boolean.FALSE.equals(result)) {
        return result;
      }
    }
    return Boolean.FALSE;
  }

  /** Applies body to start, start + step, ... while not past end (below it for a negative step). */
  public static Object yailForRange(Object body, Object start, Object end, Object step) throws Throwable {
    // The bounds and step are cast straight to Number here, so numeric text fails with a cast
    // error; App Inventor first coerces each of them to a number.
    double last = ((Number) end).doubleValue();
    boolean up = ((Number) step).doubleValue() > 0;
    for (Object i = start; up ? ((Number) i).doubleValue() <= last : ((Number) i).doubleValue() >= last;
        i = AddOp.$Pl.applyN(new Object[] { i, step })) {
      ((Procedure) body).apply1(i);
    }
    return Values.empty;
  }

  @Override
  public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
    switch (method.selector) {
      case 2:
        return Boolean.FALSE.equals(arg1) ? Boolean.TRUE : Boolean.FALSE;
      case 7:
        return IntNum.make(((LList) arg1).size());
      case 9:
        return arg1.toString().toUpperCase();
      case 10:
        return arg1.toString().toLowerCase();
      case 11:
        return IntNum.make((long) Math.floor(((Number) arg1).doubleValue()));
      default:
        return super.apply1(method, arg1);
    }
  }

  @Override
  public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
    switch (method.selector) {
      case 1:
        return yailEqual(arg1, arg2) ? Boolean.TRUE : Boolean.FALSE;
      case 3: {
        LList list = (LList) arg1;
        long index = ((Number) arg2).longValue();
        if (index < 1 || index > list.size()) {
          signalRuntimeError("Select list item: Attempt to get item number " + index + " of a list of length "
              + list.size() + ": " + list, "Invalid list operation");
        }
        for (long i = 1; i < index; i++) {
          list = (LList) ((Pair) list).cdr;
        }
        return ((Pair) list).car;
      }
      case 6:
        return LList.makeList(arg1.toString().split(Pattern.quote(arg2.toString()), -1), 0);
      case 8: {
        int index = 1;
        for (LList list = (LList) arg2; list instanceof Pair; list = (LList) ((Pair) list).cdr, index++) {
          if (yailEqual(arg1, ((Pair) list).car)) {
            return IntNum.make(index);
          }
        }
        return IntNum.make(0);
      }
      default:
        return super.apply2(method, arg1, arg2);
    }
  }

  @Override
  public Object apply3(ModuleMethod method, Object arg1, Object arg2, Object arg3) throws Throwable {
    if (method.selector == 4) {
      String text = arg1.toString();
      int start = ((Number) arg2).intValue();
      int length = ((Number) arg3).intValue();
      if (start < 1 || length < 0 || start - 1 + length > text.length()) {
        signalRuntimeError("Segment: Start (" + start + ") and length (" + length + ") do not fit in the text \""
            + text + "\" of length " + text.length() + ".", "Invalid text operation");
      }
      return text.substring(start - 1, start - 1 + length);
    }
    return super.apply3(method, arg1, arg2, arg3);
  }

  @Override
  public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
    if (method.selector == 5) {
      return LList.makeList(args, 0);
    }
    return super.applyN(method, args);
  }

  /** Numbers and numeric texts compare as numbers, anything else by equals. */
  private static boolean yailEqual(Object x1, Object x2) {
    Object number1 = coerce(x1, "number");
    Object number2 = coerce(x2, "number");
    if (number1 != NOT_COERCED && number2 != NOT_COERCED) {
      return ((Number) number1).doubleValue() == ((Number) number2).doubleValue();
    }
    return Objects.equals(x1, x2);
  }

  private static Object[] coerceArgs(LList args, LList types, String name) {
    Object[] values = new Object[args.size()];
    LList type = types;
    int i = 0;
    for (LList rest = args; rest instanceof Pair; rest = (LList) ((Pair) rest).cdr, type = (LList) ((Pair) type).cdr) {
      values[i] = coerce(((Pair) rest).car, ((Pair) type).car.toString());
      if (values[i++] == NOT_COERCED) {
        signalRuntimeError("The operation " + name + " cannot accept the arguments: " + args, "Bad arguments to " + name);
      }
    }
    return values;
  }

  private static Object coerce(Object value, String type) {
    switch (type) {
      case "number":
        if (value instanceof IntNum || value instanceof Double) {
          return value;
        }
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
          return IntNum.make(((Number) value).longValue());
        }
        if (value instanceof Number) {
          return ((Number) value).doubleValue();
        }
        if (value instanceof String && INTEGER.matcher((String) value).matches()) {
          return IntNum.make(Long.parseLong((String) value));
        }
        if (value instanceof String && REAL.matcher((String) value).matches()) {
          return Double.valueOf((String) value);
        }
        return NOT_COERCED;
      case "text":
        // A list or any other object is not coerced to text here, whereas App Inventor renders
        // such a value as text.
        return value instanceof String || value instanceof Number || value instanceof Boolean
            ? getDisplayRepresentation(value) : NOT_COERCED;
      case "list":
        return value instanceof LList ? value : NOT_COERCED;
      case "boolean":
        return value instanceof Boolean ? value : NOT_COERCED;
      default:
        return value;
    }
  }

  private static Object checkType(Object component, SimpleSymbol type, SimpleSymbol member) {
    if (component == null || !component.getClass().getSimpleName().equals(type.getName())) {
      signalRuntimeError(member + " was expecting a " + type + " component but got "
          + getDisplayRepresentation(component), "Problem with application");
    }
    return component;
  }

  /** Calls the component's public method of that name and argument count, numbers fitted to its parameters. */
  private static Object invoke(Object component, SimpleSymbol name, Object[] args) throws Throwable {
    for (Method method : component.getClass().getMethods()) {
      if (method.getName().equals(name.getName()) && method.getParameterCount() == args.length) {
        Class<?>[] types = method.getParameterTypes();
        for (int i = 0; i < args.length; i++) {
          if (args[i] instanceof Number) {
            Number number = (Number) args[i];
            args[i] = types[i] == int.class ? (Object) number.intValue()
                : types[i] == float.class ? (Object) number.floatValue()
                : types[i] == double.class ? (Object) number.doubleValue() : number;
          }
        }
        try {
          return method.invoke(component, args);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
      }
    }
    return signalRuntimeError(component.getClass().getSimpleName() + " has no " + name + " that takes "
        + args.length + " argument(s)", "Problem with application");
  }
}
