// Stand-in for the unknown script SDK's ArgumentChecks: rejects a call with too few or too many
// arguments.
package checks;

import java.util.List;

public final class ArgumentChecks {
    public static void requireMinArgs(String function, int min, List<?> args) {
        if (args.size() < min) {
            throw new IllegalArgumentException(function + " expects at least " + min + " argument(s), got " + args.size());
        }
    }

    public static void requireMaxArgs(String function, int max, List<?> args) {
        if (args.size() > max) {
            throw new IllegalArgumentException(function + " expects at most " + max + " argument(s), got " + args.size());
        }
    }
}
