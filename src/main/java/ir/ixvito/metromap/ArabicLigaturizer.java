/*
 * Wraps one ArabicShaping call so callers can add shaped text piece by piece to a shared buffer.
 */
package ir.ixvito.metromap;

import android.icu.text.ArabicShaping;
import android.icu.text.ArabicShapingException;

/**
 * Shapes Persian and Arabic text into its joined letter forms before it is shown, using Android's
 * ArabicShaping.
 */
public class ArabicLigaturizer {

	/**
	 * Appends the shaped form of src to dest. Every caller passes level 1, which shapes the letters
	 * and keeps the logical order. Text that cannot be shaped is appended as it is.
	 */
	public static void shape(char[] src, StringBuffer dest, int level) {
		try {
			// A new shaper is built on every call, so nothing is kept between calls.
			dest.append(new ArabicShaping(ArabicShaping.LETTERS_SHAPE).shape(new String(src)));
		} catch (ArabicShapingException e) {
			dest.append(src);
		}
	}
}
