/*
 * Gives B4A code, under the short name `B4AstringUtils`, string reversal and a local `yyyy-MM-dd
 * HH:mm:ss` timestamp.
 */
package com.soltevio.stringUtils;

import anywheresoftware.b4a.BA;

@BA.ShortName("B4AstringUtils")
public class stringUtils {

	public String reverseString(String s) {
		return new StringBuffer(s).reverse().toString();
	}
	
	public String GetCurrentTimeStamp()
	{
		return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
	}
	
}
