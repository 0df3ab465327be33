/*
 * Fetches the app list off the UI thread and rebuilds AppCache.appLinks and AppCache.appIcons from
 * it. It then calls ABCU.onAppsLoaded on the UI thread. parseApps returns null on every path, so
 * onPostExecute always hands null to notifyActivity.
 */
package com.fensalix.garden.photo.frames;

import android.os.AsyncTask;

import adnetwork.frame.AppCache;
import adnetwork.frame.JsonFetcher;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppListFetchTask extends AsyncTask
{
	final String tag;
	JSONArray applications;
	final ABCU activity;

	public AppListFetchTask(ABCU activity)
	{
		super();
		this.activity=activity;
		tag="AsyncTaskParseJson.java";
		applications=null;
	}

	@Override
	protected void onPreExecute(){}

	@Override
	protected Object doInBackground(Object... params)
	{
		return parseApps();
	}

	@Override
	protected void onPostExecute(final Object object)
	{
		notifyActivity((String)object);
	}

	protected String parseApps(String... args)
	{
		try
		{
			JsonFetcher jParser=new JsonFetcher();

			// Getting JSON from URL
			JSONObject json=jParser.fetchJson(FrameApplication.tickToStartUrl);

			// Creating a static reference to apps
			AppCache.appLinks=new ArrayList();
			// Both lists are replaced whether or not json is null. A null response therefore
			// leaves them empty rather than holding the previous contents.
			AppCache.appIcons=new ArrayList();
			if(json!=null)
			{
				applications=json.getJSONArray("Applications");
				for(int i=0; i<applications.length(); i++)
				{
					JSONObject c=applications.getJSONObject(i);


					// An entry whose ap_link matches ownMarketUrl (case ignored) is replaced by
					// ownAppLink and defaultIconUrl instead of its own link and icon.
					if(FrameApplication.ownMarketUrl.equalsIgnoreCase(c.getString("ap_link")))
					{
						AppCache.appLinks.add(FrameApplication.ownAppLink);
						AppCache.appIcons.add(FrameApplication.defaultIconUrl);
					}
					else
					{
						// The icon is read first: an entry without one then adds nothing, and
						// both lists keep the same length.
						AppCache.appIcons.add(c.getString("ap_icon"));
						AppCache.appLinks.add(c.getString("ap_link"));
					}

				}
			}
		}
		catch(JSONException e)
		{
			// A missing Applications key or a bad entry stops the loop here. Entries already added
			// stay, and onAppsLoaded still runs.
			e.printStackTrace();
		}
		return null;
	}

	protected void notifyActivity(String result)
	{
		try
		{
			// Any exception thrown by onAppsLoaded is swallowed, so the task ends quietly.
			activity.onAppsLoaded();
		}
		catch(Exception e)
		{
				
		}
	}
}
