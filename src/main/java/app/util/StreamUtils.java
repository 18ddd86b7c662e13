/*
 * Collects static helpers used by unrelated callers. ensureTableColumns and
 * restrictDatabaseFilePermissions work on an SQLite database and report problems through the
 * monitor's logger fields. parseWavHeader peeks through a WAV stream's chunk headers to build a
 * WavFormat. unwrapResult and wrapResult convert between coroutine completion objects and Kotlin
 * Result values in opposite directions. The remaining helpers test array membership, check a
 * required reference and build a bitmask.
 */
package app.util;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;

import com.google.android.gms.measurement.internal.b_2;

import adsdk.ByteArrays;
import adsdk.ChunkHeader;
import adsdk.DefaultExtractorInput;
import adsdk.ExtractorInput;
import adsdk.ParsableByteArray;
import adsdk.WavFormat;


import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.Result;

import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CompletedWithCancellation;

public class StreamUtils {
    /**
     * Creates the table if it is absent and reads its column names. It then requires each
     * comma-separated name in columns, with no whitespace trimming, and for each missing name in
     * altColumns runs the statement that follows it. For example, columns "a,b" and altColumns
     * {"c", "ALTER TABLE t ADD COLUMN c"} require a and b and add c when it is missing.
     */
    public static void ensureTableColumns(b_2 monitor, SQLiteDatabase database, String table_name, String table_create,
                                      String columns, String[] altColumns) {
        if (monitor == null) {
            throw new IllegalArgumentException("Monitor must not be null");
        }
        Cursor cursor = null;
        boolean tableExists = false;
        try {
            // Check whether the table exists
            cursor = database.query("SQLITE_MASTER", new String[]{"name"}, "name=?", new String[]{table_name}, null, null, null);
            tableExists = cursor.moveToFirst();
        } catch (SQLiteException e) {
            monitor.j.c("Error querying for table", table_name, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // If the table doesn't exist, create it
        if (!tableExists) {
            database.execSQL(table_create);
        }

        try {
            HashSet<String> build = new HashSet<>();
            // LIMIT 0 returns no rows, only the column metadata needed for getColumnNames.
            Cursor cursor2 = database.rawQuery("SELECT * FROM " + table_name + " LIMIT 0", null);

            try {
                Collections.addAll(build, cursor2.getColumnNames());
            } finally {
                cursor2.close();
            }

            String[] requiredColumns = columns.split(",");
            int requiredLength = requiredColumns.length;

            int m;
            for (m = 0; m < requiredLength; ++m) {
                String column = requiredColumns[m];
                // remove both tests for the column and consumes it, so after both loops the set
                // holds only columns nobody asked for.
                if (!build.remove(column)) {
                    String message = "Table " + table_name + " is missing required column: " + column;
                    throw new SQLiteException(message);
                }
            }

            if (altColumns != null) {
                // altColumns must hold name and statement pairs; an odd length makes the index m +
                // 1 throw ArrayIndexOutOfBoundsException.
                for (m = 0; m < altColumns.length; m += 2) {
                    if (!build.remove(altColumns[m])) {
                        database.execSQL(altColumns[m + 1]);
                    }
                }
            }

            if (!build.isEmpty()) {
                monitor.j.c("Table has extra columns. table, columns", table_name, TextUtils.join(", ", build));
            }
        } catch (SQLiteException e2) {
            monitor.g.b("Failed to verify columns on table that was just created", table_name);
            throw e2;
        }
    }

    public static void restrictDatabaseFilePermissions(b_2 monitor, SQLiteDatabase database) {
        if (monitor == null) {
            throw new IllegalArgumentException("Monitor must not be null");
        }
        File databaseFile = new File(database.getPath());

        // Read and write are first cleared for everyone (ownerOnly false) and then granted to the
        // owner only. Each failed step is logged, and the remaining steps still run.
        if (!databaseFile.setReadable(false, false)) {
            monitor.j.a("Failed to turn off database read permission");
        }

        if (!databaseFile.setWritable(false, false)) {
            monitor.j.a("Failed to turn off database write permission");
        }

        if (!databaseFile.setReadable(true, true)) {
            monitor.j.a("Failed to turn on database read permission for owner");
        }

        if (!databaseFile.setWritable(true, true)) {
            monitor.j.a("Failed to turn on database write permission for owner");
        }
    }

    public static boolean containsInt(int[] variants, int value) {
        for (int variant : variants) {
            if (variant == value) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null array counts as empty. Elements are compared with Objects.equals.
     */
    public static <T> boolean containsObject(T[] array, T target) {
        // A null array is treated as length 0, so the result is false.
        int length = (array != null) ? array.length : 0;

        for (int i = 0; i < length; ++i) {
            if (!java.util.Objects.equals(array[i], target)) {
                continue;
            }

            if (i >= 0) {
                return true;
            }
            break;
        }
        return false;
    }

    /**
     * Requires that the given object is non-null. If the given object is null, an
     * {@link IllegalStateException} is thrown. The exception message uses the
     * canonical name of the given class as the class that was required.
     *
     * @param value The object reference to check for nullity.
     * @param type The class named in the exception message.
     */
    public static <T> void requireSet(T value, Class<T> type) {
        if (value == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }

    /**
     * Returns null when the first chunk id or the 4-byte format field does not equal its expected
     * constant, or when a chunk size is outside the int range. Every access is a peek, so only the
     * peek position moves.
     */
    public static WavFormat parseWavHeader(ExtractorInput input) {
        ParsableByteArray buffer = new ParsableByteArray(16, 0);
        if (ChunkHeader.peek(input, buffer).id != 1380533830) {
            return null;
        }
        byte[] data = buffer.data;
        DefaultExtractorInput defaultInput = (DefaultExtractorInput) input;
        defaultInput.peekFully(data, 0, 4, false);
        buffer.setPosition(0);
        int riffFormat = buffer.readInt();
        if (riffFormat != 1463899717) {
            Log.e("WavHeaderReader", new StringBuilder(36).append("Unsupported RIFF format: ").append(riffFormat).toString());
            return null;
        }
        ChunkHeader chunkHeader;
        // Skip chunks until the format chunk is reached
        while (true) {
            chunkHeader = ChunkHeader.peek(input, buffer);
            if (chunkHeader.size < 0L || chunkHeader.size > Integer.MAX_VALUE) {
                Log.e("WavHeaderReader", "Unsupported chunk size: " + chunkHeader.size);
                return null;
            }
            if (chunkHeader.id == 1718449184) {
                break;
            }
            defaultInput.advancePeekPosition((int) chunkHeader.size, false);
        }
        // A format chunk shorter than 16 bytes makes checkArgument throw IllegalArgumentException.
        MiscUtils.checkArgument(chunkHeader.size >= 16L);
        defaultInput.peekFully(buffer.data, 0, 16, false);
        buffer.setPosition(0);
        int audioFormat = buffer.readUnsignedShortLE();
        int channelCount = buffer.readUnsignedShortLE();
        int sampleRate = buffer.readUnsignedIntLE();
        // This 32-bit field is read only to move past it to the block alignment.
        buffer.readUnsignedIntLE();
        int blockAlign = buffer.readUnsignedShortLE();
        int bitsPerSample = buffer.readUnsignedShortLE();
        // Bytes beyond the first 16 become extra data; for example a chunk size of 18 yields 2
        // extra bytes.
        int extraDataSize = (int) chunkHeader.size - 16;
        byte[] extraData;
        if (extraDataSize > 0) {
            extraData = new byte[extraDataSize];
            defaultInput.peekFully(extraData, 0, extraDataSize, false);
        } else {
            extraData = ByteArrays.EMPTY;
        }
        return new WavFormat(audioFormat, channelCount, sampleRate, blockAlign, bitsPerSample, extraData);
    }

    public static final <T> Object unwrapResult(Object result, Continuation<? super T> caller) {
        // A CompletedExceptionally becomes a Kotlin failure result that holds its cause; any other
        // object is returned as is. The caller argument is not read.
        return result instanceof CompletedExceptionally ? ResultKt.createFailure(((CompletedExceptionally) result).cause) : result;
    }


    public static final <T> Object wrapResult(Object result, Function1<? super Throwable, Unit> onCancellation) {
        // A Result.Failure becomes a CompletedExceptionally created with false. A success value is
        // paired with the handler in CompletedWithCancellation when one is given, and returned raw
        // otherwise.
        Throwable exception = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (exception != null) {
            return new CompletedExceptionally(exception, false);
        } else {
            return onCancellation != null ? new CompletedWithCancellation(result, onCancellation) : result;
        }
    }

    public static final int toBitmask(int... values) {
        int result = 0;

        for (int element : values) {
            // The shift applies to element - 1, so values 1 and 3 give 1 | 4 = 5. Java uses only
            // the low five bits of a shift count, so 0 sets bit 31.
            result |= 1 << element - 1;
        }
        return result;
    }
}
