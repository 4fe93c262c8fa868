// Stand-in for the game engine's activity, which the engine (a host program) provides; the engine
// is not rebuilt here, so this activity only comes up and shows nothing.
package org.renpy.android;

import android.app.Activity;

public class PythonSDLActivity extends Activity {
}
