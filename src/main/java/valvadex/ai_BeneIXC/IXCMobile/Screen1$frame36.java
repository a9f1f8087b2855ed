/*
 * Scans one row at a time: scanRow creates a new column closure for each row and runs its
 * columnProc over the columns. Every column visit overwrites the shared $piece.
 */
package valvadex.ai_BeneIXC.IXCMobile;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;

public class Screen1$frame36 extends ModuleBody {
	/**
	 * This is read by each column closure, so it must hold the rows before scanRow is called.
	 */
	Object $lstRows;
	Object $piece;
	final ModuleMethod rowProc = new ModuleMethod(this, 62, null, 4097);

	Object scanRow(Object rowNumber) throws Throwable {
		Screen1$frame36$1frame37 closureEnv = new Screen1$frame36$1frame37();
		closureEnv.staticLink = this;
		closureEnv.rowNumber = rowNumber;

		// Calls columnProc for each column from Screen1.Lit84 to Screen1.Lit255 in steps of
		// Screen1.Lit84.
		return runtime.yailForRange(closureEnv.columnProc, Screen1.Lit84,
				Screen1.Lit255, Screen1.Lit84);
	}

	@Override
	public Object apply1(ModuleMethod moduleMethod, Object arg0) throws Throwable {
		if (moduleMethod.selector == 62) {
			return scanRow(arg0);
		} else {
			return super.apply1(moduleMethod, arg0);
		}
	}

	@Override
	public int match1(ModuleMethod moduleMethod, Object arg0,
			CallContext callContext) {
		if (moduleMethod.selector == 62) {
			callContext.value1 = arg0;
			callContext.proc = moduleMethod;
			callContext.pc = 1;
			return 0;
		} else {
			return super.match1(moduleMethod, arg0, callContext);
		}
	}
}
