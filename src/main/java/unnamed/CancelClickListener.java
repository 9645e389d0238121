/*
 * Handles the dialog's negative button by finishing the activity given at construction, whatever
 * the button or dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.pellanex.iphonenightvideo.InstallNightVideo;

public class CancelClickListener implements  DialogInterface.OnClickListener {
    final InstallNightVideo activity;

    public CancelClickListener(InstallNightVideo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }	
}
