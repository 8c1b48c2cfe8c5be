/*
 * Tests amir_permission under Robolectric against a real activity. Before each test it is
 * initialized with a BA over that activity, the Callback below as event target and the event
 * prefix "perm". The tests then check the values it returns, the permission requests the shadow
 * activity records and the events that reach the callback. Result events are queued, so a test
 * only sees them after it idles the main looper.
 */
package b4a.example;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Build;
import android.os.Looper;
import anywheresoftware.b4a.BA;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AmirPermissionTest {
	public static class Callback {
		public final List<String> events = new ArrayList<>();

		/**
		 * The name is the lower-cased sub the library raises: prefix "perm" plus
		 * "_amirpermissionresult". Each call is recorded as, for example,
		 * "android.permission.CAMERA true".
		 */
		public void _perm_amirpermissionresult(String permission, boolean result) {
			events.add(permission + " " + result);
		}
	}

	private final Callback callback = new Callback();
	private final amir_permission ap = new amir_permission();
	private Activity activity;

	@Before
	public void initialize() throws Exception {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		ap._initialize(new BA(activity), callback, "perm");
	}

	@Test
	public void grantedIsTrueAndTheEventComesAfterTheLooperRuns() throws Exception {
		shadowOf(activity.getApplication()).grantPermissions(CAMERA);
		assertTrue(ap._checkpermission(CAMERA));
		// The event is queued on the main looper rather than delivered inside the check, so
		// nothing is recorded until idle() runs it.
		assertTrue(callback.events.isEmpty());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of(CAMERA + " true"), callback.events);
	}

	@Test
	public void deniedIsFalse() throws Exception {
		// The test application starts with no permissions granted, so CAMERA reads as denied.
		assertFalse(ap._checkpermission(CAMERA));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of(CAMERA + " false"), callback.events);
	}

	@Test
	public void belowApi23IsTrueWithoutAsking() throws Exception {
		assertTrue(ap._getapiready());
		int sdk = Build.VERSION.SDK_INT;
		// SDK_INT is faked through reflection and restored in finally, so later tests in the same
		// run see the real level again.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
		try {
			assertEquals(22, ap._getapi());
			assertFalse(ap._getapiready());
			assertTrue(ap._checkpermission(CAMERA));
		} finally {
			ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
		}
	}

	@Test
	public void noEventWhenTheCallbackLacksTheSub() throws Exception {
		// A plain Object has no matching method. If a delayed call had been posted anyway, idle()
		// would fail on the missing method, so passing shows no event was queued.
		ap._initialize(new BA(activity), new Object(), "perm");
		ap._checkpermission(CAMERA);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(callback.events.isEmpty());
	}

	@Test
	public void requestPermissionAsksForOneWithCode2() throws Exception {
		ap._requestpermission(CAMERA);
		PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
		assertArrayEquals(new String[] {CAMERA}, asked.requestedPermissions);
		// A single request uses code 2, while the multiple request below uses code 1.
		assertEquals(2, asked.requestCode);
	}

	@Test
	public void requestMultiplePermissionsAsksForTheArrayWithCode1() throws Exception {
		String[] permissions = {READ_CALENDAR, WRITE_CALENDAR};
		ap._requestmultiplepermissions(permissions);
		PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
		assertArrayEquals(permissions, asked.requestedPermissions);
		assertEquals(1, asked.requestCode);
	}

	@Test
	public void permissionNamesAndAbout() throws Exception {
		// substring(12) skips the twelve characters of "_permission_", so _permission_camera must
		// return "android.permission.CAMERA".
		for (Method m : amir_permission.class.getMethods())
			if (m.getName().startsWith("_permission_"))
				assertEquals("android.permission." + m.getName().substring(12).toUpperCase(), m.invoke(ap));
		// These getters lack the "_permission_" prefix, so the loop misses them and they are
		// checked one by one.
		assertEquals(READ_EXTERNAL_STORAGE, ap._read_external_storage());
		assertEquals(WRITE_EXTERNAL_STORAGE, ap._write_external_storage());
		assertEquals("Sample Developer", ap._ap_about());
	}
}
