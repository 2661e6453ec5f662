/*
 * A typed result callback: onSuccess gets the typed result and returns a String, while onFailure
 * gets only a message string.
 */
package com.solnevik.core.interfaces;

public interface UnionCallBack<T> {
    String onSuccess(T response);
    void onFailure(String msg);
}
