/*
 * Keeps a two-way mapping between transport Priority constants and small integer codes. The static
 * block fills the Priority-to-code map, then builds the reverse SparseArray from it, so both
 * directions start out matching; the two lookups throw rather than return null for anything
 * absent.
 */
package app.priority;

import android.util.SparseArray;

import java.util.HashMap;

import com.google.android.datatransport.Priority;

public final class PriorityMapping {

    public static SparseArray<Priority> valueToPriority = new SparseArray<>();
    public static HashMap<Priority, Integer> priorityToValue = new HashMap<>();

    static {
        priorityToValue.put(Priority.DEFAULT, 0);
        priorityToValue.put(Priority.VERY_LOW, 1);
        priorityToValue.put(Priority.HIGHEST, 2);

        //write the map in the other direction
        for (Priority priority : priorityToValue.keySet()) {
            // Codes 0, 1 and 2 are distinct, so no reverse entry is overwritten, and
            // SparseArray.append still sorts keys correctly when the HashMap yields them out of
            // order.
            valueToPriority.append(priorityToValue.get(priority), priority);
        }
    }

    public static int getValue(Priority priority) {
        Integer value = priorityToValue.get(priority);
        if (null == value) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        }
        return value;
    }

    public static Priority fromValue(int value) {
        Priority priority = valueToPriority.get(value);
        if (null == priority) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return priority;
    }
}
