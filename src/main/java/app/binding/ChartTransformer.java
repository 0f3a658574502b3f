package app.binding;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * The fields are shared: the chart constructor fills them with transform state,
 * the other constructors with view references.
 */
public class ChartTransformer {
    /**
     * The fields are typed Object so that both uses fit. The chart methods cast them, so calling
     * one on an instance built by a view constructor throws ClassCastException.
     */
    public Object valueMatrix;
    public Object offsetMatrix;
    public Object viewPortHandler;
    public Object positionBuffer;
    public Object entryBuffer;
    public Object rangeBuffer;
    public Object valueBuffer;
    public Object inverseMatrix;
    public Object ptsBuffer;
    public Object matrixBuffer;
    // Two shared slots under the names some callers read: angleBuffer is rangeBuffer and xBuffer
    // is positionBuffer of the view constructors.
    public View angleBuffer;
    public View xBuffer;
    // The doubt card, under the names its adapter reads.
    public TextView touchMatrix;
    public TextView pointBuffer;
    public TextView tempMatrix;
    public ImageView yBuffer;
    // The photo upload screen, under the names its fragment and listeners read.
    public LinearLayout layout;
    public ImageView lock;
    public LinearLayout optionsLayout;
    public ImageButton pickFromGallery;
    public RelativeLayout preview;
    public RelativeLayout uploadLayout;
    public ImageView previewImage;
    public Button retry;
    public ImageButton takePhoto;
    public Button upload;

    public ChartTransformer(ViewPortHandler viewPortHandler) {
        this.valueMatrix = new Matrix();
        this.offsetMatrix = new Matrix();
        this.valueBuffer = new float[1];
        this.positionBuffer = new float[1];
        this.entryBuffer = new float[1];
        this.rangeBuffer = new float[1];
        this.inverseMatrix = new Matrix();
        this.ptsBuffer = new float[2];
        this.matrixBuffer = new Matrix();
        new Matrix();
        this.viewPortHandler = viewPortHandler;
    }

    /**
     * Returns a point with the pixel position for the given x- and y-value.
     */
    public final MPPointD valueToPixel(float x, float y) {
        // ptsBuffer is shared scratch space, so calls must not overlap. The result is built from
        // its two entries after mapping.
        float[] pts = (float[]) ptsBuffer;
        pts[0] = x;
        pts[1] = y;
        valueToPixelPoints(pts);
        return MPPointD.getInstance(pts[0], pts[1]);
    }

    /**
     * Returns a point with the chart values for the given touch position.
     */
    public final MPPointD pixelToValue(float x, float y) {
        MPPointD point = MPPointD.getInstance(0.0, 0.0);
        pixelToValue(x, y, point);
        return point;
    }

    /**
     * Writes the chart values for the given touch position into the given point.
     */
    public final void pixelToValue(float x, float y, MPPointD out) {
        float[] pts = (float[]) ptsBuffer;
        pts[0] = x;
        pts[1] = y;
        pixelsToValue(pts);
        out.x = pts[0];
        out.y = pts[1];
    }

    /**
     * Transforms the given array of touch positions (pixels) (x, y, x, y, ...)
     * into values on the chart.
     */
    public final void pixelsToValue(float[] pixels) {
        // Undoes valueToPixelPoints in reverse order: offset first, then the handler matrix, then
        // the value matrix.
        Matrix inverse = (Matrix) inverseMatrix;
        inverse.reset();

        ((Matrix) offsetMatrix).invert(inverse);
        inverse.mapPoints(pixels);

        ((ViewPortHandler) viewPortHandler).getMatrixTouch().invert(inverse);
        inverse.mapPoints(pixels);

        ((Matrix) valueMatrix).invert(inverse);
        inverse.mapPoints(pixels);
    }

    /**
     * Transforms the given array of values (x, y, x, y, ...) into pixels.
     */
    public final void valueToPixelPoints(float[] pts) {
        ((Matrix) valueMatrix).mapPoints(pts);
        ((ViewPortHandler) viewPortHandler).getMatrixTouch().mapPoints(pts);
        ((Matrix) offsetMatrix).mapPoints(pts);
    }

    /**
     * Prepares the matrix that contains all offsets.
     */
    public void prepareOffsetMatrix() {
        ((Matrix) offsetMatrix).reset();
        // Resets first so that repeated calls replace the translation instead of adding to it.
        Matrix offset = (Matrix) offsetMatrix;
        ViewPortHandler handler = (ViewPortHandler) viewPortHandler;
        offset.postTranslate(handler.offsetLeft(),
                handler.getChartHeight() - handler.offsetBottom());
    }

    /**
     * Prepares the matrix that transforms values to pixels.
     */
    public final void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        // Example: a numerator of 400 with deltaY 8 gives 50 pixels per unit. A zero delta with a
        // nonzero numerator gives infinity, which is replaced by 0 so that every value maps to one
        // line.
        float scaleX = (((ViewPortHandler) viewPortHandler).contentWidth() / deltaX);
        float scaleY = (((ViewPortHandler) viewPortHandler).contentHeight() / deltaY);

        if (Float.isInfinite(scaleX))
            scaleX = 0f;
        if (Float.isInfinite(scaleY))
            scaleY = 0f;

        ((Matrix) valueMatrix).reset();
        ((Matrix) valueMatrix).postTranslate(-xChartMin, -yChartMin);
        ((Matrix) valueMatrix).postScale(scaleX, -scaleY);
    }

    /**
     * Transforms the contents provided rect with the value-to-pixel Matrix.
     */
    public final void valueToPixelRect(RectF r) {
        ((Matrix) valueMatrix).mapRect(r);
        ((ViewPortHandler) viewPortHandler).getMatrixTouch().mapRect(r);
        ((Matrix) offsetMatrix).mapRect(r);
    }

    /**
     * Fills the shared fields with views only. No matrix or buffer is set, so the chart methods
     * cannot be used on this instance.
     */
    public ChartTransformer(CardView card, ImageView image, ImageView icon, ImageView badge, CardView innerCard,
            ImageView thumbnail, TextView title, TextView subtitle, TextView detail, TextView footer) {
        this.valueMatrix = card;
        this.viewPortHandler = image;
        this.valueBuffer = icon;
        this.positionBuffer = badge;
        this.offsetMatrix = innerCard;
        this.entryBuffer = thumbnail;
        this.rangeBuffer = title;
        this.inverseMatrix = subtitle;
        this.ptsBuffer = detail;
        this.matrixBuffer = footer;
        this.angleBuffer = title;
        this.xBuffer = badge;
        this.touchMatrix = footer;
        this.pointBuffer = detail;
        this.tempMatrix = subtitle;
        this.yBuffer = thumbnail;
    }

    /**
     * As with the card constructor, only views are stored here, and the chart methods would fail
     * on them.
     */
    public ChartTransformer(RelativeLayout root, LinearLayout header, ImageView image, LinearLayout content,
            ImageButton closeButton, RelativeLayout container, ImageView icon, Button primaryButton,
            ImageButton secondaryButton, Button actionButton) {
        this.valueMatrix = root;
        this.offsetMatrix = header;
        this.viewPortHandler = image;
        this.positionBuffer = content;
        this.entryBuffer = closeButton;
        this.rangeBuffer = container;
        this.valueBuffer = icon;
        this.inverseMatrix = primaryButton;
        this.ptsBuffer = secondaryButton;
        this.matrixBuffer = actionButton;
        this.angleBuffer = container;
        this.xBuffer = content;
        this.layout = header;
        this.lock = image;
        this.optionsLayout = content;
        this.pickFromGallery = closeButton;
        this.preview = container;
        this.uploadLayout = container;
        this.previewImage = icon;
        this.retry = primaryButton;
        this.takePhoto = secondaryButton;
        this.upload = actionButton;
    }
}
