/*
 * Click handler that closes the web view activity, returning result code 1 to the caller with the
 * activity's requestId and downTime as extras.
 */
package ad.loader.view;

import android.content.Intent;
import android.view.View;

import com.kc.openset.news.OSETWebViewActivity;

public class ResultClickListener implements View.OnClickListener{
    public final OSETWebViewActivity activity;
    public ResultClickListener(OSETWebViewActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        Intent intent=new Intent();
        intent.putExtra("requestId",activity.requestId);
        intent.putExtra("downTime",activity.downTime);
        activity.setResult(1,intent);
        activity.finish();
    }
}
