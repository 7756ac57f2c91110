package com.sollevik.epilepsyhealth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.sollevik.epilepsyhealth.ui.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Web page: WebViewActivity loads the alink it is started with. */
public class WebViewActivityTest extends AppTestBase {

    @Test
    public void loadsAlink() {
        // As AptmtSchedulingRecycleAdapter's consulting row starts it: the doctor's business link.
        String link = server.baseUrl() + "page/consult?city=&diseasetype=";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        intent.putExtra("alink", link);
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.webview);
        // Only the URL handed to the WebView is checked. It must be the alink, unchanged.
        assertEquals(link, shadowOf(web).getLastLoadedUrl());
    }
}
