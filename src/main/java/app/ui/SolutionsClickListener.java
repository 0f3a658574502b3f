/*
 * Handles clicks for two OverviewFragment controls. which 0 goes home and starts
 * TestSeriesActivity; any other value parses the saved quiz stored under CURRENT_QUIZ_DATA and
 * opens QuizSolutionsFragment in the fragment's container, or shows a toast when nothing is
 * stored.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.tornevo.core.activity.TestSeriesActivity;
import v4.FragmentUtils;

import com.google.gson.Gson;

import java.util.List;

public final class SolutionsClickListener implements View.OnClickListener {
	
	public final int which;
	
	public final OverviewFragment fragment;
	
	@Override
	public final void onClick(View v) {
		switch(which) {
		case 0:
			{
				fragment.openHome();
				fragment.startActivity(new Intent(fragment.context, TestSeriesActivity.class));
			}
			break;
		default:
			{
				String dataJson = fragment.preferences.getString("CURRENT_QUIZ_DATA", "");
				java.lang.reflect.Type type = new QuizQuestionsListType().getType();
				// A missing preference falls back to the empty string, for which Gson returns
				// null; the next check handles both null and an empty list.
				List quesList = (List) new Gson().fromJson(dataJson, type);
				
				if (quesList == null || quesList.isEmpty()) {
					Toast.makeText(fragment.context, "No solutions available right now", Toast.LENGTH_SHORT).show();
					return;
				}
				
				FragmentUtils.showFragment(fragment.context, fragment.containerId, new QuizSolutionsFragment(quesList), QuizSolutionsFragment.class.getSimpleName());
			}
			break;}
	}
	
	public SolutionsClickListener(OverviewFragment fragment, int value) {
	this.which = value;
	this.fragment = fragment;
	}}
