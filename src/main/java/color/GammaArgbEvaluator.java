/*
 * A colour evaluator for Android property animations that blends two packed ARGB ints, shared
 * through INSTANCE.
 */
package color;

import android.animation.TypeEvaluator;

public final class GammaArgbEvaluator implements TypeEvaluator {

    public static final GammaArgbEvaluator INSTANCE = new GammaArgbEvaluator();

    // Blends the colour channels in linear space (gamma 2.2); alpha is blended as is.
    @Override
    public final Object evaluate(float f, Object obj, Object obj2) {
        // Shifting and then masking with 255 isolates one byte. The mask is needed because >>
        // sign-extends: 0x80FF0000 >> 24 is 0xFFFFFF80, which the mask turns into 128.
        float startAlpha = (((Integer) obj).intValue() >> 24 & 255) / 255.0f;
        float pow2 = (float) Math.pow((((Integer) obj).intValue() >> 16 & 255) / 255.0f, 2.2d);
        float pow3 = (float) Math.pow((((Integer) obj).intValue() >> 8 & 255) / 255.0f, 2.2d);
        float pow4 = (float) Math.pow((((Integer) obj).intValue() & 255) / 255.0f, 2.2d);
        float endAlpha = (((Integer) obj2).intValue() >> 24 & 255) / 255.0f;
        float pow6 = (float) Math.pow((((Integer) obj2).intValue() >> 16 & 255) / 255.0f, 2.2d);
        float pow7 = (float) Math.pow((((Integer) obj2).intValue() >> 8 & 255) / 255.0f, 2.2d);
        float pow8 = (float) Math.pow((((Integer) obj2).intValue() & 255) / 255.0f, 2.2d);
        // For each channel, the helper is passed the end value, the start value, the fraction and
        // the start value again.
        float alpha = androidx.appcompat.widget.a_2.d(endAlpha, startAlpha, f, startAlpha);
        float red = androidx.appcompat.widget.a_2.d(pow6, pow2, f, pow2);
        float green = androidx.appcompat.widget.a_2.d(pow7, pow3, f, pow3);
        float blue = androidx.appcompat.widget.a_2.d(pow8, pow4, f, pow4);
        // 0.4545… is 1/2.2, which undoes the earlier power. For example, 128 becomes 0.502, then
        // about 0.220, then back to 128.
        float pow9 = ((float) Math.pow(red, 0.45454545454545453d)) * 255.0f;
        float pow10 = ((float) Math.pow(green, 0.45454545454545453d)) * 255.0f;
        // Channels are rounded and repacked with alpha in the top byte, so any alpha above 127
        // makes the returned int negative.
        return Integer.valueOf((Math.round(((float) Math.pow(blue, 0.45454545454545453d)) * 255.0f) | (Math.round(alpha * 255.0f) << 24) | (Math.round(pow9) << 16) | (Math.round(pow10) << 8)));
    }
}
