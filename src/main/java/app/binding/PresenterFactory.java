package app.binding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.config.AppConfig;
import data.DataStore;
import di.Lazy;
import di.Provider;
import di.Providers;
import presenter.Presenter;
import presenter.PresenterContext;
import presenter.PresenterEvents;
import presenter.PresenterRepository;
import presenter.PresenterScheduler;
import presenter.PresenterStore;
import toolbar.ToolbarBinding;

/**
 * Serves both as a view holder (kinds 0 and 2) and as a Provider. get() casts every field to
 * Provider, so only instances built with the general constructor from providers can serve it.
 */
public final class PresenterFactory implements Provider {
    // Selects which of the uses sharing this class the fields belong to.
    public final int kind;

    public final Object content;
    public final Object button;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object layout;
    public final Object row;
    public final Object header;

    public PresenterFactory(Object layout, Object row, Object header, Object content, Object button, Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.layout = layout;
        this.row = row;
        this.header = header;
        this.content = content;
        this.button = button;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public PresenterFactory(LinearLayout layout, TextView header, TextView content, TextView button, TextView first, LinearLayout row, TextView second, TextView third, TextView fourth) {
        kind = 2;
        this.layout = layout;
        this.header = header;
        this.content = content;
        this.button = button;
        this.first = first;
        this.row = row;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Kind 0 crosses two arguments: the ToolbarBinding goes to fourth and the last Spinner to
     * third.
     */
    public PresenterFactory(LinearLayout layout, Button button, LinearLayout row, Spinner first, LinearLayout header, Spinner second, ToolbarBinding third, LinearLayout content, Spinner fourth) {
        kind = 0;
        this.layout = layout;
        this.button = button;
        this.row = row;
        this.first = first;
        this.header = header;
        this.second = second;
        this.fourth = third;
        this.content = content;
        this.third = fourth;
    }

    /**
     * Casts layout in every branch; for an instance holding providers, this throws
     * ClassCastException.
     */
    public LinearLayout getRoot() {
        switch (kind) {
            case 0:
                return (LinearLayout) layout;
            default:
                return (LinearLayout) layout;
        }
    }

    // Every provider is queried and cast, even where the value is not passed on.
    @Override
    public Object get() {
        Object layoutValue = ((Provider) layout).get();
        // row and third are wrapped with Providers.lazy instead of being called here.
        Lazy rowLazy = Providers.lazy((Provider) row);
        Object headerValue = ((Provider) header).get();
        AppConfig appConfig = (AppConfig) ((Provider) content).get();
        Object buttonValue = ((Provider) button).get();
        Object firstValue = ((Provider) first).get();
        Object secondValue = ((Provider) second).get();
        Lazy thirdLazy = Providers.lazy((Provider) third);
        DataStore dataStore = (DataStore) ((Provider) fourth).get();
        Object defaults = Presenter.DEFAULT;
        // A wrong type from layout, header, button, first or second surfaces only here, after
        // every provider has already run.
        PresenterContext presenterContext = (PresenterContext) layoutValue;
        PresenterStore presenterStore = (PresenterStore) headerValue;
        PresenterRepository presenterRepository = (PresenterRepository) buttonValue;
        PresenterEvents presenterEvents = (PresenterEvents) firstValue;
        PresenterScheduler presenterScheduler = (PresenterScheduler) secondValue;
        // Fields map by position: layout gives the context, header the store, and row and third
        // the lazy arguments.
        return new Presenter(presenterContext, rowLazy, presenterStore, thirdLazy);
    }
}
