// Stand-in for the support library's AppCompatActivity.
package android.support.v7.app;

/**
 * Plain Activity here; the real class demands an AppCompat theme.
 */
public class AppCompatActivity extends android.app.Activity {
}
