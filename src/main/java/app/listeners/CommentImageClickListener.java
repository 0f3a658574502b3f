/*
 * Routes taps from many list rows to one listener. Each construction fixes a kind, an owner and a
 * row model, and onClick casts both back to the types its branch needs before calling the owner's
 * listener, activity or manager. Branches open screens such as the full image, a PDF or the
 * player. Others forward a course, doubt, test or folder to a listener, or start a download. Every
 * case returns after its work, and any kind not listed lands in the default branch.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.adapter.CounsellingAdapter;
import app.adapter.CourseAdapter;
import app.adapter.CourseContentAdapter;
import app.adapter.CourseListAdapter;
import app.adapter.CourseTestSeriesAdapter;
import app.adapter.DoubtsAdapter;
import app.adapter.DownloadAdapter;
import app.adapter.FeaturedVideoAdapter;
import app.adapter.FolderAdapter2;
import app.adapter.FolderCourseAdapter;
import app.adapter.InstructorListAdapter;
import app.adapter.LiveClassAdapter;
import app.binding.DoubtCommentBinding2;

import com.tornevo.core.activity.FullImageViewActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.CounsellingDataModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CourseTestSeriesDataModel;
import com.tornevo.core.model.DoubtCommentDataModel;
import com.tornevo.core.model.DoubtListDataModel;
import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.model.InstructorDataItem;
import com.tornevo.core.model.NavigationLiveClassDataModel;

/**
 * Row button handler shared by several lists. The kind picks the branch; target is the adapter
 * (or binding) and item the row's model, each cast to the types that branch expects.
 */
public final class CommentImageClickListener implements View.OnClickListener {
    /** Kind of the two-argument constructor: a course row of CourseListAdapter. */
    public static final int COURSE_ROW = 0;

    /**
     * The owner of the row: an adapter for most kinds and the row binding for kind 14, cast in the
     * branch.
     */
    public final Object target;
    /**
     * The row model, such as a CourseModel or a DownloadAdapter.DownloadItem; its type must match
     * the kind.
     */
    public final Object item;
    public final int kind;

    /**
     * The kind and the runtime types of target and item must agree; a mismatch throws
     * ClassCastException at the first tap, not here.
     */
    public CommentImageClickListener(Object target, Object item, int kind) {
        this.target = target;
        this.item = item;
        this.kind = kind;
    }

    /** A course row: the course first, then its CourseListAdapter. */
    public CommentImageClickListener(CourseModel course, CourseListAdapter adapter) {
        // Swaps the arguments into the order of the general constructor and fixes the kind to
        // COURSE_ROW.
        this(adapter, course, COURSE_ROW);
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case COURSE_ROW: {
                CourseListAdapter adapter = (CourseListAdapter) target;
                CourseModel course = (CourseModel) item;
                // A course not bought yet opens its details; a bought one opens its contents.
                if ("0".equals(course.getIsPaid())) {
                    adapter.listener.onCourseClicked(course);
                } else {
                    // Reached for any isPaid other than "0", null included, since "0".equals(null)
                    // is false.
                    adapter.listener.onCourseBought(course);
                }
                return;
            }
            case 9: {
                CounsellingAdapter adapter = (CounsellingAdapter) target;
                // The counselling row hands its model to the adapter's activity, which shows the
                // payment dialog for it.
                adapter.activity.showPaymentDialog((CounsellingDataModel) item);
                return;
            }
            case 12: {
                CourseTestSeriesAdapter adapter = (CourseTestSeriesAdapter) target;
                adapter.adapterListener.onCourseSelected((CourseTestSeriesDataModel) item);
                return;
            }
            case 13: {
                // The delete button, shown only on the user's own doubts; the listener deletes the
                // doubt with this id.
                DoubtsAdapter adapter = (DoubtsAdapter) target;
                adapter.listener.onImageSelected(((DoubtListDataModel) item).getId());
                return;
            }
            case 14: {
                DoubtCommentBinding2 binding = (DoubtCommentBinding2) target;
                // The context comes from the root view of the comment's binding, and the comment
                // image goes as the "image" extra.
                Context context = binding.root.getContext();
                Intent intent = new Intent(context, FullImageViewActivity.class);
                intent.putExtra("image", ((DoubtCommentDataModel) item).getImage());
                context.startActivity(intent);
                return;
            }
            case 15: {
                FeaturedVideoAdapter adapter = (FeaturedVideoAdapter) target;
                NavigationLiveClassDataModel video = (NavigationLiveClassDataModel) item;
                // The adapter's one player intent is reused; each tap overwrites its extras.
                adapter.playerIntent.putExtra("videoId", video.getVideoId());
                adapter.playerIntent.putExtra("title", video.getTitle());
                adapter.activity.startActivity(adapter.playerIntent);
                return;
            }
            case 16: {
                CourseAdapter adapter = (CourseAdapter) target;
                adapter.listener.onCourseShared((CourseModel) item);
                return;
            }
            case 17: {
                CourseContentAdapter adapter = (CourseContentAdapter) target;
                AllRecordModel test = (AllRecordModel) item;
                // A locked test only shows a toast and returns, so openQuiz is reached only for
                // tests the adapter reports as unlocked.
                if (adapter.isLocked(test)) {
                    Toast.makeText(adapter.context, "You have to purchase the course to attempt this test", Toast.LENGTH_SHORT).show();
                    return;
                }
                adapter.listener.openQuiz(test.getQuizTitleId(), false);
                return;
            }
            case 18: {
                FolderAdapter2 adapter = (FolderAdapter2) target;
                // This is the same call as kind 16 but on FolderAdapter2's listener, so course
                // shares from folder rows reach that listener.
                adapter.listener.onCourseShared((CourseModel) item);
                return;
            }
            case 20: {
                LiveClassAdapter adapter = (LiveClassAdapter) target;
                FreeClassModel liveClass = (FreeClassModel) item;
                // Opens the class's PDF link, titled with the class title, from the adapter's
                // activity.
                Intent intent = new Intent(adapter.activity, PdfViewerActivity.class);
                intent.putExtra("url", liveClass.getPdf_link());
                intent.putExtra("title", liveClass.getTitle());
                adapter.activity.startActivity(intent);
                return;
            }
            case 24: {
                // Selection is delegated to the adapter's static selectInstructor, with the
                // adapter and the tapped instructor.
                InstructorListAdapter.selectInstructor((InstructorListAdapter) target, (InstructorDataItem) item);
                return;
            }
            case 26: {
                // A download that was added but not started yet: start it.
                DownloadAdapter adapter = (DownloadAdapter) target;
                // The download manager is given the task id of the tapped item, not its position.
                adapter.downloadManager.onItemClicked(((DownloadAdapter.DownloadItem) item).task.getId());
                return;
            }
            default: {
                // 28: a folder row of FolderCourseAdapter opens the folder.
                FolderCourseAdapter adapter = (FolderCourseAdapter) target;
                // Any kind not matched above, not only 28, is treated as a folder row and cast to
                // FolderCourseAdapter.
                adapter.listener.onFolderCourseSelected((CourseModel) item);
            }
        }
    }
}
