// Stand-in for the AdColony SDK's AdColonyAdAvailabilityListener (not served by any registry).
package com.jirbo.adcolony;

public interface AdColonyAdAvailabilityListener {
	void onAdColonyAdAvailabilityChange(boolean available, String zoneId);
}
