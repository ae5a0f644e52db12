// Stand-in for the PlayHaven SDK's PHConfig (not served by any registry): the token and secret the code sets.
package com.playhaven.src.common;

public class PHConfig {
	public static String token;
	public static String secret;
}
