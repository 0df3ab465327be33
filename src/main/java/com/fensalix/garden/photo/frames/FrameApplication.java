/*
 * Process-wide static state shared by the app's screens. It holds the screen size used to size
 * views, the share text, image path and selected bitmap, the endpoints and store links used by the
 * app list, and the drawable id arrays shown in frame grids. Nothing in this class assigns these
 * fields at runtime; other classes read and write them. isNetworkAvailable is its one helper.
 */
package com.fensalix.garden.photo.frames;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class FrameApplication extends Application
{
	/**
	 * Both sizes start at 0, and views sized from them come out 0 px until a caller stores the
	 * real dimensions.
	 */
	public static int screenHeight;
	public static int screenWidth;
	public static String shareText;
	public static String shareImagePath;
	public static int selectedIndex;
	public static Bitmap selectedBitmap;
	public static String exitUrl = "http://ads.example/api/getNetWork.php?Account_Id=YOUR_ACCOUNT_ID&Account_Type=exit";
	public static String tickToStartUrl = "http://ads.example/api/getNetWork.php?Account_Id=YOUR_ACCOUNT_ID&Account_Type=ticktostart";
	public static String defaultIconUrl="";
	public static String ownAppLink="market://details?id=";
	/**
	 * AppListFetchTask compares each entry's ap_link with this value, ignoring case. On a match it
	 * uses ownAppLink and defaultIconUrl instead.
	 */
	public static String ownMarketUrl="market://details?id=";
	public static String lastTag="t";
	public static String currentTag="t";
	public static String imageExtension=".png";
	public static String storedText="M1RMbMRc5DikftkE7rAYaUYVTh7vslN+JcNcfBFU+X8xyFPPwpxNLvFQJseiVH4vepF5Jy+RIx+xHRUIxsUBuoAhtrN151f6BKIRFMPdukQbbwJTXSt0ZQ==";
	public static String moreAppsUrl="market://search?q=pub:Sample+Apps+Studio";
	/**
	 * These three arrays hold ten resource ids each. The order written here is the order in which
	 * an adapter given the array shows them.
	 */
	public static int[] candyDrawables = {R.drawable.candy1,R.drawable.candy2,R.drawable.candy3,R.drawable.candy4,R.drawable.candy5,R.drawable.candy6,R.drawable.candy7,R.drawable.candy8,R.drawable.candy9,R.drawable.candy10};
    public static int[] metelDrawables=new int[]{R.drawable.metel1,R.drawable.metel2,R.drawable.metel3,R.drawable.metel4,R.drawable.metel5,R.drawable.metel6,R.drawable.metel7,R.drawable.metel8,R.drawable.metel9,R.drawable.metel10};
    /**
     * The order is not by name: txt_e sits ninth, after txt_i.
     */
    public static int[] textDrawables=new int[]{R.drawable.txt_a,R.drawable.txt_b,R.drawable.txt_c,R.drawable.txt_d,R.drawable.txt_f,R.drawable.txt_g,R.drawable.txt_h,R.drawable.txt_i,R.drawable.txt_e,R.drawable.txt_j};
	
	public static boolean isNetworkAvailable(Context context)
	{
	  ConnectivityManager connectivityManager=(ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);           
	  NetworkInfo activeNetworkInfo=connectivityManager.getActiveNetworkInfo();
	  // A network that is still connecting counts as available, and no active network gives false.
	  // getActiveNetworkInfo needs the network-state permission.
	  return (activeNetworkInfo!=null && activeNetworkInfo.isConnectedOrConnecting());
	}
}
