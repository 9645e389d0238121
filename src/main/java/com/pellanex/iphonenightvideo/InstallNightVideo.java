/*
 * Shows a prompt to get the goweather app, unless a package of that name is already installed. On
 * start it scans the installed package list; if the app is found the activity finishes at once,
 * otherwise it shows a dialog whose buttons are handled by the two listener classes. The download
 * path asks the package manager whether any activity handles a market search, opening it if so and
 * a web URL if not. The dialog is kept in a field so onDestroy can dismiss it.
 */
package com.pellanex.iphonenightvideo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import java.util.List;

import unnamed.CancelClickListener;
import unnamed.DownloadClickListener;

public class InstallNightVideo extends Activity {

	private AlertDialog dialog;

	private void openMarketSearch(String pkg) {

		// Any exception from startActivity is ignored, so nothing opens if the launch fails.
		Uri uri = Uri.parse("market://search?q=" + pkg);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		try {
			startActivity(intent);
		} catch (Exception ex) {

		}

	}

	public void openUrl(Activity activity, String url) {
		// A null activity or URL makes this a no-op.
		if (activity != null && url != null) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			activity.startActivity(intent);
		}
	}

	// Opens the market search if a market app can handle it, otherwise the given URL.
	public void openMarketOrUrl(String pkg , String url)
	{
		Uri uri = Uri.parse("market://search?q=" + pkg);
		Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
		marketIntent.setAction(Intent.ACTION_VIEW);
		marketIntent.addCategory(Intent.CATEGORY_DEFAULT);
		// An empty result means no installed app handles market URIs, so the web URL is used
		// instead.
		List<ResolveInfo> list = getPackageManager().queryIntentActivities(marketIntent,
				0);
		if (list != null && list.size() != 0) {
			openMarketSearch(pkg);
		} else {
			openUrl(this, url);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		List<PackageInfo> installedPackages = getPackageManager().getInstalledPackages(0);
		
		boolean goweatherExist = false;
		if (installedPackages != null && installedPackages.size() > 0) {	
			for (int i = 0; i < installedPackages.size(); i++) {
				// Putting the constant first keeps a null packageName from throwing.
				if ("com.pellanex.goweather".equals(installedPackages.get(i).packageName)) {
					goweatherExist = true;
				}
			}
		}
		if(goweatherExist)
		{
			finish();
		}
		else { 
			// Not cancelable, so only the two buttons can close the dialog and activity.
			dialog = new AlertDialog.Builder(this)
					.setTitle(R.string.download_goweather)
					.setMessage(R.string.apk_not_exist)
					.setCancelable(false)
					.setPositiveButton(R.string.confirm, new DownloadClickListener(this))
					.setNegativeButton(R.string.cancel,new CancelClickListener(this)).show();
		}
	}

	@Override
	protected void onDestroy() {
		// Null when the app was already installed and no dialog was built.
		if (dialog != null) {
			dialog.dismiss();
		}
		super.onDestroy();
	}
}
