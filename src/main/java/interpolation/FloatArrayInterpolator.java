/*
 * Linear interpolator over evenly spaced samples: an input between 0 and 1 picks the two nearest
 * values and blends between them.
 */
package interpolation;

import android.view.animation.Interpolator;

public abstract class FloatArrayInterpolator implements Interpolator {

    public final float[] values;

    public final float step;

    public FloatArrayInterpolator(float[] values) {
        this.values = values;
        this.step = 1f / (values.length - 1);
    }

    @Override
    public final float getInterpolation(float input) {
        if (input >= 1) {
            return 1;
        }
        if (input <= 0) {
            return 0;
        }

        // For example, with values {0, 0.5, 1} and input 0.75, pos is 1, normalized is 0.5 and the
        // result is 0.75; min keeps pos+1 within the array.
        int pos = Math.min((int) (input * (values.length - 1)), values.length - 2);
        float normalized = (input - (pos * step)) / step;

        return (values[pos + 1] - values[pos]) * normalized + values[pos];
    }
}
