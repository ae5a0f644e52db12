/*
 * Android intent helpers that open links, the store page of an app or publisher, and a plain-text
 * share sheet. The store helpers build a market: URI and pass it to openLink, which swallows start
 * failures.
 */
package com.core.io;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class Utils {

    public static final String MARKET_APP_ID = "market://details?id=";

    public static final String MARKET_PUB = "market://search?q=pub:";

    /**
     * Any failure, such as no activity being able to handle the URI, is printed and ignored.
     */
    public static void openLink(Context context, String path) {
        try {
            Intent itLink = new Intent(Intent.ACTION_VIEW, Uri.parse(path));
            context.startActivity(itLink);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Does nothing for a null context; otherwise opens the store page for this app's own package.
     */
    public static void rate(Context context) {
        if (context != null) {
            try {
                String pkg = context.getPackageName();
                Utils.openMakert(context, pkg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void openMakert(Context context, String pkg) {
        String path = MARKET_APP_ID + pkg;
        Utils.openLink(context, path);
    }

    public static void openMarketPub(Context context, String namePublisher) {
        String pub = MARKET_PUB + namePublisher;
        Utils.openLink(context, pub);
    }


    public static void shareApp(Activity activity, String nameApp, String linkApp) {
        try {
            // Skipped when the activity is null or finishing, so no share sheet starts from a
            // closing screen.
            if (activity != null && !activity.isFinishing()) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TITLE, nameApp);
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Thank you for share : " + nameApp + " You can search it : " + linkApp);
                shareIntent.setType("text/plain");
                activity.startActivity(shareIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
