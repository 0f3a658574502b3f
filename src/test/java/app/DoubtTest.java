package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.run.AppDriver;
import com.examo.android.R;
import com.tornevo.core.activity.AdminUserChatActivity;
import com.tornevo.core.activity.DoubtActivity;
import com.tornevo.core.activity.DoubtCommentActivity;
import com.tornevo.core.activity.VideoDoubtPlayerActivity;
import com.tornevo.core.activity.VideoDoubtsUserActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs H1-H4: doubts and comments, live doubts to a teacher, instant photo doubts, course chat rooms. */
@RunWith(RobolectricTestRunner.class)
public class DoubtTest {
    private AppDriver driver;

    /** The platform turns its tile home on with the community tiles; the app then starts and Asha signs in. */
    @Before
    public void signIn() throws Exception {
        AppDriver.tileHome("DISCUSSION", "Discussion", "INSTANT_DOUBTS", "Instant Doubts");
        driver = new AppDriver(System.out);
        driver.signIn("asha@example.com", "asha123");
    }

    private RecyclerView doubts() {
        return driver.current().findViewById(R.id.doubt_recycler);
    }

    /** Job H1: Asha posts a doubt, comments on it, sees both listed, deletes her comment and then her doubt. */
    @Test
    public void postsADoubtCommentsAndDeletesIt() throws Exception {
        driver.tap("Discussion");
        driver.waitFor(1500);
        assertEquals(DoubtActivity.class, driver.current().getClass());
        driver.find("What does Article 21 protect?");
        driver.type("#ask_question", "Is the Preamble enforceable?");
        driver.tap("#post_doubt");
        driver.waitFor(1500);
        assertEquals("Doubt posted", ShadowToast.getTextOfLatestToast());
        driver.tap("Is the Preamble enforceable?");
        driver.waitFor(1500);
        assertEquals(DoubtCommentActivity.class, driver.current().getClass());
        driver.type("#comment", "No, it is not enforceable in court.");
        driver.tap("#post_reply");
        driver.waitFor(1500);
        View comment = driver.find("No, it is not enforceable in court.");
        while (comment.findViewById(R.id.delete) == null) comment = (View) comment.getParent();
        assertTrue(AppDriver.server().data().get("doubtComments").toString().contains("enforceable in court"));
        comment.findViewById(R.id.delete).performClick();
        driver.waitFor(1500);
        assertEquals("Comment Deleted Successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(AppDriver.server().data().get("doubtComments").toString().contains("enforceable in court"));
        driver.back();
        driver.waitFor(1500);
        View mine = (View) driver.find("Is the Preamble enforceable?").getParent().getParent();
        mine.findViewById(R.id.delete).performClick();
        driver.waitFor(1500);
        assertEquals("Doubt Deleted Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(1, doubts().getAdapter().getItemCount());
        assertFalse(AppDriver.server().data().get("doubts").toString().contains("Preamble"));
    }

    /** The rules a doubt rests on: an empty doubt is refused in the app, another user's doubt offers no delete. */
    @Test
    public void emptyDoubtIsRefusedAndOthersDoubtsCannotBeDeleted() {
        driver.tap("Discussion");
        driver.waitFor(1500);
        driver.tap("#post_doubt");
        assertEquals("Enter a doubt to post", ShadowToast.getTextOfLatestToast());
        View others = (View) driver.find("What does Article 21 protect?").getParent().getParent();
        assertEquals(View.GONE, others.findViewById(R.id.delete).getVisibility());
    }

    /** Job H2: from the menu, Asha opens her answered live doubt and rates the teacher's answer; the server keeps the rating. */
    @Test
    public void ratesTheAnswerToALiveDoubt() throws Exception {
        ((DrawerLayout) driver.current().findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        driver.waitFor(500);
        driver.tap("My Doubts");
        driver.waitFor(1500);
        assertEquals(VideoDoubtsUserActivity.class, driver.current().getClass());
        ((RecyclerView) driver.current().findViewById(R.id.recycler)).getChildAt(0).performClick();
        driver.settle();
        assertEquals(VideoDoubtPlayerActivity.class, driver.current().getClass());
        driver.tap("#submit");
        ((RatingBar) driver.find("#rating")).setRating(4);
        driver.tap("#submit");
        driver.waitFor(1500);
        assertEquals("Thanks for rating the answer", ShadowToast.getTextOfLatestToast());
        assertTrue(AppDriver.server().data().get("liveDoubts").toString().contains("\"rating\":4.0"));
    }

    /** Job H4: from the menu, Asha writes in the help chat; the message goes over the realtime database and is listed. */
    @Test
    public void sendsAChatMessage() {
        ((DrawerLayout) driver.current().findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        driver.waitFor(500);
        driver.tap("Help Chat");
        driver.waitFor(1000);
        assertEquals(AdminUserChatActivity.class, driver.current().getClass());
        driver.tap("#post_reply");
        assertEquals("Please enter a comment first", ShadowToast.getTextOfLatestToast());
        driver.type("#comment_input", "My course does not open");
        driver.tap("#post_reply");
        driver.waitFor(1000);
        driver.find("My course does not open");
        assertEquals("", ((TextView) driver.find("#comment_input")).getText().toString());
    }
}
