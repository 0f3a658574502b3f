package app.examo.ui;

/** The activity hosting the quiz test series list, as the series rows see it. */
public interface ImageGalleryHostActivity {

    /** The paid flag ("0" = not bought) of the series just chosen. */
    void updatePaidStatus(String paid);
}
