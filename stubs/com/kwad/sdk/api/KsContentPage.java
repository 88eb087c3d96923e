// Stand-in for the Kuaishou SDK: the content page, a fragment whose placeholder reports one video playing through.
package com.kwad.sdk.api;

import androidx.fragment.app.Fragment;

import adstub.Placeholder;

public class KsContentPage {
    VideoListener videoListener;
    PageListener pageListener;

    public static class ContentItem {
        public int position;
    }

    public interface VideoListener {
        void onVideoPlayStart(ContentItem item);

        void onVideoPlayPaused(ContentItem item);

        void onVideoPlayResume(ContentItem item);

        void onVideoPlayCompleted(ContentItem item);

        void onVideoPlayError(ContentItem item, int what, int extra);
    }

    public interface PageListener {
        void onPageEnter(ContentItem item);

        void onPageLeave(ContentItem item);

        void onPagePause(ContentItem item);

        void onPageResume(ContentItem item);
    }

    public void setAddSubEnable(boolean enable) {
    }

    public void setVideoListener(VideoListener listener) {
        videoListener = listener;
    }

    public void setPageListener(PageListener listener) {
        pageListener = listener;
    }

    public Fragment getFragment() {
        // One item with position 0 goes to every callback, and leave, pause, resume and play
        // errors are never reported here, unlike the SDK's page.
        ContentItem item = new ContentItem();
        return PlaceholderPage.of(context -> Placeholder.view(context, "Kuaishou content page", () -> {
            if (pageListener != null) pageListener.onPageEnter(item);
            if (videoListener != null) videoListener.onVideoPlayStart(item);
        }, () -> {
        }, () -> {
            if (videoListener != null) videoListener.onVideoPlayCompleted(item);
        }, null));
    }
}
