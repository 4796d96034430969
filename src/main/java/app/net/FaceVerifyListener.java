/*
 * Contract that mirrors an activity's lifecycle for face verification: it receives the fragment
 * and activity on create and on view attach, then lifecycle, back-press and activity-result
 * events.
 */
package app.net;

import android.app.Activity;
import android.content.Intent;

import com.dtf.face.api.IDTFragment;

/**
 * Activity 的剥离器
 */
public interface FaceVerifyListener {

    void onCreate(IDTFragment fragment, Activity act);

    void onStart();

    void onResume();

    boolean onBackPressed();

    void onPause();

    void onStop();

    void onDestroy();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onViewAttach(IDTFragment fragment, Activity act);
}
