/*
 * Fills a solution layout from the QuizQuestionsModel given to the constructor. Each text goes
 * through html, the answer is first mapped to its option text by correctOption, the image is
 * loaded only when its URL is not blank, and the video button is hidden when there is no video
 * URL. Tapping the button picks the player from the URL: YouTube links go by extracted id to
 * YoutubePlayer2Activity, and any other URL goes to CustomExoPlayerActivity inside a
 * CustomExoPlayerBundle.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import util.AppUtils;

import com.tornevo.core.activity.CustomExoPlayerActivity;
import com.tornevo.core.activity.YoutubePlayer2Activity;
import com.tornevo.core.model.CustomExoPlayerBundle;
import com.tornevo.core.model.QuizQuestionsModel;
import com.examo.android.R;

/**
 * The full solution of one quiz question: the question, the correct option, the solution text
 * and image, and its video (YouTube links in the YouTube player, others in the ExoPlayer screen).
 */
public class FullSolutionFragment extends CheckoutFragment2 {
    public QuizQuestionsModel question;

    /**
     * Lets the framework recreate the fragment; question then stays null and onViewCreated leaves
     * the layout unfilled.
     */
    public FullSolutionFragment() {
    }

    public FullSolutionFragment(QuizQuestionsModel question) {
        this.question = question;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_quiz_full_solution, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Recreated by the framework without its question: nothing to show.
        if (question == null) {
            return;
        }
        ((TextView) view.findViewById(R.id.solution_question)).setText(html(question.getQuestion()));
        ((TextView) view.findViewById(R.id.solution_answer)).setText(html(correctOption()));
        ((TextView) view.findViewById(R.id.solution_heading)).setText(html(question.getSolutionHeading()));
        ((TextView) view.findViewById(R.id.solution_text)).setText(html(question.getSolutionText()));

        ImageView image = view.findViewById(R.id.solution_image);
        // A blank URL hides the image view rather than loading nothing into it.
        if (AppUtils.isBlank(question.getSolutionImage())) {
            image.setVisibility(View.GONE);
        } else {
            AppUtils.loadImage(requireContext(), image, question.getSolutionImage());
        }

        View video = view.findViewById(R.id.solution_video);
        video.setVisibility(AppUtils.isBlank(question.getSolutionVideo()) ? View.GONE : View.VISIBLE);
        // The listener is set even when the button is hidden; a GONE view takes no taps, so
        // playSolutionVideo runs only when a video URL is present.
        video.setOnClickListener(v -> playSolutionVideo());
    }

    /**
     * The text of the correct option; the answer is the option's number (1 to 5), any other
     * answer is shown as it is.
     */
    public final String correctOption() {
        String answer = question.getAnswer();
        // Example: an answer of "3" shows getOption3(), while an answer such as "C" matches no
        // number and is returned unchanged.
        if ("1".equals(answer)) return question.getOption1();
        if ("2".equals(answer)) return question.getOption2();
        if ("3".equals(answer)) return question.getOption3();
        if ("4".equals(answer)) return question.getOption4();
        if ("5".equals(answer)) return question.getOption5();
        return answer;
    }

    public final void playSolutionVideo() {
        String url = question.getSolutionVideo();
        Intent intent;
        // The YouTube player gets only the extracted id, not the full URL; every other URL is
        // handed over whole.
        if (AppUtils.isYoutubeUrl(url)) {
            intent = new Intent(requireContext(), YoutubePlayer2Activity.class);
            intent.putExtra("videoId", AppUtils.extractYoutubeId(url));
            // Both players get an empty title.
            intent.putExtra("title", "");
        } else {
            intent = new Intent(requireContext(), CustomExoPlayerActivity.class);
            intent.putExtra("model", new CustomExoPlayerBundle(url, ""));
        }
        startActivity(intent);
    }

    private static CharSequence html(String text) {
        // Blank text becomes an empty string instead of being parsed; FROM_HTML_MODE_COMPACT
        // separates block elements with single line breaks.
        return AppUtils.isBlank(text) ? "" : Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT);
    }
}
