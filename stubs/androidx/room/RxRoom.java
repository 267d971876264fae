// Stands for androidx.room:room-rxjava2's RxRoom (not served by Maven Central): the app's DAO makes
// its observed queries here, returning the app's own reactive type.
package androidx.room;

import androidx.annotation.NonNull;

import java.util.Set;
import java.util.concurrent.Callable;

import app.disposable.Cancelable;
import reactive.FlowableSubscriber;
import reactive.MissionDataFlowable;

public final class RxRoom {

    /**
     * A stream that runs the query on subscribe and again each time one of the tables changes;
     * a null result is skipped. Disposing it stops listening to the tables.
     */
    public static <T> MissionDataFlowable<T> createFlowable(final RoomDatabase database,
            final String[] tableNames, final Callable<T> callable) {
        return new MissionDataFlowable<T>() {
            @Override
            protected void subscribeActual(final FlowableSubscriber subscriber) {
                final Query<T> query = new Query<>(database, tableNames, callable, subscriber);
                subscriber.onSubscribe(query);
                database.getInvalidationTracker().addObserver(query.observer);
                if (query.disposed) {
                    // disposed before the observer was added: take it out again
                    database.getInvalidationTracker().removeObserver(query.observer);
                    return;
                }
                // In this stub the first query runs on the subscribing thread, whereas Room's
                // createFlowable runs every query on a scheduler built from the database's
                // executor.
                query.emit();
            }
        };
    }

    static final class Query<T> implements Cancelable {
        final RoomDatabase database;
        final Callable<T> callable;
        final FlowableSubscriber subscriber;
        final InvalidationTracker.Observer observer;
        volatile boolean disposed;

        Query(RoomDatabase database, String[] tableNames, Callable<T> callable, FlowableSubscriber subscriber) {
            this.database = database;
            this.callable = callable;
            this.subscriber = subscriber;
            this.observer = new InvalidationTracker.Observer(tableNames) {
                @Override
                public void onInvalidated(@NonNull Set<String> tables) {
                    if (!disposed) {
                        database.getQueryExecutor().execute(Query.this::emit);
                    }
                }
            };
        }

        synchronized void emit() {
            if (disposed) {
                return;
            }
            T value;
            try {
                value = callable.call();
            } catch (Throwable e) {
                app.rx.Exceptions.throwIfFatal(e);
                dispose();
                subscriber.onError(e);
                return;
            }
            if (value != null && !disposed) {
                subscriber.onNext(value);
            }
        }

        @Override
        public void dispose() {
            if (!disposed) {
                disposed = true;
                database.getInvalidationTracker().removeObserver(observer);
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
