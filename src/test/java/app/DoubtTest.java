package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.run.AppDriver;
import com.examo.android.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tornevo.core.activity.AdminUserChatActivity;
import com.tornevo.core.activity.CourseLiveDoubtsActivity;
import com.tornevo.core.activity.DoubtActivity;
import com.tornevo.core.activity.DoubtCommentActivity;
import com.tornevo.core.activity.InstantDoubtsAnswerActivity;
import com.tornevo.core.activity.TimerActivity;
import com.tornevo.core.activity.UploadImageActivity;
import com.tornevo.core.activity.VideoDoubtPlayerActivity;
import com.tornevo.core.activity.VideoDoubtsUserActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Jobs H1-H4: doubts and comments, live doubts to a teacher, instant photo doubts, course chat rooms. */
@RunWith(RobolectricTestRunner.class)
public class DoubtTest {
    private AppDriver driver;

    /** The platform turns its tile home on with the community tiles and bought courses' doubts tab; the app then starts and Asha signs in. */
    @Before
    public void signIn() throws Exception {
        JsonObject data = AppDriver.server().data();
        AppDriver.tileHome("DISCUSSION", "Discussion", "INSTANT_DOUBTS", "Instant Doubts");
        data.getAsJsonObject("configuration").getAsJsonObject("course").addProperty("ALL_DOUBTS_IN_PURCHASED_COURSE_FRAGMENT", "1");
        driver = new AppDriver(System.out);
        driver.signIn("asha@example.com", "asha123");
    }

    private RecyclerView doubts() {
        return driver.current().findViewById(R.id.doubt_recycler);
    }

    /** Job H1: Asha posts a doubt, comments on it with a photo, sees both listed, deletes her comment and then her doubt. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void postsADoubtCommentsAndDeletesIt() throws Exception {
        shadowOf(driver.current().getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        driver.tap("Discussion");
        driver.waitFor(1500);
        assertEquals(DoubtActivity.class, driver.current().getClass());
        driver.find("What does Article 21 protect?");
        driver.type("#ask_question", "Is the Preamble enforceable?");
        driver.tap("#post_doubt");
        driver.waitFor(1500);
        assertEquals("Doubt posted", ShadowToast.getTextOfLatestToast());
        // The server writes its time as the app reads it (India time): a new doubt is seconds old, not hours.
        View posted = (View) driver.find("Is the Preamble enforceable?").getParent().getParent();
        String age = ((TextView) posted.findViewById(R.id.time)).getText().toString();
        assertTrue(age, age.matches("Just Now|\\d+ secs? ago"));
        driver.tap("Is the Preamble enforceable?");
        driver.waitFor(1500);
        assertEquals(DoubtCommentActivity.class, driver.current().getClass());
        driver.type("#comment", "No, it is not enforceable in court.");
        driver.tap("#upload_image");
        pickPhoto(driver, driver.current());
        driver.tap("#post_reply");
        driver.waitFor(1500);
        View comment = driver.find("No, it is not enforceable in court.");
        while (comment.findViewById(R.id.delete) == null) comment = (View) comment.getParent();
        assertTrue(((ImageView) comment.findViewById(R.id.comment_image)).getDrawable() instanceof BitmapDrawable);
        assertTrue(AppDriver.server().data().get("doubtComments").toString().contains("enforceable in court"));
        driver.type("#comment [2]", "See Article 37."); // below the listed comment
        driver.tap("#post_reply");
        driver.waitFor(1500);
        View plain = driver.find("See Article 37.");
        while (plain.findViewById(R.id.delete) == null) plain = (View) plain.getParent();
        assertFalse(plain.findViewById(R.id.comment_image).isShown()); // the photo was the first comment's only
        comment = driver.find("No, it is not enforceable in court.");
        while (comment.findViewById(R.id.delete) == null) comment = (View) comment.getParent();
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

    /**
     * Job H1 on a course: Asha's Banking Recorded Batch, whose purchase the video part's list records, takes a doubt
     * on its All Doubts tab; posted with a photo, the doubt lists with that photo and nothing to play.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void photoDoubtOnACourseBoughtInAnyPurchaseListListsWithItsPhoto() throws Exception {
        shadowOf(driver.current().getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        driver.tap("#nav_my_courses");
        driver.waitFor(1500);
        driver.tap("Banking Recorded Batch");
        driver.waitFor(1500);
        driver.tap("All Doubts");
        driver.type("#ask_question", "Why is successive change not additive?");
        driver.tap("#upload_image");
        pickPhoto(driver, driver.current());
        driver.tap("#post_doubt");
        driver.waitFor(1500);
        assertEquals("Doubt posted", ShadowToast.getTextOfLatestToast());
        View posted = (View) driver.find("Why is successive change not additive?").getParent();
        assertTrue(((ImageView) posted.findViewById(R.id.doubt_image)).getDrawable() instanceof BitmapDrawable);
        assertEquals(View.GONE, posted.findViewById(R.id.audio).getVisibility());
        // Asked in the course, it stays out of the public Discussion, which lists the general doubts.
        driver.back();
        driver.tap("#nav_home");
        driver.tap("Discussion");
        driver.waitFor(1500);
        driver.find("What does Article 21 protect?");
        assertEquals(1, doubts().getAdapter().getItemCount());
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
        driver.waitFor(400); // the drawer that the last tap closed has slid shut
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
        driver.waitFor(400); // the drawer that the last tap closed has slid shut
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

    /**
     * Job H2: Asha's course has teachers' doubts attached; from its Video Doubts tab she picks a photo of her
     * question and asks it; the server keeps it under her doubts, and the wait for a teacher ends without one.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the photo is decoded as on a device
    public void asksAVideoDoubtFromAPurchasedCourse() throws Exception {
        openVideoDoubtForm();
        driver.tap("#submit");
        driver.waitFor(1500);
        assertEquals("Doubt posted", ShadowToast.getTextOfLatestToast());
        assertEquals(TimerActivity.class, driver.current().getClass());
        JsonArray liveDoubts = AppDriver.server().data().getAsJsonArray("liveDoubts");
        JsonObject asked = liveDoubts.get(liveDoubts.size() - 1).getAsJsonObject();
        assertEquals("104", asked.get("courseId").getAsString());
        assertTrue(asked.get("photo").getAsString().startsWith("data:image/jpeg;base64,/9j/"));
        // No teacher takes it up in the two minutes it waits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TimerActivity.WAIT_MILLIS));
        driver.waitFor(1500);
        assertEquals("No teacher is free now; your doubt stays in My Doubts", ShadowToast.getTextOfLatestToast());
        assertFalse(asked.get("doubtKey").getAsString().isEmpty());
        driver.tap("#my_doubts");
        driver.waitFor(1500);
        assertEquals(VideoDoubtsUserActivity.class, driver.current().getClass());
        assertEquals(2, ((RecyclerView) driver.find("#recycler")).getAdapter().getItemCount());
        // Closed unanswered, it has no teacher's answer to rate.
        driver.tap("Watch answer [2]");
        assertEquals(VideoDoubtPlayerActivity.class, driver.current().getClass());
        assertFalse(driver.shows("#submit"));
    }

    /** The rule a live doubt rests on: the server takes one only for a course whose purchase it holds. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void videoDoubtWithoutThePurchaseIsRefused() throws Exception {
        openVideoDoubtForm();
        // The platform withdraws Asha's purchase (a refund) while the form is open.
        JsonArray purchases = AppDriver.server().data().getAsJsonArray("purchases");
        JsonElement purchase = purchases.remove(0);
        int asked = AppDriver.server().data().getAsJsonArray("liveDoubts").size();
        try {
            driver.tap("#submit");
            driver.waitFor(1500);
            assertEquals("Purchase the course to ask its teachers", ShadowToast.getTextOfLatestToast());
            assertEquals(CourseLiveDoubtsActivity.class, driver.current().getClass());
            assertEquals(asked, AppDriver.server().data().getAsJsonArray("liveDoubts").size());
        } finally {
            purchases.add(purchase);
        }
    }

    /** Job H3: from the Instant Doubts tile Asha uploads a photo of a question; the server's match opens on its answer video. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void asksAnInstantDoubtAndSeesItsAnswer() throws Exception {
        shadowOf(driver.current().getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        driver.tap("Instant Doubts");
        UploadImageActivity upload = (UploadImageActivity) driver.current();
        driver.tap("#pick_from_gallery");
        pickPhoto(driver, upload);
        // The platform's question bank holds an answered question for this very photo.
        JsonObject question = new JsonObject();
        question.addProperty("questionId", "q-7001");
        question.addProperty("subject", "Physics");
        question.addProperty("chapter", "Motion in a Straight Line");
        question.addProperty("ocrText", "A car starts from rest with 2 m/s2. How far does it go in 5 s?");
        question.addProperty("videoUrl", "videos/9101/720p.mp4");
        try (InputStream photo = upload.getContentResolver().openInputStream(upload.imageUri)) {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(photo.readAllBytes())) hex.append(String.format("%02x", b));
            question.addProperty("imageSha256", hex.toString());
        }
        JsonArray bank = new JsonArray();
        bank.add(question);
        AppDriver.server().data().add("instantQuestions", bank);
        driver.tap("#upload");
        driver.waitFor(1500);
        driver.tap("Physics");
        driver.waitFor(1500);
        InstantDoubtsAnswerActivity answer = (InstantDoubtsAnswerActivity) driver.current();
        assertEquals("From Motion in a Straight Line", ((TextView) driver.find("#chapter")).getText().toString());
        assertEquals(AppDriver.server().baseUrl() + "videos/9101/720p.mp4", answer.player.getCurrentMediaItem().localConfiguration.uri.toString());
    }

    /** The course is back as the platform has it for the other tests. */
    @After
    public void detachDoubts() throws Exception {
        crashCourse().remove("isDoubtsAttached");
    }

    private static JsonObject crashCourse() throws Exception {
        for (JsonElement course : AppDriver.server().data().getAsJsonArray("courses")) {
            if (course.getAsJsonObject().get("id").getAsString().equals("104")) return course.getAsJsonObject();
        }
        throw new AssertionError("no course 104");
    }

    /** Asha's purchased course, with teachers' doubts attached, open on its Video Doubts tab with a photo picked and the form filled. */
    private void openVideoDoubtForm() throws Exception {
        crashCourse().addProperty("isDoubtsAttached", "1");
        shadowOf(driver.current().getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        driver.tap("#nav_my_courses");
        driver.waitFor(1500);
        driver.scrollTo("Reasoning Crash Course");
        driver.tap("Reasoning Crash Course");
        driver.waitFor(1500);
        driver.tap("Video Doubts");
        driver.tap("#pick_from_gallery");
        pickPhoto(driver, driver.current());
        driver.tap("#upload");
        assertEquals(CourseLiveDoubtsActivity.class, driver.current().getClass());
        driver.type("#title", "Seating puzzle");
        driver.type("#description", "How do I place the fifth person?");
    }

    /** The gallery (the host's) hands back a photo, which the app has cropped. */
    static void pickPhoto(AppDriver driver, Activity host) throws Exception {
        File photo = new File(host.getCacheDir(), "question.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 25, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        driver.answerOutside(photo.getPath());
    }
}
