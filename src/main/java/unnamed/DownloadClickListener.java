/*
 * Handles the dialog's positive button: it opens a market search or, without a market app, a
 * download page, then finishes the activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.pellanex.iphonenightvideo.InstallNightVideo;

public class DownloadClickListener implements DialogInterface.OnClickListener {

    final InstallNightVideo activity;

    public DownloadClickListener(InstallNightVideo activity) {

        this.activity = activity;

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.openMarketOrUrl("com.pellanex.goweather",
                "http://apps.example/download.php");

        activity.finish();
    }
}
