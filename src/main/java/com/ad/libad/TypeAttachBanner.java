package com.ad.libad;

/**
 * How the banner is attached to the screen, as returned by getTypeAttachBanner.
 */
public enum TypeAttachBanner {
	/**
	 * the banner always show when we have internet is connected on the view
	 * (call draw windown android from layout)
	 */
	TYPE_CONTENT_VIEW,
	/**
	 * the banner always show when we have internet is connected on the view
	 * (call auto draw over user app)
	 */
	TYPE_DRAW_OVER_VIEW,
	/** TYPE_NOT_ACTIVE : do not support show banner */
	TYPE_NOT_ACTIVE
}
