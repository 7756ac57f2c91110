/*
 * Checks feedback submission on two fresh screens. An empty submit must produce the refusal toast,
 * and real text must produce the thanks toast and close the screen. Both checks wait for the toast
 * text instead of asserting at once, so they hold even when the reply arrives after the click
 * returns.
 */
package com.sollevik.epilepsyhealth;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.sollevik.epilepsyhealth.ui.activity.FeedBackActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Feedback: the server refuses empty content and thanks for real content. */
public class FeedBackActivityTest extends AppTestBase {

    private static FeedBackActivity open() {
        // As PersonalCenterActivity's feedback item starts it: no extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedBackActivity.class);
        return Robolectric.buildActivity(FeedBackActivity.class, intent).setup().get();
    }

    @Test
    public void emptyRefusedContentStoredThenClosed() {
        // The empty submission's refusal is checked on its own instance, so the filled submission
        // below starts from a fresh screen.
        FeedBackActivity empty = open();
        empty.findViewById(R.id.feedback_btn).performClick();
        waitFor(() -> "反馈内容不能为空".equals(ShadowToast.getTextOfLatestToast()));

        FeedBackActivity activity = open();
        ((EditText) activity.findViewById(R.id.feedback_edt)).setText("希望增加服药提醒功能");
        activity.findViewById(R.id.feedback_btn).performClick();
        waitFor(() -> "感谢您的反馈".equals(ShadowToast.getTextOfLatestToast()));
        // Finishing after the thanks toast shows the screen closes itself on success.
        assertTrue(activity.isFinishing());
    }
}
