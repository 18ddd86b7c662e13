/*
 * Collects static helpers. solveGroups runs one hidden-subset elimination pass over a Grid: for
 * each unit it enumerates combinations of unsolved cells, trims their candidates when a hidden
 * subset passes the link and single-candidate tests, and, given a SolverReport, records a
 * before/after hint pair and stops at the first change. The other methods describe a continuation
 * for display, hash and shrink sets, backslash-escape bytes, wrap Android Base64 with a URL-safe
 * switch, and rethrow any throwable unchecked.
 */
package util;

import android.util.Base64;

import app.util.SolverUtilsKt;

import bytes.ByteSequence;

import kotlin.collections.CollectionsKt;

import combinatorics.Combinations;

import common.ByteSource;
import common.SampleSink;
import common.WrappedCollection;

import kotlinx.coroutines.internal.DispatchedContinuation;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import game.CellRef;
import game.Grid;
import game.Hint;
import game.SolverReport;
import game.Snapshot;
import game.Technique;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesFactory;

import kotlin.Result;

public final class Util {
    // Hidden subsets of size n: n cells of a unit sharing n candidates that appear nowhere else in it lose their other candidates.
    public static final boolean solveGroups(Grid grid, int n, SolverReport reports) {
        // Accumulates over groups; with reports the method returns at the first changed group, so
        // each hint pair records a single step.
        boolean changed = false;
        try {
            // only the first six unit kinds are searched
            for (int type = 0; type < 6; type++) {
                for (int[] group : grid.groups()[type]) {
                    boolean groupChanged = false;
                    // Solved cells cannot join a subset, but the loop below still clears their
                    // candidates from the mask.
                    List<Integer> unsolved = new ArrayList<>();
                    for (int i : group) {
                        if (!grid.cells()[i].isSolved()) {
                            unsolved.add(i);
                        }
                    }
                    for (List<Integer> indices : Combinations.of(unsolved, n)) {
                        // mask becomes the chosen cells' candidates that no other cell of the
                        // group holds; for n = 2, cells {1,3,5} and {1,3,7} with 5 and 7 elsewhere
                        // leave {1,3}, bit count 2.
                        int mask = 0;
                        for (int j : indices) {
                            mask |= grid.cells()[j].candidates;
                        }
                        for (int i : group) {
                            if (!indices.contains(i)) {
                                mask &= ~grid.cells()[i].candidates;
                            }
                        }
                        if (Integer.bitCount(mask) == n) {
                            // the chosen cells must form one linked chain of shared candidates
                            List<Integer> linked = new ArrayList<>();
                            // Starting from the first cell, each pass moves in cells sharing a
                            // candidate with an already linked cell; cells added earlier in a pass
                            // can link later ones, and any left after a pass with no new link
                            // reject the subset.
                            List<Integer> tobeChecked = CollectionsKt.toMutableList(indices);
                            linked.add(tobeChecked.remove(0));
                            boolean hasNewLinks;
                            do {
                                hasNewLinks = false;
                                for (int low : tobeChecked) {
                                    boolean lowLinked = false;
                                    for (int high : linked) {
                                        if ((grid.cell(low).candidates & grid.cell(high).candidates) != 0) {
                                            lowLinked = hasNewLinks = true;
                                            break;
                                        }
                                    }
                                    if (lowLinked) linked.add(low);
                                }
                                tobeChecked.removeAll(linked);
                            } while (hasNewLinks);
                            if (!tobeChecked.isEmpty()) continue;
                            // A subset is skipped when any chosen cell holds only one of the
                            // hidden candidates.
                            boolean hasSingleCandidate = false;
                            for (int i : indices) {
                                if (Integer.bitCount(mask & grid.cells()[i].candidates) == 1) hasSingleCandidate = true;
                            }
                            if (hasSingleCandidate) continue;

                            // The snapshot is taken only for reporting and must precede the
                            // trimming.
                            Snapshot before = null;
                            if (reports != null) {
                                before = SolverUtilsKt.copyState(grid);
                            }
                            for (int i : indices) {
                                // Records whether any chosen cell loses a candidate outside the
                                // mask, then keeps only masked ones; in the example {1,3,5}
                                // becomes {1,3}.
                                groupChanged |= (grid.cells()[i].candidates & ~mask) != 0;
                                grid.cells()[i].candidates = (grid.cells()[i].candidates & mask);
                            }
                            if (groupChanged && reports != null) {
                                Snapshot after = SolverUtilsKt.copyState(grid);

                                List<CellRef> highlights = new ArrayList<>();
                                for (int i : indices) {
                                    // Highlights use each cell's pre-trim candidates within the
                                    // mask.
                                    highlights.add(new CellRef(i, before.candidates()[i] & mask));
                                }

                                Technique t = null;
                                switch (indices.size()) {
                                    case 2: t = Technique.HIDDEN_PAIR; break;
                                    case 3: t = Technique.HIDDEN_TRIPLE; break;
                                    case 4: t = Technique.HIDDEN_QUADS; break;
                                    case 5: t = Technique.HIDDEN_QINTUPLE; break;
                                    case 6: t = Technique.HIDDEN_SEXTUPLE; break;
                                    // Any other subset size throws here when reporting, and the
                                    // catch rethrows it.
                                    default: throw new Exception();
                                }
                                List<CellRef> diffs = SolverUtilsKt.diffStates(before, after);
                                // The hint is followed by a CompletedHint carrying the trimmed
                                // state.
                                Hint.BoxLineHint hint = new Hint.BoxLineHint(before, t, highlights, diffs, group);
                                Hint.CompletedHint completeHint = new Hint.CompletedHint(after);
                                reports.hints.add(hint);
                                reports.hints.add(completeHint);
                            }
                            // Once a subset changes this group, its remaining combinations are
                            // skipped.
                            if (groupChanged) break;
                        }
                    }
                    changed |= groupChanged;
                    if (reports != null && changed) return true;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable, including the checked Exception above; the throw
            // keyword only lets the method satisfy Java's return rules.
            throw rethrowUnchecked(thrown);
        }
        return changed;
    }

    public static final Preferences createDefault() {
        return PreferencesFactory.createEmpty();
    }

    public static final String simpleClassName(Object obj) {
        return obj.getClass().getSimpleName();
    }

    public static final String identityHash(Object obj) {
        // Identity hash in lowercase hex, e.g. 255 becomes ff.
        return Integer.toHexString(System.identityHashCode(obj));
    }

    public static final String describeSafely(Continuation<?> element) {
        Object description;
        // DispatchedContinuation is described by its own toString; other continuations get
        // toString followed by @ and the identity hash.
        if (element instanceof DispatchedContinuation) {
            description = element.toString();
        } else {
 try {
                description = element + "@" + identityHash(element); } catch (Throwable th) {
                // A throwing toString becomes a failure value; when it is a Result.Failure, the class
                // name is used instead.
                description = ResultKt.createFailure(th); } Throwable failure = description instanceof Result.Failure ? ((Result.Failure) description).exception : null;
            if (failure != null) {
                description = element.getClass().getName() + "@" + identityHash(element);
            }
        }
        return (String) description;
    }

    /**
     * Sums element hashes, with null as 0 and overflow wrapping, as Set.hashCode requires; an
     * empty set gives 0.
     */
    public static int setHashCode(Set<?> set) {
        Iterator<?> iterator = set.iterator();
        int i = 0;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            i += next != null ? next.hashCode() : 0;
        }
        return i;
    }public static boolean removeAllFromIterator(Set<?> set, Iterator<?> iterator) {
        // True if at least one removal changed the set; a repeated element simply fails to remove
        // again.
        boolean remove = false;
        while (iterator.hasNext()) {
            remove |= set.remove(iterator.next());
        }
        return remove;
    }

    public static int parseWith(SampleSink sink, ByteSource source, int i, boolean z) {
        return sink.writeSample(source, i, z, 0);
    }

    public static String escapeBytes(ByteSequence bytes) {
        // Capacity is the byte count; escapes grow the builder past it.
        StringBuilder sb = new StringBuilder(bytes.size());
        for (int i = 0; i < bytes.size(); i++) {
            int e = bytes.byteAt(i);
            // Double quote, apostrophe and backslash each get a backslash prefix; bytes 7 to 13
            // use letter escapes.
            if (e != 34) {
                if (e != 39) {
                    if (e != 92) {
                        switch (e) {
                            case 7:
                                sb.append("\\a");
                                break;
                            case 8:
                                sb.append("\\b");
                                break;
                            case 9:
                                sb.append("\\t");
                                break;
                            case 10:
                                sb.append("\\n");
                                break;
                            case 11:
                                sb.append("\\v");
                                break;
                            case 12:
                                sb.append("\\f");
                                break;
                            case 13:
                                sb.append("\\r");
                                break;
                            default:
                                // Other bytes outside 32 to 126 become a backslash and three octal
                                // digits from the low eight bits; 200 gives \310, and -1 would
                                // give \377.
                                if (e < 32 || e > 126) {
                                    sb.append('\\');
                                    sb.append((char) (((e >>> 6) & 3) + 48));
                                    sb.append((char) (((e >>> 3) & 7) + 48));
                                    // e is replaced by the last digit so the shared append below
                                    // emits it.
                                    e = (e & 7) + 48;
                                }
                                sb.append((char) e);
                                break;
                        }
                    } else {
                        sb.append("\\\\");
                    }
                } else {
                    sb.append("\\'");
                }
            } else {
                sb.append("\\\"");
            }
        }
        return sb.toString();
    }

    public static String base64Encode(byte[] bArr, boolean z) {
        // z switches the flags from 2 to 11, which in android.util.Base64 is NO_WRAP alone versus
        // NO_WRAP with URL_SAFE and NO_PADDING.
        return Base64.encodeToString(bArr, !z ? 2 : 11);
    }

    public static byte[] base64Decode(String str, boolean z) {
        // Uses the same flag choice as base64Encode, so z must match the encoding side.
        byte[] decode = Base64.decode(str, !z ? 2 : 11);
        // An empty result from non-empty input is treated as a decode failure; empty input returns
        // an empty array.
        if (decode.length == 0 && str.length() > 0) {
            throw new IllegalArgumentException(str.length() != 0 ? "Unable to decode ".concat(str) : new String("Unable to decode "));
        }
        return decode;
    }

    public static boolean removeAllFrom(Set<?> set, Collection<?> collection) {
        Objects.requireNonNull(collection);
        // A WrappedCollection is replaced by its delegate before the size and type checks.
        if (collection instanceof WrappedCollection) {
            collection = ((WrappedCollection) collection).delegate();
        }
        // Example: removing a 1000-element set from a 3-element set costs 3 lookups instead of
        // 1000 removals.
        if (collection instanceof Set && collection.size() > set.size()) {
            // walk the smaller set and drop what the larger one contains
            Iterator<?> iterator = set.iterator();
            boolean removed = false;
            while (iterator.hasNext()) {
                if (collection.contains(iterator.next())) {
                    iterator.remove();
                    removed = true;
                }
            }
            return removed;
        }
        return removeAllFromIterator(set, collection.iterator());
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException at call sites; the erased cast never fails, so the
        // original object propagates unchanged.
        throw (T) thrown;
    }
}
