/*
 * Sends Playhaven content requests, rotating over a list of placements. initAd needs INTERNET and
 * ACCESS_NETWORK_STATE in the collected permissions, plus a token and a secret. It then sets those
 * two on PHConfig, splits the placement list and registers the adapter. Each showAd picks the next
 * placement and sends a new request whose delegate only logs the outcome.
 */
package com.zennoza.unions.ads;

import android.Manifest;
import android.app.Activity;
import android.util.Log;

import com.zennoza.unions.mix.JoyAdCfgElement;
import com.playhaven.src.common.PHAPIRequest;
import com.playhaven.src.common.PHConfig;
import com.playhaven.src.publishersdk.content.PHPublisherContentRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import org.json.JSONObject;

/**
 * playhaven的广告操作类
 */
public class JoyAdPlayhaven extends JoyAdAdapter {
    private static final String TAG = "JoyAdPlayhaven";
    private static JoyAdPlayhaven mInstance = null;
    private String mToken = null;
    private String mSecret = null;
    private String mPlaceMent;
    /**
     * Default comma-separated placements, replaced by the playhaven_placement property when that
     * value is non-empty.
     */
    private String mAllPlace = "game_launch,level_complete,level_failed,level_up,main_menu,pause_menu,store_open";
    /**
     * Index of the next placement to use; reset to 0 once it reaches the list length.
     */
    private int mCycleParam = 0;
    private String[] placeList;
    private Activity activity;
    PHPublisherContentRequest request;

    private JoyAdPlayhaven(Activity activity) {
        this.activity = activity;
    }

    public static JoyAdPlayhaven getInstance(Activity activity) {
        if (mInstance == null) {
            mInstance = new JoyAdPlayhaven(activity);
        }
        return mInstance;
    }

    private void getPlaceList() {
        StringTokenizer st = new StringTokenizer(mAllPlace, ",");
        // The array is sized by the token count, and StringTokenizer treats consecutive commas as
        // one, so "a,,b" gives two entries.
        placeList = new String[st.countTokens()];
        int i = 0;
        while (st.hasMoreTokens()) {
            String s = st.nextToken().trim();
            if (s != null && !s.equals("")) {
                placeList[i] = s;
            }
            i++;
        }
    }

    // Cycles through the placement list, one placement per call
    private void getPlaceMent() {
        // With the seven default placements, calls 1 to 7 use indices 0 to 6 and the eighth call
        // resets to 0, back to game_launch.
        if (mCycleParam == placeList.length) {
            mCycleParam = 0;
        }
        mPlaceMent =  placeList[mCycleParam];
        mCycleParam++;
        Log.e(TAG, mPlaceMent);
    }

    @Override
    public void destoryAd() {
        activity = null;
        mInstance = null;
    }

    @Override
    public void initAd() {
        Log.i(TAG, "start init ad");
        List<String> pm = new ArrayList<String>();
        pm.add(Manifest.permission.INTERNET);
        pm.add(Manifest.permission.ACCESS_NETWORK_STATE);
        Boolean haveSetPermission = mPermissions.containsAll(pm);
        pm.clear();
        if(!haveSetPermission){
            Log.e(TAG, "JoyAdPlayhaven not support!");
            return;
        }
        if (mCfgSetAdKey.containsKey("playhaven")) {
            JoyAdCfgElement adCfg = mCfgSetAdKey.get("playhaven");
            mToken = adCfg.appToken;
            mSecret = adCfg.appSecret;
            mPlaceMent = adCfg.placement;
            if (mPlaceMent != null && !mPlaceMent.equals("")) {
                mAllPlace = mPlaceMent;
            }
        }
        if (mToken != null && !mToken.equals("") && mSecret != null && !mSecret.equals("")) {
            try {
                Class.forName("com.playhaven.src.publishersdk.content.PHPublisherContentRequest");
                // Credentials are set globally on PHConfig before registering, since showAd passes
                // none to its requests.
                PHConfig.token = mToken;
                PHConfig.secret = mSecret;
                getPlaceList();
                addSupportAd("playhaven", this);//push playhaven in mSupportAd
            } catch (ClassNotFoundException e) {
                Log.e(TAG, "JoyAdPlayhaven sdk not found!");
            }
        } else {
            Log.e(TAG, "JoyAdPlayhaven appId is not exist");
        }
    }

    @Override
    public void resumeAd() {

    }

    @Override
    public void showAd() {
        // A single placement is used exactly as configured, without the trim that getPlaceList
        // applies.
        if(1 == placeList.length){
            mPlaceMent = mAllPlace;
        }
        else {
            getPlaceMent();
        }
        // Every call builds a new request and overwrites the field.
        request = new PHPublisherContentRequest(activity, mPlaceMent);
        request.setDelegate(new PHAPIRequest.Delegate() {
            @Override
            public void requestSucceeded(PHAPIRequest request, JSONObject responseData) {
                Log.e(TAG, "Playhaven request succeeded");
            }
            @Override
            public void requestFailed(PHAPIRequest request, Exception e) {
                Log.e(TAG, "Playhaven request failed");
            }
        });
        request.send();
    }
}
