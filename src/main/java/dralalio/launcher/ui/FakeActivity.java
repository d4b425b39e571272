package dralalio.launcher.ui;

/**
 * An empty AppCompatActivity subclass.
 */
public final class FakeActivity extends androidx.appcompat.app.AppCompatActivity {
}
