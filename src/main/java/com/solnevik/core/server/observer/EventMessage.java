/*
 * Immutable pair of an event code and an optional payload, handed to each observer.
 */
package com.solnevik.core.server.observer;

/**
 * 事件消息：事件编号（UnionCode.ObserverEvent）与附带对象
 */
public class EventMessage {
    public final int what;
    public final Object obj;

    public EventMessage(int what, Object obj) {
        this.what = what;
        this.obj = obj;
    }
}
