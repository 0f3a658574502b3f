package app.ui;

/**
 * The profile editor opened from the profile menu; containerId is the container it is shown in,
 * where it also places the screens it opens. It is ProfileFragment's editor.
 */
public class UpdateProfileFragment extends ProfileFragment {

    public UpdateProfileFragment() {
    }

    public UpdateProfileFragment(int containerId) {
        super(containerId);
    }
}
