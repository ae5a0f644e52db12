/*
 * Runnable that initialises the host's banner on its first run or when mInitBanner requests a
 * re-init, then shows the banner while the singleton exists.
 */
package com.zennoza.core;

class BannerShowTask implements Runnable {
    final AdunionIns host;

    BannerShowTask(final AdunionIns host) {
        this.host = host;
    }

    @Override
    public void run() {
        if (!host.mIsBannerInited || host.mInitBanner) {
            host.mBanner.initBannerAd(host.mAdAct, host.mShowPosition);
            host.mIsBannerInited = true;
            host.mInitBanner = false;
        }
        if (host.mBanner != null && AdunionIns.instance != null) {
            host.mBanner.showBannerAd();
        }
    }
}
