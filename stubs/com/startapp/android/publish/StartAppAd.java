// Stand-in for the StartApp ad SDK, which is not rebuilt here: it shows no ad.
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class StartAppAd {
    public StartAppAd(Context context) {}
    public static void init(Activity activity, String developerId, String appId) {}
    public static void showSplash(Activity activity, Bundle savedInstanceState) {}
    public static void showSlider(Activity activity) {}
    public void onBackPressed() {}
    public void onResume() {}
}
