package unnamed;

import android.content.DialogInterface;

import com.pellanex.iphonenightvideo.InstallNightVideo;

public class DownloadClickListener implements DialogInterface.OnClickListener {

    final InstallNightVideo video;

    public DownloadClickListener(InstallNightVideo installNightVideo) {

        this.video = installNightVideo;

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        video.openMarketOrUrl("com.pellanex.goweather",
                "http://apps.example/download.php");

        // Finishing after the hand-off means returning from the market or browser does not show
        // this activity again.
        video.finish();
    }
}
