package com.soltevio.stringUtils;

import static org.junit.Assert.*;

import org.junit.Test;

public class StringUtilsTest {
	@Test
	public void reverseString() {
		assertEquals("cba", new stringUtils().reverseString("abc"));
	}
}
