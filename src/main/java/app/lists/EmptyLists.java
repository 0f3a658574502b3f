package app.lists;

import java.util.Collections;
import java.util.List;

public final class EmptyLists {
    /** The shared empty, unmodifiable list of strings. */
    public static final List<String> INSTANCE = Collections.emptyList();

    private EmptyLists() {
    }
}
