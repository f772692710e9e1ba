/*
 * Lets the user crop and rotate the image in ImageEditingActivity.bitmap before moving on to the
 * erase screen. onCreate shows that bitmap and then wires four buttons. Back returns to
 * MainActivity. Crop snapshots the shown image into the static glidebitmap and lays a
 * CropImageView over it. Rotate turns the whole frame in 90° steps. Done opens EraseImageActivity,
 * but only after Crop has been tapped at least once, because it checks that cropImageView was
 * created.
 */
package imaginary.chaniyacholiphotosuit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

public class CropImageActivity extends AppCompatActivity {
/**
 * Stays null until the Crop button is first tapped, and the Done button uses that null as its "not
 * cropped yet" test.
 */
private CropImageView cropImageView;
public static Boolean crop = true;
/**
 * Holds a copy of the on-screen image as it was at the latest Crop tap, and is replaced on each
 * tap.
 */
public static Bitmap glidebitmap;
public static int height=500;
public static  int width=700;
public static Boolean imageIsCropped = true;
private FrameLayout rlCropImage;
private ImageView setImageViewBeforeCrop;
private boolean flagForFlip = true;
/**
 * Next rotation step, from 1 to 4; the value 1 means the next tap rotates to 90°.
 */
private int rotate = 1;
private LinearLayout llFlip, llRotate, llCrop;
private ImageView ivBack, ivDone;
    private static final int FINAL_SAVE = 20;

    @Override
protected void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
setContentView(R.layout.activity_crop_image);

rlCropImage = (FrameLayout) findViewById(R.id.main_Frm_Crop);
setImageViewBeforeCrop = (ImageView) findViewById(R.id.iv_ImageViewBeforeCrop);
// The image to edit is read from another screen's static field, so it must be set before this
// activity starts.
setImageViewBeforeCrop.setImageBitmap(ImageEditingActivity.bitmap);

ivBack = (ImageView) findViewById(R.id.iv_Back_Image_Croping);
ivDone = (ImageView) findViewById(R.id.iv_Done_Image_Croping);


llCrop = (LinearLayout) findViewById(R.id.ll_Crop);
llRotate = (LinearLayout) findViewById(R.id.ll_Rotate);

ivBack.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
// Starts MainActivity again and closes this screen, instead of returning to whatever screen opened
// it.
startActivity(new Intent(CropImageActivity.this, MainActivity.class));
finish();
}
});

ivDone.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
// A null cropImageView means Crop was never tapped, so the user is told to crop first and stays on
// this screen.
if (cropImageView == null) {
    Toast.makeText(getApplicationContext(), "Please Crop the Image", Toast.LENGTH_LONG).show();

} else {
                        startActivity(new Intent(CropImageActivity.this, EraseImageActivity.class));
                        finish();
                    }
            }

        });


        llCrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The light colour marks the active tool; the Rotate button gets the plain colour
                // back.
                llCrop.setBackgroundColor(getResources().getColor(R.color.colorlite));
                llRotate.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                Toast.makeText(getApplicationContext(), "Crop image with fingure touch", Toast.LENGTH_LONG).show();

                        // Snapshot the displayed image and overlay a crop view on it
                        setImageViewBeforeCrop.setDrawingCacheEnabled(true);
                        // The drawing cache is copied before it is disabled on the next steps, so
                        // the snapshot outlives the cache.
                        Bitmap bitmap = Bitmap.createBitmap(setImageViewBeforeCrop.getDrawingCache());
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            bitmap.setConfig(Bitmap.Config.ARGB_8888);
                        }
                        setImageViewBeforeCrop.setDrawingCacheEnabled(false);
                        glidebitmap = bitmap;

                        if (glidebitmap != null) {
                            // Each tap creates and adds another CropImageView centred in the
                            // frame; earlier ones are not removed.
                            cropImageView = new CropImageView(CropImageActivity.this);
                            cropImageView.setVisibility(View.VISIBLE);
                            rlCropImage.addView(cropImageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                        }

            }
        });

        /******************* Image Rotation ********************/
        llRotate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The colours are the reverse of the Crop button's, so that Rotate shows as the
                // active tool.
                llCrop.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                llRotate.setBackgroundColor(getResources().getColor(R.color.colorlite));
                // rotate cycles 1→2→3→4→1, stepping 90° per tap. Four taps give 90, 180, 270 and
                // 360, and 360 looks the same as the start. The rotation applies to the whole
                // frame, including any crop overlay.
                if (rotate == 1) {
                    rlCropImage.setRotation(90);
                    rotate = 2;
                } else if (rotate == 2) {
                    rlCropImage.setRotation(180);
                    rotate = 3;
                } else if (rotate == 3) {
                    rlCropImage.setRotation(270);
                    rotate = 4;
                } else if (rotate == 4) {
                    rlCropImage.setRotation(360);
                    rotate = 1;
                }
            }
        });
    }

    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // Counts a network that is still connecting as online; with no active network the result
        // is false.
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
