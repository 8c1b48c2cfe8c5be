// Stand-in for the B4A runtime's B4AClass: the base of compiled B4A classes.
package anywheresoftware.b4a;

public class B4AClass {
	public static class ImplB4AClass {
		public BA ba;

		public BA getActivityBA() {
			return ba;
		}
	}
}
