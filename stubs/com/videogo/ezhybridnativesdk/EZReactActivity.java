// Stand-in for the hybrid SDK's React Native container activity, a renderer that is not rebuilt
// here: it opens with the page's biz, entry and extras in its intent and renders nothing.
package com.videogo.ezhybridnativesdk;

import android.app.Activity;

public class EZReactActivity extends Activity {
}
