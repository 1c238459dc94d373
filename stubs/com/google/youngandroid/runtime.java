// Stand-in for the YAIL runtime module, written from the calls of the LIVE screen.
package com.google.youngandroid;

import android.app.Activity;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;

import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import kawa.standard.Scheme;

/**
 * What the blocks call at run time. Components are found by name in the current form's
 * environment, and each value is coerced to its type ('text, 'number, 'boolean) on the way in.
 */
public class runtime implements Runnable {
  /** TRUE while a live-edit (REPL) session evaluates the blocks. */
  public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
  /** The current form. */
  public static Object $Stthis$Mnform$St;

  public static final Procedure close$Mnscreen = new Procedure() {
    @Override
    public Object applyN(Object[] args) {
      ((Activity) $Stthis$Mnform$St).finish();
      return Values.empty;
    }
  };

  /** The module's body: its globals are set when the class loads, so a run changes nothing. */
  @Override
  public void run() {
  }

  public static void setThisForm() {
    $Stthis$Mnform$St = Form.getActiveForm();
  }

  public static void initRuntime() {
    setThisForm();
  }

  public static Object setAndCoerceProperty$Ex(Object componentName, Object property, Object value, Object type) throws Throwable {
    return call(componentName, property, new Object[] { coerce(value, type) }, "set-and-coerce-property!");
  }

  public static Object callComponentMethod(Object componentName, Object method, Object args, Object types) throws Throwable {
    return call(componentName, method, coerceAll(args, types), "call-component-method");
  }

  public static Object callYailPrimitive(Object procedure, Object args, Object types, Object name) throws Throwable {
    return ((Procedure) procedure).applyN(coerceAll(args, types));
  }

  public static void addToCurrentFormEnvironment(Symbol name, Object value) throws Throwable {
    formEnvironment().put(name, value);
  }

  /** Creates the component in its container, binds it under its name and runs its init thunk. */
  public static Object addComponentWithinRepl(Object containerName, Object type, Object name, Object initThunk) throws Throwable {
    Object component = Invoke.make.apply2(type, formEnvironment().get((Symbol) containerName));
    addToCurrentFormEnvironment((Symbol) name, component);
    return Scheme.applyToArgs.apply1(initThunk);
  }

  private static Environment formEnvironment() throws Throwable {
    return (Environment) SlotGet.field.apply2($Stthis$Mnform$St, "form$Mnenvironment");
  }

  /** Calls the named member of the named component; a failure is a YailRuntimeError of that type. */
  private static Object call(Object componentName, Object member, Object[] args, String errorType) throws Throwable {
    Object component = formEnvironment().get((Symbol) componentName);
    try {
      return ((Procedure) GetNamedPart.getNamedPart.apply2(component, member)).applyN(args);
    } catch (Exception failure) {
      throw new YailRuntimeError(member + " of " + componentName + " failed: " + failure, errorType);
    }
  }

  /** The list's values, each coerced to the type at its place in the list of types. */
  private static Object[] coerceAll(Object values, Object types) {
    Object[] coerced = ((LList) values).toArray();
    Object type = types;
    for (int i = 0; i < coerced.length; i++, type = ((Pair) type).getCdr())
      coerced[i] = coerce(coerced[i], ((Pair) type).getCar());
    return coerced;
  }

  private static Object coerce(Object value, Object type) {
    switch (type.toString()) {
    case "text":
      return String.valueOf(value);
    case "number":
      // YAIL's coerce-to-number also accepts numeric text; here only a Number passes.
      if (value instanceof Number)
        return value;
      break;
    case "boolean":
      if (value instanceof Boolean)
        return value;
      break;
    }
    throw new YailRuntimeError(value + " is not a " + type, "coerce-to-" + type);
  }
}
