/*
 * Shows the shared CropImageActivity.glidebitmap, as the last cut left it, in an ImageView that is
 * the whole content view; nothing is edited here.
 */
package imaginary.chaniyacholiphotosuit;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

/**
 * Opened by Done: shows the cut-out in CropImageActivity.glidebitmap.
 */
public class EraseImageActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        imageView.setImageBitmap(CropImageActivity.glidebitmap);
        setContentView(imageView);
    }
}
