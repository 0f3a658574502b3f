/*
 * Opens FreeCourseRecordActivity for one topic when its view is clicked, sending the owning
 * AllTopicAdapter's topicFilter and topicSort as the "examid" and "subjectid" extras and the
 * clicked topic's id as "topicid".
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.FreeCourseRecordActivity;
import com.tornevo.core.model.AllTopicYoutubeClassModel;

public final class FreeRecordClickListener implements View.OnClickListener {
    public final AllTopicAdapter owner;
    public final AllTopicYoutubeClassModel topic;

    public FreeRecordClickListener(AllTopicAdapter owner, AllTopicYoutubeClassModel topic) {
        this.owner = owner;
        this.topic = topic;
    }

    @Override
    public final void onClick(View view) {
        // Reads the owner's context and fields at click time, not at construction, so the extras
        // reflect the owner's values when the click happens.
        Intent intent = new Intent(owner.context, FreeCourseRecordActivity.class);
        intent.putExtra("examid", owner.topicFilter);
        intent.putExtra("subjectid", owner.topicSort);
        intent.putExtra("topicid", topic.getTopicid());
        owner.context.startActivity(intent);
    }
}
