/*
 * Prints how a B4A app drives the library: it initializes it with an activity BA, checks the API
 * level, then checks CAMERA before and after granting it. It then requests one permission and then
 * two, printing the request the shadow activity recorded each time, and ends with the stringUtils
 * helpers.
 */
package b4a.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import anywheresoftware.b4a.BA;
import com.soltevio.stringUtils.stringUtils;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** What a B4A app does with the library, run by: mvn -B -q test -Dtest=Example */
@RunWith(RobolectricTestRunner.class)
public class Example {
	public static class Callback {
		public void _perm_amirpermissionresult(String permission, boolean result) {
			System.out.println("event: " + permission + " " + result);
		}
	}

	@Test
	public void run() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		amir_permission ap = new amir_permission();
		ap._initialize(new BA(activity), new Callback(), "perm");
		System.out.println("API " + ap._getapi() + ", ready: " + ap._getapiready());
		String camera = ap._permission_camera();
		System.out.println("CheckPermission(CAMERA): " + ap._checkpermission(camera));
		// Granting between the two checks stands in for the user's approval, so the second check
		// prints true.
		shadowOf(activity.getApplication()).grantPermissions(camera); // the user's tap
		System.out.println("CheckPermission(CAMERA): " + ap._checkpermission(camera));
		// Running the looper delivers both queued events to Callback, printing CAMERA false and
		// then CAMERA true.
		shadowOf(Looper.getMainLooper()).idle();
		ap._requestpermission(ap._permission_record_audio());
		// The shadow keeps only the last request, so print runs after each one.
		print(activity);
		ap._requestmultiplepermissions(new String[] {ap._read_external_storage(), ap._write_external_storage()});
		print(activity);
		stringUtils su = new stringUtils();
		System.out.println("reverseString: " + su.reverseString("B4A permissions") + ", time stamp: " + su.GetCurrentTimeStamp());
	}

	private static void print(Activity activity) {
		var asked = shadowOf(activity).getLastRequestedPermission();
		System.out.println("asked: " + Arrays.toString(asked.requestedPermissions) + " code " + asked.requestCode);
	}
}
