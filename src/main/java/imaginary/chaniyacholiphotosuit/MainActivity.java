/*
 * Opens the system image picker as soon as it starts. It passes the chosen URI to
 * ImageEditingActivity and finishes once the result arrives.
 */
package imaginary.chaniyacholiphotosuit;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * The launcher: hands a photo from the system's picker to ImageEditingActivity.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or a null result starts nothing, so the app closes.
        if (resultCode == RESULT_OK && data != null) {
            startActivity(new Intent(this, ImageEditingActivity.class).setData(data.getData()));
        }
        finish();
    }
}
