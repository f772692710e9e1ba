/*
 * Robolectric tests drive the whole flow: a one-pixel red PNG is fed to MainActivity as the picker
 * result, and each started activity is followed through to CropImageActivity. The tests then check
 * its controls, network check and cut-out, and CustomList's rows. Native graphics mode lets
 * getPixel read real pixels.
 */
package imaginary.chaniyacholiphotosuit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.*;
import android.view.*;
import android.widget.*;
import java.io.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTest {
    /**
     * Every photo loaded from this URI should read Color.RED at (0,0).
     */
    private static Uri photo(Activity activity) throws Exception {
        File file = new File(activity.getCacheDir(), "photo.png");
        Bitmap.createBitmap(new int[] {Color.RED}, 1, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
        return Uri.fromFile(file);
    }

    private static Bitmap shown(View view) {
        return ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
    }

    /**
     * Checks that the next started intent targets type. It then creates that activity with the
     * intent and runs it through resume.
     */
    private static Activity next(Activity activity, Class<? extends Activity> type) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static CropImageActivity crop() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals("image/*", pick.getType());
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo(main)));
        return (CropImageActivity) next(next(main, ImageEditingActivity.class), CropImageActivity.class);
    }

    @Test
    public void startShowsPickedPhoto() throws Exception {
        assertEquals(Color.RED, shown(crop().findViewById(R.id.iv_ImageViewBeforeCrop)).getPixel(0, 0));
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        // After a cancel, MainActivity finishes and the picker is still the next started intent,
        // so nothing else was launched.
        shadowOf(main).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertTrue(main.isFinishing());
        assertSame(pick, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void rotateDoneBeforeCropAndBack() throws Exception {
        CropImageActivity activity = crop();
        // Each Rotate click adds 90 degrees. 360 is kept as it is, and the fifth click comes back
        // to 90.
        for (int degrees : new int[] {90, 180, 270, 360, 90}) {
            activity.findViewById(R.id.ll_Rotate).performClick();
            assertEquals(degrees, activity.findViewById(R.id.main_Frm_Crop).getRotation(), 0);
        }
        // Done before any cut only shows a toast and keeps the screen open.
        activity.findViewById(R.id.iv_Done_Image_Croping).performClick();
        assertEquals("Please Crop the Image", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.iv_Back_Image_Croping).performClick();
        next(activity, MainActivity.class);
    }

    @Test
    public void isOnline() throws Exception {
        CropImageActivity activity = crop();
        assertTrue(activity.isOnline());
        shadowOf((ConnectivityManager) activity.getSystemService(Activity.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(activity.isOnline());
    }

    @Test
    public void traceCutsOutPhotoThatDoneShows() throws Exception {
        CropImageActivity activity = crop();
        activity.findViewById(R.id.ll_Crop).performClick();
        ViewGroup frame = (ViewGroup) activity.findViewById(R.id.main_Frm_Crop);
        int w = frame.getWidth(), h = frame.getHeight();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            // Traces (0,0), (w,0), (w,h), which closes into the triangle right of the diagonal. At
            // y = h/2 the diagonal is at x = w/2, so x = w-9 lies inside (red) and x = 9 outside
            // (transparent).
            frame.getChildAt(1).dispatchTouchEvent(MotionEvent.obtain(0, 0, actions[i], i == 0 ? 0 : w, i == 2 ? h : 0, 0));
        }
        Bitmap cut = CropImageActivity.glidebitmap;
        assertEquals(Color.RED, cut.getPixel(w - 9, h / 2));
        assertEquals(Color.TRANSPARENT, cut.getPixel(9, h / 2));
        activity.findViewById(R.id.iv_Done_Image_Croping).performClick();
        Activity erase = next(activity, EraseImageActivity.class);
        // The same bitmap object the cut produced must reach the erase screen.
        assertSame(cut, shown(((ViewGroup) erase.findViewById(android.R.id.content)).getChildAt(0)));
    }

    @Test
    public void customListShowsItsRow() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        String[] image = {null, photo(activity).toString()};
        View row = new CustomList(activity, new String[] {"1", "2"}, new String[] {"a", "b"}, image, null).getView(1, null, null);
        assertEquals("2", ((TextView) row.findViewById(R.id.textViewId)).getText().toString());
        assertEquals("b", ((TextView) row.findViewById(R.id.textViewName)).getText().toString());
        ImageView img = (ImageView) row.findViewById(R.id.img);
        // The row's image arrives later. The loop polls up to 100 times, sleeping and idling the
        // main looper so posted work runs.
        for (int i = 0; i < 100 && img.getDrawable() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        assertEquals(Color.RED, shown(img).getPixel(0, 0));
    }
}
