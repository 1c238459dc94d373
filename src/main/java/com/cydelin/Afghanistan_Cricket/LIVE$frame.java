/*
 * Routes calls made through Kawa ModuleMethod objects to the LIVE form's methods, choosing the
 * target by the integer selector that each ModuleMethod was built with in the LIVE constructor.
 * For each argument count, a matchN method checks the argument types and stores the arguments and
 * procedure in the CallContext. The paired applyN method then casts the arguments and calls the
 * owner's method, or a static LIVE method. The owner field must be set before any instance
 * selector runs. Void targets answer Values.empty, and boolean targets are boxed to Boolean.TRUE
 * or Boolean.FALSE.
 */
package com.cydelin.Afghanistan_Cricket;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * Holds no state beyond owner. The selector numbers in every switch must match the ones passed to
 * the ModuleMethods in the LIVE constructor; otherwise a call reaches the wrong method or falls
 * through to the ModuleBody default.
 */
public class LIVE$frame extends ModuleBody {
	/**
	 * Assigned by the LIVE constructor right after this frame is created. Instance cases
	 * dereference it, while the static property thunks and nullValue do not need it.
	 */
	LIVE owner;

	/**
	 * Handles one-argument calls. A failed cast becomes a WrongType carrying the Scheme procedure
	 * name and argument position 1, so the error report names the Scheme procedure rather than a
	 * Java class.
	 */
	public Object apply1(ModuleMethod paramModuleMethod, Object arg) throws Throwable {
		Object result;
		switch (paramModuleMethod.selector) {
		case 1: {
			this.owner.androidLogForm(arg);
			result = Values.empty;
			break;
		}
		case 3: {
			Symbol localSymbol;
			try {
				localSymbol = (Symbol) arg;
			} catch (ClassCastException localClassCastException) {
				throw new WrongType(localClassCastException, "lookup-in-form-environment", 1, arg);
			}
			// This is the one-argument form of the lookup, so an unbound symbol yields
			// Boolean.FALSE, the default that lookupInFormEnvironment supplies.
			result = this.owner.lookupInFormEnvironment(localSymbol);
			break;
		}
		case 5: {
			Symbol localSymbol;
			try {
				localSymbol = (Symbol) arg;
			} catch (ClassCastException localClassCastException) {
				throw new WrongType(localClassCastException, "is-bound-in-form-environment", 1, arg);
			}
			// Boxed to the shared Boolean constants because run and $define test results by
			// identity against Boolean.FALSE, and a freshly allocated Boolean would not compare
			// equal.
			result = this.owner.isBoundInFormEnvironment(localSymbol) ? Boolean.TRUE : Boolean.FALSE;
			break;
		}
		case 10: {
			this.owner.addToFormDoAfterCreation(arg);
			result = Values.empty;
			break;
		}
		case 11: {
			this.owner.sendError(arg);
			result = Values.empty;
			break;
		}
		case 12: {
			this.owner.processException(arg);
			result = Values.empty;
			break;
		}
		default:
			result = super.apply1(paramModuleMethod, arg);
		}
		return result;
	}

	/**
	 * Called before apply1 to accept or reject a call. On success it stores the argument and
	 * procedure in the CallContext, sets pc to the argument count 1 and returns 0. Selectors 3 and
	 * 5 reject a non-Symbol with -786431, the same value selector 12 returns for a non-Throwable,
	 * so apply1 is not reached with those argument types by this route.
	 */
	public int match1(ModuleMethod paramModuleMethod, Object arg, CallContext paramCallContext) {
		int result;
		switch (paramModuleMethod.selector) {
		case 1: {
			paramCallContext.value1 = arg;
			paramCallContext.proc = paramModuleMethod;
			paramCallContext.pc = 1;
			result = 0;
			break;
		}
		case 3: {
			if (arg instanceof Symbol) {
				paramCallContext.value1 = arg;
				paramCallContext.proc = paramModuleMethod;
				paramCallContext.pc = 1;
				result = 0;
			} else
				result = -786431;
			break;
		}
		case 5: {
			if (arg instanceof Symbol) {
				paramCallContext.value1 = arg;
				paramCallContext.proc = paramModuleMethod;
				paramCallContext.pc = 1;
				result = 0;
			} else
				result = -786431;
			break;
		}
		case 10: {
			paramCallContext.value1 = arg;
			paramCallContext.proc = paramModuleMethod;
			paramCallContext.pc = 1;
			result = 0;
			break;
		}
		case 11: {
			paramCallContext.value1 = arg;
			paramCallContext.proc = paramModuleMethod;
			paramCallContext.pc = 1;
			result = 0;
			break;
		}
		case 12: {
			// Only exceptions are accepted; processException shows their message.
			if (arg instanceof Throwable) {
				paramCallContext.value1 = arg;
				paramCallContext.proc = paramModuleMethod;
				paramCallContext.pc = 1;
				result = 0;
			} else
				result = -786431;
			break;
		}
		default:
			result = super.match1(paramModuleMethod, arg, paramCallContext);
		}
		return result;
	}

	/**
	 * Handles two-argument calls. Selectors 2 and 6 store a value under a symbol in the form
	 * environment or the global-variable environment. Selector 3 is the lookup with an explicit
	 * default. Selectors 7, 9 and 14 pass plain objects through uncast.
	 */
	public Object apply2(ModuleMethod paramModuleMethod, Object first, Object second) throws Throwable {
		Object result;
		switch (paramModuleMethod.selector) {
		case 2: {
			Symbol localSymbol;
			try {
				localSymbol = (Symbol) first;
			} catch (ClassCastException localClassCastException) {
				throw new WrongType(localClassCastException, "add-to-form-environment", 1, first);
			}
			this.owner.addToFormEnvironment(localSymbol, second);
			result = Values.empty;
			break;
		}
		case 3: {
			Symbol localSymbol;
			try {
				localSymbol = (Symbol) first;
			} catch (ClassCastException localClassCastException) {
				throw new WrongType(localClassCastException, "lookup-in-form-environment", 1, first);
			}
			// Returns second when the symbol is unbound. For example, looking up a missing name
			// with default Boolean.FALSE yields Boolean.FALSE.
			result = this.owner.lookupInFormEnvironment(localSymbol, second);
			break;
		}
		case 6: {
			Symbol localSymbol;
			try {
				localSymbol = (Symbol) first;
			} catch (ClassCastException localClassCastException) {
				throw new WrongType(localClassCastException, "add-to-global-var-environment", 1, first);
			}
			this.owner.addToGlobalVarEnvironment(localSymbol, second);
			result = Values.empty;
			break;
		}
		case 7: {
			this.owner.addToEvents(first, second);
			result = Values.empty;
			break;
		}
		case 9: {
			this.owner.addToGlobalVars(first, second);
			result = Values.empty;
			break;
		}
		case 14: {
			// lookupHandler converts both arguments with toString, so the names may arrive as
			// symbols or as strings.
			result = this.owner.lookupHandler(first, second);
			break;
		}
		default:
			result = super.apply2(paramModuleMethod, first, second);
		}
		return result;
	}

	/**
	 * Only the first argument of the symbol-keyed selectors 2, 3 and 6 is checked. The second
	 * argument is stored unchecked in every case, and pc is set to 2.
	 */
	public int match2(ModuleMethod paramModuleMethod, Object arg1, Object arg2, CallContext paramCallContext) {
		int result;
		switch (paramModuleMethod.selector) {
		case 2: {
			if (arg1 instanceof Symbol) {
				paramCallContext.value1 = arg1;
				paramCallContext.value2 = arg2;
				paramCallContext.proc = paramModuleMethod;
				paramCallContext.pc = 2;
				result = 0;
			} else
				result = -786431;
			break;
		}
		case 3: {
			if (arg1 instanceof Symbol) {
				paramCallContext.value1 = arg1;
				paramCallContext.value2 = arg2;
				paramCallContext.proc = paramModuleMethod;
				paramCallContext.pc = 2;
				result = 0;
			} else
				result = -786431;
			break;
		}
		case 6: {
			if (arg1 instanceof Symbol) {
				paramCallContext.value1 = arg1;
				paramCallContext.value2 = arg2;
				paramCallContext.proc = paramModuleMethod;
				paramCallContext.pc = 2;
				result = 0;
			} else
				result = -786431;
			break;
		}
		case 7:
			paramCallContext.value1 = arg1;
			paramCallContext.value2 = arg2;
			paramCallContext.proc = paramModuleMethod;
			paramCallContext.pc = 2;
			result = 0;
			break;
		case 9:
			paramCallContext.value1 = arg1;
			paramCallContext.value2 = arg2;
			paramCallContext.proc = paramModuleMethod;
			paramCallContext.pc = 2;
			result = 0;
			break;
		case 14:
			paramCallContext.value1 = arg1;
			paramCallContext.value2 = arg2;
			paramCallContext.proc = paramModuleMethod;
			paramCallContext.pc = 2;
			result = 0;
			break;
		default:
			result = super.match2(paramModuleMethod, arg1, arg2, paramCallContext);
		}
		return result;
	}

	/**
	 * Handles four-argument calls. Selector 8 queues a component descriptor without any checks.
	 * Selector 13 casts its arguments to Component, String, String and Object[], and reports a
	 * failure in WrongType by its position, 1 to 4.
	 */
	public Object apply4(ModuleMethod paramModuleMethod, Object arg1, Object arg2, Object arg3, Object arg4)
			throws Throwable {
		Object result;
		switch (paramModuleMethod.selector) {
		case 8: {
			this.owner.addToComponents(arg1, arg2, arg3, arg4);
			result = Values.empty;
			break;
		}
		case 13: {
			Component component;
			try {
				component = (Component) arg1;
			} catch (ClassCastException localClassCastException) {
				throw new WrongType(localClassCastException, "dispatchEvent", 1, arg1);
			}
			String compName;
			try {
				compName = (String) arg2;
			} catch (ClassCastException localClassCastException) {
				throw new WrongType(localClassCastException, "dispatchEvent", 2, arg2);
			}
			String eventName;
			try {
				eventName = (String) arg3;
			} catch (ClassCastException localClassCastException) {
				throw new WrongType(localClassCastException, "dispatchEvent", 3, arg3);
			}
			Object[] args;
			try {
				args = (Object[]) arg4;
			} catch (ClassCastException localClassCastException) {
				throw new WrongType(localClassCastException, "dispatchEvent", 4, arg4);
			}
			result = this.owner.dispatchEvent(component, compName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
			break;
		}
		default:
			result = super.apply4(paramModuleMethod, arg1, arg2, arg3, arg4);
		}
		return result;
	}

	/**
	 * Reports the first argument that fails: -786431 for argument 1, up to -786428 for argument 4.
	 * For example, a Component, a String and then an Integer as argument 3 stops at the third test
	 * and returns -786429. By then value1 and value2 are already written, but proc and pc are not.
	 */
	public int match4(ModuleMethod paramModuleMethod, Object arg1, Object arg2, Object arg3, Object arg4,
			CallContext paramCallContext) {
		int result;
		switch (paramModuleMethod.selector) {
		case 8:
			paramCallContext.value1 = arg1;
			paramCallContext.value2 = arg2;
			paramCallContext.value3 = arg3;
			paramCallContext.value4 = arg4;
			paramCallContext.proc = paramModuleMethod;
			paramCallContext.pc = 4;
			result = 0;
			break;
		case 13:
			// These checks test the same types that apply4 casts to.
			if (arg1 instanceof Component) {
				paramCallContext.value1 = arg1;
				if (arg2 instanceof String) {
					paramCallContext.value2 = arg2;
					if (arg3 instanceof String) {
						paramCallContext.value3 = arg3;
						if (arg4 instanceof Object[]) {
							paramCallContext.value4 = arg4;
							paramCallContext.proc = paramModuleMethod;
							paramCallContext.pc = 4;
							result = 0;
						} else
							result = -786428;
					} else
						result = -786429;
				} else
					result = -786430;
			} else
				result = -786431;
			break;
		default:
			result = super.match4(paramModuleMethod, arg1, arg2, arg3, arg4, paramCallContext);
		}
		return result;
	}

	/**
	 * Handles zero-argument calls. Selectors 15, 17, 20 to 23, 25 and 26 call static LIVE methods
	 * that set component properties or return null, and they do not touch owner. Selector 16 runs
	 * $define, and selectors 18, 19, 24 and 27 run the event handlers on owner.
	 */
	public Object apply0(ModuleMethod paramModuleMethod) throws Throwable {
		Object result;
		switch (paramModuleMethod.selector) {
		case 15: {
			result = LIVE.nullValue();
			break;
		}
		case 16: {
			// $define returns nothing, so the call answers Values.empty.
			this.owner.$define();
			result = Values.empty;
			break;
		}
		case 17: {
			result = LIVE.initializeProperties();
			break;
		}
		case 18: {
			result = this.owner.LIVE$Initialize();
			break;
		}
		case 19: {
			result = this.owner.LIVE$BackPressed();
			break;
		}
		case 20: {
			result = LIVE.webViewerProperties();
			break;
		}
		case 21: {
			result = LIVE.webViewerDescriptorProperties();
			break;
		}
		case 22: {
			result = LIVE.adMobProperties();
			break;
		}
		case 23: {
			result = LIVE.adMobDescriptorProperties();
			break;
		}
		case 24: {
			result = this.owner.AdMob_Banner1$AdLoaded();
			break;
		}
		case 25: {
			result = LIVE.clockProperties();
			break;
		}
		case 26: {
			result = LIVE.clockDescriptorProperties();
			break;
		}
		case 27: {
			result = this.owner.Clock1$Timer();
			break;
		}
		default:
			result = super.apply0(paramModuleMethod);
		}
		return result;
	}

	/**
	 * With no arguments nothing can mismatch, so every listed selector matches with pc 0; any
	 * other selector goes to ModuleBody.
	 */
	public int match0(ModuleMethod paramModuleMethod, CallContext paramCallContext) {
		int result;
		switch (paramModuleMethod.selector) {
		case 15: {
			paramCallContext.proc = paramModuleMethod;
			paramCallContext.pc = 0;
			result = 0;
			break;
		}
		case 16:
			paramCallContext.proc = paramModuleMethod;
			paramCallContext.pc = 0;
			result = 0;
			break;
		case 17:
			paramCallContext.proc = paramModuleMethod;
			paramCallContext.pc = 0;
			result = 0;
			break;
		case 18:
			paramCallContext.proc = paramModuleMethod;
			paramCallContext.pc = 0;
			result = 0;
			break;
		case 19:
			paramCallContext.proc = paramModuleMethod;
			paramCallContext.pc = 0;
			result = 0;
			break;
		case 20:
			paramCallContext.proc = paramModuleMethod;
			paramCallContext.pc = 0;
			result = 0;
			break;
		case 21:
			paramCallContext.proc = paramModuleMethod;
			paramCallContext.pc = 0;
			result = 0;
			break;
		case 22:
			paramCallContext.proc = paramModuleMethod;
			paramCallContext.pc = 0;
			result = 0;
			break;
		case 23:
			paramCallContext.proc = paramModuleMethod;
			paramCallContext.pc = 0;
			result = 0;
			break;
		case 24:
			paramCallContext.proc = paramModuleMethod;
			paramCallContext.pc = 0;
			result = 0;
			break;
		case 25:
			paramCallContext.proc = paramModuleMethod;
			paramCallContext.pc = 0;
			result = 0;
			break;
		case 26:
			paramCallContext.proc = paramModuleMethod;
			paramCallContext.pc = 0;
			result = 0;
			break;
		case 27:
			paramCallContext.proc = paramModuleMethod;
			paramCallContext.pc = 0;
			result = 0;
			break;
		default:
			result = super.match0(paramModuleMethod, paramCallContext);
		}
		return result;
	}
}
