package app.callbacks;

/**
 * Screen that shows the notes of a subject.
 */
public interface NoteView {
}
