/*
 * Declares hooks mirroring an Activity's lifecycle, each given the Activity concerned, plus
 * onActivityResult, which receives the result data but no Activity.
 */
package com.solnevik.core.interfaces;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public interface IActivityLifecycle {
    void onCreate(Activity act, Bundle bundle);
    void onPause(Activity act);
    void onStart(Activity act);
    void onResume(Activity act);
    void onStop(Activity act);
    void onDestroy(Activity act);
    void onRestart(Activity act);
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
