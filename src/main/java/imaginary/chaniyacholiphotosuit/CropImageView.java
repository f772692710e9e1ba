/*
 * Draws the shared CropImageActivity.glidebitmap with the finger's trace in red on top. When the
 * finger lifts, the trace becomes a clip on a new bitmap and the source is drawn through it. That
 * cut-out replaces the shared bitmap.
 */
package imaginary.chaniyacholiphotosuit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows CropImageActivity.glidebitmap and cuts it out along the outline a finger traces.
 */
public class CropImageView extends View {
    /**
     * Collects the current trace and is reset after each cut. A later trace cuts the previous
     * cut-out, so cuts compound.
     */
    private Path path = new Path();
    private Paint paint = new Paint();

    public CropImageView(Context context) {
        super(context);
        // Stroke style draws the trace as a line, not a filled shape.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
        paint.setColor(Color.RED);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawn at the origin without scaling, so touch coordinates line up with bitmap pixels and
        // can serve directly as the clip.
        canvas.drawBitmap(CropImageActivity.glidebitmap, 0, 0, null);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // DOWN starts a new contour; MOVE and UP both add a line point.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            path.moveTo(event.getX(), event.getY());
        } else {
            path.lineTo(event.getX(), event.getY());
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Bitmap source = CropImageActivity.glidebitmap;
            // ARGB_8888 starts all transparent, so pixels outside the clip stay transparent.
            Bitmap cut = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(cut);
            // Clipping fills the path, which closes it back to its start point.
            canvas.clipPath(path);
            canvas.drawBitmap(source, 0, 0, null);
            CropImageActivity.glidebitmap = cut;
            path.reset();
            // Hides the photo underneath the cut-out.
            setBackgroundColor(Color.WHITE);
        }
        invalidate();
        // Returning true keeps MOVE and UP events coming after DOWN.
        return true;
    }
}
