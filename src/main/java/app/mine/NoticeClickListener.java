/*
 * Opens a notice's link in WebViewShowActivity. On click it puts the link under dataUrl and a
 * fixed detail title under mName into a Bundle. It then starts the activity through the adapter's
 * ShowMessageActivity.
 */
package app.mine;

import android.os.Bundle;
import android.view.View;

import com.veldevia.lorrelia.mine.WebViewShowActivity;
import com.veldevia.lorrelia.mine.bean.NoticeCenterBean;

import app.common.util.text.TextHelper;

public class NoticeClickListener implements View.OnClickListener {

    public final NoticeCenterBean notice;
    public final NoticeAdapter adapter;

    public NoticeClickListener(NoticeAdapter adapter, NoticeCenterBean notice) {
        this.adapter = adapter;
        this.notice = notice;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("dataUrl", TextHelper.newBuilder("").append(notice.getLink()).toString());
        bundle.putString("mName" , "消息详情");
        adapter.activity.startActivity(WebViewShowActivity.class, bundle);
    }
}
