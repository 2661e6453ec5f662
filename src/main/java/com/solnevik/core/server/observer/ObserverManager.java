/*
 * Keeps one shared list of observers and calls update on each, in the order they were added, when
 * notified. The copy-on-write list lets observers be added or removed during a notification
 * without disturbing the pass already in progress.
 */
package com.solnevik.core.server.observer;

import com.solnevik.core.interfaces.IObservable;
import com.solnevik.core.interfaces.IObserver;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ObserverManager implements IObservable {
    private static ObserverManager sInstance;
    private final List<IObserver> mObservers = new CopyOnWriteArrayList<>();

    public static ObserverManager getInstance() {
        if (sInstance == null) {
            sInstance = new ObserverManager();
        }
        return sInstance;
    }

    @Override
    public void addObserver(IObserver observer) {
        // Duplicates are kept, so an observer added twice is updated twice, and removeObserver
        // drops only one occurrence.
        mObservers.add(observer);
    }

    @Override
    public void removeObserver(IObserver observer) {
        mObservers.remove(observer);
    }

    @Override
    public void removeObservers() {
        mObservers.clear();
    }

    @Override
    public void notifyObservers() {
        notifyObservers(null);
    }

    @Override
    public void notifyObservers(EventMessage eventMessage) {
        for (IObserver observer : mObservers) {
            observer.update(eventMessage);
        }
    }
}
