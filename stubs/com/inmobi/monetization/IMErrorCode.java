// Stand-in for the InMobi SDK's IMErrorCode (not served by any registry): the error type; the stand-in never reports one.
package com.inmobi.monetization;

public enum IMErrorCode {}
