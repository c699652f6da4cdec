package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * What the app's screens extend. An AppCompatActivity, so that a screen can use the support
 * fragment manager (Contact us holds the map fragment).
 */
public class BaseActivity extends AppCompatActivity {
}
