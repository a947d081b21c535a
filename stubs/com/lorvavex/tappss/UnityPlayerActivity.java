// Stand-in for Unity's player activity, which hosts the game; Unity itself is not rebuilt here.
package com.lorvavex.tappss;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
