/*
 * Decodes the image at the intent's data URI into the static bitmap, then starts
 * CropImageActivity. It finishes itself either way. If the URI cannot be opened, it shows a toast
 * and does not start the crop screen.
 */
package imaginary.chaniyacholiphotosuit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import java.io.FileNotFoundException;

/**
 * Decodes the picked photo into bitmap and opens the crop screen.
 */
public class ImageEditingActivity extends AppCompatActivity {
    /**
     * Static so the crop screen can read it. decodeStream returns null for data it cannot decode.
     */
    public static Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(getIntent().getData()));
            startActivity(new Intent(this, CropImageActivity.class));
        } catch (FileNotFoundException e) {
            Toast.makeText(getApplicationContext(), "Cannot open the image", Toast.LENGTH_LONG).show();
        }
        finish();
    }
}
