/*
 * Shows StartApp and AppLovin ads as the screen opens, then sets up its buttons based on whether
 * the com.jiubang.goscreenlock package is installed. If it is missing, the store button opens a
 * Play Store search for it. If it is present, the theme button launches that package and closes
 * this screen. A third button always opens a fixed market details page through safeStartActivity.
 */
package com.telvivex.jailbreak.go.locker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.startapp.android.publish.StartAppAd;

public class launch extends Activity {
	PackageManager pm;
	Button gob;
	Button installtheme;
    private StartAppAd startAppAd;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        StartAppAd.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID");
        StartAppAd.showSplash(this, savedInstanceState);

		setContentView(R.layout.main);

        gob = findViewById(R.id.btn1);


// ads enabled
        AppLovinSdk.initializeSdk( this );


// show interstitial
        AppLovinInterstitialAd.show(this);



        // Kept in a field because the third button's click handler and onResume both use this
        // instance; onCreate always runs before either.
        startAppAd = new StartAppAd(this);
        StartAppAd.showSlider(this);




        findViewById(R.id.btn3).setOnClickListener(new View.OnClickListener() {

            @Override
		 public void onClick(View v) {
                startAppAd.onBackPressed();
                safeStartActivity(launch.this, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.telvivex.audi.lock")));

            }
        });






		installtheme=findViewById(R.id.btn2);
		// Hidden by default, so the store button appears only in the not-installed branch below.
		gob.setVisibility(View.INVISIBLE);
		if(!isInstalled("com.jiubang.goscreenlock")){
			gob.setVisibility(View.VISIBLE);
			installtheme.setVisibility(View.GONE);
			pm = getApplicationContext().getPackageManager();

			gob.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					Intent i =new Intent(Intent.ACTION_VIEW,Uri.parse("market://search?q=pname:com.jiubang.goscreenlock"));

					try{
						// Pinning the intent to the Play Store package means startActivity throws
						// ActivityNotFoundException when that app is absent; it is logged and
						// nothing opens.
						i.setPackage("com.android.vending");
						i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(i);

					}catch (ActivityNotFoundException anfe) {
						anfe.printStackTrace();}
				}
			});
		}

		if(isInstalled("com.jiubang.goscreenlock"))
		{
			// Installed case: the store button leaves the layout, and the theme button keeps its
			// visibility and gets a handler.
			gob.setVisibility(View.GONE);
			installtheme.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {

					PackageManager mng = getApplicationContext().getPackageManager();
					try {

						safeStartActivity(getApplicationContext(),mng.getLaunchIntentForPackage("com.jiubang.goscreenlock"));
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
					// Runs whether or not the launch succeeded, so the screen always closes after
					// a tap.
					finish();
				}
			});

		}else{
			installtheme.setClickable(false);
		}

	}

	// A package counts as installed if a context can be created for it
	private boolean isInstalled(String pkgName){
		boolean ret = false;
		try {
			this.createPackageContext(pkgName, Context.CONTEXT_IGNORE_SECURITY);
			ret = true;
		} catch (PackageManager.NameNotFoundException e) {}
		return ret;
}


    /**
     * Does nothing for a null context; ActivityNotFoundException and SecurityException are logged,
     * while any other exception reaches the caller.
     */
    public static void safeStartActivity(Context context, Intent intent)
    {
        if (null != context)
        {
            try
            {
                context.startActivity(intent);
            }
            catch (ActivityNotFoundException e)
            {
                e.printStackTrace();
            }
            catch (SecurityException e)
            {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passes the resume event on to the StartApp instance created in onCreate.
        startAppAd.onResume();
    }


    @Override
    protected void onPause() {super.onPause();
    }

}
