// Stand-in for the AdColony SDK's AdColonyAd (not served by any registry): an ad that counts as shown.
package com.jirbo.adcolony;

public class AdColonyAd {
	public boolean shown() { return true; }
}
