package app.adapter;

/**
 * Implemented by the shared callback objects (app.dispatch.CallbackDispatcher,
 * ActivityCallbackDispatcher). a() runs when the work the callback was handed to is done (a PDF
 * finished loading); an implementor without such work ignores it.
 */
public interface ClickAction {

    default void a() {
    }
}
