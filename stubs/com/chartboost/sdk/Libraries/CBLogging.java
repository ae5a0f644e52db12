// Stand-in for the Chartboost SDK's CBLogging (not served by any registry): the log level the code sets.
package com.chartboost.sdk.Libraries;

public final class CBLogging {
	public enum Level { ALL }
}
