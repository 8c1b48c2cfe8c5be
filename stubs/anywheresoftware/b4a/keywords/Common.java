// Stand-in for the B4A runtime's Common keywords: only those this library calls.
package anywheresoftware.b4a.keywords;

import android.os.Handler;
import android.os.Looper;
import anywheresoftware.b4a.BA;
import java.lang.reflect.Method;
import java.util.Locale;

public class Common {
	public static final boolean True = true;

	/** B4A subs compile to lower-case methods with a leading "_". */
	private static Method sub(Object target, String sub) {
		String name = "_" + sub.toLowerCase(Locale.ROOT);
		for (Method m : target.getClass().getMethods())
			if (m.getName().equals(name)) return m;
		return null;
	}

	public static boolean SubExists(BA ba, Object target, String sub) {
		return sub(target, sub) != null;
	}

	public static void CallSubDelayed3(BA ba, Object target, String sub, Object arg1, Object arg2) {
		new Handler(Looper.getMainLooper()).post(() -> {
			try {
				sub(target, sub).invoke(target, arg1, arg2);
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException(e);
			}
		});
	}
}
