/*
 * Checks that stringUtils reverses a string and stamps the current time in "yyyy-MM-dd HH:mm:ss"
 * form.
 */
package com.soltevio.stringUtils;

import static org.junit.Assert.*;

import java.text.SimpleDateFormat;
import org.junit.Test;

public class StringUtilsTest {
	@Test
	public void reverseString() {
		assertEquals("cba", new stringUtils().reverseString("abc"));
	}

	@Test
	public void currentTimeStamp() throws Exception {
		// The stamp has whole-second precision, so the start time is truncated to the second
		// before comparing.
		long before = System.currentTimeMillis() / 1000 * 1000;
		String stamp = new stringUtils().GetCurrentTimeStamp();
		long time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(stamp).getTime();
		assertTrue(before <= time && time <= System.currentTimeMillis());
	}
}
