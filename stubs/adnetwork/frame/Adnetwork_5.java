package adnetwork.frame;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the ad network's exit screen: it shows nothing and closes at once.
 */
public class Adnetwork_5 extends Activity {
    /** A key piece that only joins into EffectTask.PATH; left empty. */
    public static String pathPart = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
