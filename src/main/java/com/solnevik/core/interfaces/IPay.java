/*
 * Declares a payment channel that starts from a JSON payload and reports through a callback, and
 * that also receives Activity results along with the Activity.
 */
package com.solnevik.core.interfaces;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

public interface IPay {
    void pay(Context context, JSONObject payData, UnionCallBack callBack);
    void onActivityResult(Activity act, int requestCode, int resultCode, Intent data);
}
