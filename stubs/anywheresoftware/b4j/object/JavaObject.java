// Stand-in for the B4A runtime's JavaObject: calls the wrapped object's public methods by reflection.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.BA;
import java.lang.reflect.Method;

public class JavaObject {
	private Object target;

	public void InitializeContext(BA ba) {
		target = ba.context;
	}

	public Object RunMethod(String name, Object[] args) throws Exception {
		for (Method m : target.getClass().getMethods())
			if (m.getName().equals(name) && m.getParameterCount() == args.length) return m.invoke(target, args);
		throw new NoSuchMethodException(name);
	}
}
