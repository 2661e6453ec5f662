/*
 * Declares the subject side of an observer pattern: observers are added or removed singly or all
 * at once, and notified either without a payload or with an EventMessage.
 */
package com.solnevik.core.interfaces;

import com.solnevik.core.server.observer.EventMessage;

public interface IObservable {
    //添加观察者
    void addObserver(IObserver observer);
    //移除观察者
    void removeObserver(IObserver observer);

    //移除所有的Observer
    void removeObservers();

    //被观察者通知所有观察者的方法
    void notifyObservers();

    //被观察者通知所有观察者的方法
    void notifyObservers(EventMessage eventMessage);
}
