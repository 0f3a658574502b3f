package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.examo.android.R;

/**
 * The syllabus tab of the job alert screen (category -1): the syllabus list of the study material
 * section (StudyMaterialFragment) shown inside this tab.
 */
public class VacancyFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_vacancy, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After a recreation the child fragment manager restores the page itself.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction().replace(R.id.vacancy_container, new StudyMaterialFragment()).commit();
        }
    }
}
