/*
 * Reads the resource array on every call and indexes it by the technique's ordinal, so an array
 * shorter than Technique throws; a null technique gives an empty string.
 */
package format

import android.content.Context
import com.valtarel.sudokusolver.R
import game.Technique

/**
 * The names of the solving techniques as the screens show them (string array technique_names, in
 * Technique's order).
 */
object StepTextFormatter {
    fun getTechniqueName(context: Context, technique: Technique?): String =
        if (technique == null) "" else context.resources.getStringArray(R.array.technique_names)[technique.ordinal]
}
