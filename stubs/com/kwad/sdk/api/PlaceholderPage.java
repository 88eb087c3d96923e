// Stand-in for the Kuaishou SDK: the fragment that the Kuaishou stand-ins show their placeholder in.
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.function.Function;

/** A fragment showing the view that content makes. */
public class PlaceholderPage extends Fragment {
    Function<Context, View> content;

    static PlaceholderPage of(Function<Context, View> content) {
        PlaceholderPage page = new PlaceholderPage();
        page.content = content;
        return page;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return content.apply(inflater.getContext());
    }
}
