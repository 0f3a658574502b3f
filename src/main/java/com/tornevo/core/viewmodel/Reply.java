package com.tornevo.core.viewmodel;

import java.util.function.Consumer;
import java.util.function.Predicate;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * The answer of one call to the screen (host) that made it: first done (when given), then show
 * with the body when the call succeeds and has accepts the body; on 401 the session ends
 * (PaymentViewModel.sessionExpired); otherwise refused with the body (null when none came). A call
 * that fails gets done and then failed. A null done, refused or failed does nothing.
 */
final class Reply<T> implements Callback<T> {
    private final Object host;
    private final Runnable done;
    private final Predicate<T> has;
    private final Consumer<T> show;
    private final Consumer<T> refused;
    private final Runnable failed;

    private Reply(Object host, Runnable done, Predicate<T> has, Consumer<T> show, Consumer<T> refused, Runnable failed) {
        this.host = host;
        this.done = done;
        this.has = has;
        this.show = show;
        this.refused = refused;
        this.failed = failed;
    }

    static <T> Reply<T> of(Object host, Runnable done, Predicate<T> has, Consumer<T> show, Consumer<T> refused, Runnable failed) {
        return new Reply<>(host, done, has, show, refused, failed);
    }

    /** Without done; a refused call and a failed one both get otherwise. */
    static <T> Reply<T> of(Object host, Predicate<T> has, Consumer<T> show, Runnable otherwise) {
        return new Reply<>(host, null, has, show, body -> otherwise.run(), otherwise);
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (done != null) {
            done.run();
        }
        T body = response.body();
        if (response.isSuccessful() && body != null && has.test(body)) {
            show.accept(body);
        } else if (response.code() == 401) {
            PaymentViewModel.sessionExpired(host);
        } else if (refused != null) {
            refused.accept(body);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        Timber.d(t, "call failed");
        if (done != null) {
            done.run();
        }
        if (failed != null) {
            failed.run();
        }
    }
}
