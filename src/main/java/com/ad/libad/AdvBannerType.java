/*
 * Banner sources AdvBanner can show, plus auto-detect and disabled modes.
 */
package com.ad.libad;

public enum AdvBannerType {
    TYPE_ADMOB,
    TYPE_STARTAPP,
    TYPE_MYADV,
    TYPE_AUTO_DETECT,
    TYPE_DISABLE,
}
