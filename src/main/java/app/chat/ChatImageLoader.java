package app.chat;

/** Receives the result of a finished step (a submitted rating) and returns nothing of use. */
public interface ChatImageLoader {

    Object apply(Object result);
}
