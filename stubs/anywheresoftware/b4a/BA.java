// Stand-in for the B4A runtime's BA, which no registry serves: only the members this library calls.
package anywheresoftware.b4a;

import android.content.Context;
import java.lang.reflect.Method;
import java.util.HashMap;

public class BA {
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();
	public final Context context;
	private final Object eventsTarget;
	public HashMap<String, Method> htSubs;

	/** The app's activity BA. */
	public BA(Context context) {
		this.context = context;
		this.eventsTarget = null;
	}

	public BA(BA parent, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
		this.context = parent.context;
		this.eventsTarget = eventsTarget;
		this.htSubs = htSubs;
	}

	public void loadHtSubs(Class<?> c) {
		htSubs = new HashMap<>();
		for (Method m : c.getMethods())
			if (m.getName().startsWith("_")) htSubs.put(m.getName().substring(1), m);
	}

	/**
	 * This stub ignores allowDuringPause and throwErrorIfMissing, and a missing sub gives null,
	 * unlike the B4A runtime, which can throw when throwErrorIfMissing is set.
	 */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) throws Exception {
		if (eventsTarget instanceof SubDelegator) {
			Object r = ((SubDelegator) eventsTarget).callSub(event, sender, params);
			if (r != SubDelegator.SubNotFound) return r;
		}
		Method m = htSubs.get(event);
		return m == null ? null : m.invoke(eventsTarget, params);
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static double ObjectToNumber(Object o) {
		return ((Number) o).doubleValue();
	}

	public interface SubDelegator {
		Object SubNotFound = new Object();

		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	public @interface ShortName {
		String value();
	}
}
