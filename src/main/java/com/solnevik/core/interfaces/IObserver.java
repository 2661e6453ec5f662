package com.solnevik.core.interfaces;

import com.solnevik.core.server.observer.EventMessage;

/**
 * 观察者。The no-argument notifyObservers hands it null.
 */
public interface IObserver {
    void update(EventMessage eventMessage);
}
