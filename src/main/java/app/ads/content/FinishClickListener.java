/*
 * Click listener that closes the held TestContentAllianceActivity by calling finish on it whenever
 * its view is clicked.
 */
package app.ads.content;

import android.view.View;

import com.kc.openset.TestContentAllianceActivity;

public class FinishClickListener implements View.OnClickListener {
    public final TestContentAllianceActivity activity;

    public FinishClickListener(TestContentAllianceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
