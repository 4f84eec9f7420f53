/*
 * Replaces each backslash-u escape with four hex digits by the char it names and leaves other text
 * as it is; null becomes an empty string.
 */
package com.branelio.study.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UnicodeUtil {
	private static final Pattern ESCAPE = Pattern.compile("\\\\u([0-9a-fA-F]{4})");

	/** 把 \\uXXXX 转成字符，其余原样返回 */
	public static String decodeUnicode(String s) {
		if (s == null) {
			return "";
		}
		Matcher m = ESCAPE.matcher(s);
		StringBuffer out = new StringBuffer();
		while (m.find()) {
			// quoteReplacement keeps a decoded backslash or dollar sign literal instead of reading
			// it as a group reference.
			m.appendReplacement(out, Matcher.quoteReplacement(String.valueOf((char) Integer.parseInt(m.group(1), 16))));
		}
		m.appendTail(out);
		return out.toString();
	}
}
