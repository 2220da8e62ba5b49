/*
 * Drives the feedback screen from the "my" tab for a new account. The confirm button stays
 * disabled while the text is empty, and a picture picked from the album adds an item to the
 * picture list. Sending then records the text and exactly one picture in the server's feedback
 * list and closes the screen.
 */
package cn.com.elromex.ui.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import cn.com.elromex.R;
import cn.com.elromex.ui.my.MyTab;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import server.Feedback;

/** Feedback with a picture, from the "my" tab. */
public class FeedbackJobTest extends MyTab {

    @Test
    public void feedbackWithAPictureReachesTheServer() throws Exception {
        registerAccount("13800000041", "secret1");
        Activity home = myTab("13800000041", "secret1").getActivity();
        click(home, R.id.ll_feedback);
        Activity feedback = open(next(home));
        type(feedback, R.id.et_feedback, "");
        assertFalse(feedback.findViewById(R.id.bt_comfirm).isEnabled());

        RecyclerView pictures = feedback.findViewById(R.id.recycle_rview);
        // The first child of the picture list is clicked to start the album pick that follows.
        pictures.getChildAt(0).performClick();
        pickFromAlbum(feedback);
        // The picked picture reaches the adapter only after the main looper runs. The list then
        // holds two items while only one picture is sent below, so it keeps one item besides the
        // pictures.
        ShadowLooper.idleMainLooper();
        assertEquals(2, pictures.getAdapter().getItemCount());

        type(feedback, R.id.et_feedback, "签署页面加载较慢");
        tap(feedback, R.id.bt_comfirm);
        // Each submission adds one entry to server.state.feedback, so a size of 1 shows the single
        // tap sent exactly once.
        assertEquals(1, server.state.feedback.size());
        Feedback.Entry sent = server.state.feedback.get(0);
        assertEquals("签署页面加载较慢", sent.content);
        assertEquals(1, sent.pictures.size());
        assertTrue(feedback.isFinishing());
    }
}
