// Stand-in for the Chartboost SDK's CBError (not served by any registry): the error types; the stand-in never reports one.
package com.chartboost.sdk.Model;

public final class CBError {
	public enum CBImpressionError {}
	public enum CBClickError {}
}
