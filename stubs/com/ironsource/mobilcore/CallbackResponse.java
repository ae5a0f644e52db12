// Stand-in for the MobileCore SDK's CallbackResponse (not served by any registry): used only as a parameter type.
package com.ironsource.mobilcore;

public interface CallbackResponse {}
