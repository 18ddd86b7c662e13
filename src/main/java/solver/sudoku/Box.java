/*
 * Holds a box's index, its innie and outie counts, and two lists of integers, all in final fields,
 * with the lists kept by reference and not copied. Equality is identity. hashCode still folds in
 * all five fields using the usual multiplier 31, so mutating a list after construction changes the
 * hash.
 */
package solver.sudoku;

import java.util.List;

public final class Box {
    public final int index;
    public final int inniesCount;

    public final List<Integer> innies;
    public final int outiesCount;

    public final List<Integer> outies;

    public Box(int index, int inniesCount, int outiesCount, List<Integer> innies, List<Integer> outies) {
        this.index = index;
        this.inniesCount = inniesCount;
        this.outiesCount = outiesCount;
        this.innies = innies;
        this.outies = outies;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        return this == obj;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Example: index 1, inniesCount 2 and outiesCount 3 give ((1*31+2)*31+3)*31 = 31806 before
        // the list hashes are mixed in; int overflow simply wraps.
        int hash = ((this.index * 31 + this.inniesCount) * 31 + this.outiesCount) * 31;
        int innerHash = (this.innies.hashCode() + hash) * 31;
        return this.outies.hashCode() + innerHash;
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder builder = new StringBuilder("Box(index=");
        builder.append(this.index);
        builder.append(", inniesNum=");
        builder.append(this.inniesCount);
        builder.append(", outiesNum=");
        builder.append(this.outiesCount);
        builder.append(", innies=");
        builder.append(this.innies);
        builder.append(", outies=");
        builder.append(this.outies);
        builder.append(')');
        return builder.toString();
    }
}
