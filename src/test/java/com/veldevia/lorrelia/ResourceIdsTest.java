package com.veldevia.lorrelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Numeric resource ids written in the code reach the resources they mean. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void splashLayoutLiteralInflatesTheAdContainer() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("activity_frist_page", context.getResources().getResourceEntryName(2131427366));
        View root = LayoutInflater.from(context).inflate(2131427366, null);
        assertNotNull(root.findViewById(com.od.R.id.fl));
    }
}
