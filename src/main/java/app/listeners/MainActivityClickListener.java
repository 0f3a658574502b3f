/*
 * Turns clicks on the main screen into actions chosen by kind: opening search, opening the course
 * list, opening settings from the menu, or showing the navigation layout.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.SearchActivity;
import com.tornevo.core.activity.SettingActivity;

public final class MainActivityClickListener implements View.OnClickListener {
    /**
     * Kinds 1 and 2 do the same thing, as do kind 4 and the default branch.
     */
    public final int kind;
    public final MainActivity activity;

    public MainActivityClickListener(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                MainActivity mainActivity = this.activity;
                Intent intent = new Intent(mainActivity, SearchActivity.class);
                // The search screen receives "Dashboard" under ScreenName.
                intent.putExtra("ScreenName", "Dashboard");
                mainActivity.startActivity(intent);
                return;
            case 1:
                // The course list is opened with an empty string argument.
                this.activity.openCourses("");
                return;
            case 2:
                this.activity.openCourses("");
                return;
            case 3:
                MainActivity mainActivity2 = this.activity;
                // The menu dialog is dismissed before settings opens, with showPassword set to
                // true.
                mainActivity2.menuDialog.dismiss();
                Intent intent2 = new Intent(mainActivity2, SettingActivity.class);
                intent2.putExtra("showPassword", true);
                mainActivity2.startActivity(intent2);
                return;
            case 4:
                // Only makes the navigation layout visible; nothing here hides it.
                this.activity.navHolder.navLayout.setVisibility(View.VISIBLE);
                return;
            default:
                this.activity.navHolder.navLayout.setVisibility(View.VISIBLE);
                return;
        }
    }
}
