package unnamed;

import android.content.DialogInterface;

import com.pellanex.iphonenightvideo.InstallNightVideo;

public class CancelClickListener implements  DialogInterface.OnClickListener {
    final InstallNightVideo video;

    public CancelClickListener(InstallNightVideo video) {
        this.video = video;
    }

    /**
     * Declining closes the activity without opening the market or a browser.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        video.finish();
    }	
}
