// Stand-in for AndroidX's FragmentActivity (AndroidX is not served on Maven Central): a plain Activity.
package androidx.fragment.app;

import android.app.Activity;

/**
 * AndroidX's class also offers getSupportFragmentManager; this one adds nothing to Activity.
 */
public class FragmentActivity extends Activity {
}
