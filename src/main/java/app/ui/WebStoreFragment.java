package app.ui;

/**
 * The web store tab of the study material and books screens: the study material of the web store
 * type (5), as StudyMaterialFragment2 lists it.
 */
public class WebStoreFragment extends StudyMaterialFragment2 {
}
