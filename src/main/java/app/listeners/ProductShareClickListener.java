package app.listeners;

import android.content.Intent;
import android.view.View;

import app.adapter.ExamListAdapter;
import app.adapter.QualityAdapter;
import app.adapter.TestGridAdapter;
import app.adapter.YoutubeVideoAdapter;
import app.ui.QuizFragment;

import com.tornevo.core.activity.FreeCourseActivity;
import com.tornevo.core.activity.YoutubePlayerActivity;
import com.tornevo.core.model.TestNavModel;
import com.tornevo.core.model.YoutubeClassExamListModel;

/**
 * Row handler of several lists that pass the row's position. The kind picks the branch and the
 * target it casts to.
 */
public final class ProductShareClickListener implements View.OnClickListener {
    public final Object target;
    public final int position;
    public final int kind;

    public ProductShareClickListener(Object target, int position, int kind) {
        this.target = target;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 3: {
                ExamListAdapter adapter = (ExamListAdapter) target;
                YoutubeClassExamListModel exam = adapter.exams.get(position);
                Intent intent = new Intent(adapter.context, FreeCourseActivity.class);
                intent.putExtra("examid", exam.getId());
                intent.putExtra("examName", exam.getExam_name());
                adapter.context.startActivity(intent);
                return;
            }
            case 4: {
                // A video quality: plays the record or the live video with it.
                QualityAdapter adapter = (QualityAdapter) target;
                if (adapter.allRecord != null) {
                    adapter.listener.onRecordSelected(adapter.qualities.get(position), adapter.allRecord);
                } else {
                    adapter.listener.onLiveVideoSelected(adapter.qualities.get(position), adapter.liveVideo);
                }
                return;
            }
            case 7: {
                // A question of the test grid; free navigation only when attempting is not forced.
                TestGridAdapter adapter = (TestGridAdapter) target;
                if (!"1".equals(adapter.activity.testViewModel.getSelectedTestTitle().getAttemptMandatory())) {
                    TestNavModel item = adapter.items.get(position);
                    adapter.activity.openQuestion(item.getSectionId(), item.getQuestionId(), position + 1);
                }
                return;
            }
            case 8: {
                YoutubeVideoAdapter adapter = (YoutubeVideoAdapter) target;
                Intent intent = new Intent(adapter.context, YoutubePlayerActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("videoId", adapter.videos.get(position).getId().getVideoId());
                intent.putExtra("title", adapter.videos.get(position).getYoutubeChannelVideoSnippetModel().getTitle());
                adapter.context.startActivity(intent);
                return;
            }
            default: {
                // 9: the text of a quiz option answers with that option (position is 1-based).
                ((QuizFragment) target).submitAnswer(position);
            }
        }
    }
}
