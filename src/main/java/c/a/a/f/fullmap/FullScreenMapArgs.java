/*
 * Holds the string received under "MyArg" in a plain map and gives it value semantics: equality
 * needs the same presence of the key and equal strings, and the hash is 31 plus the string's hash,
 * or 31 when the value is absent or null.
 */
package c.a.a.f.fullmap;

import java.util.HashMap;

public class FullScreenMapArgs {
    public final HashMap arguments = new HashMap();

    public String getMyArg() {
        return (String) this.arguments.get("MyArg");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FullScreenMapArgs fullScreenMapArgs = (FullScreenMapArgs) o;
        if (this.arguments.containsKey("MyArg") != fullScreenMapArgs.arguments.containsKey("MyArg")) {
            return false;
        }
        // Null-safe comparison: two null values match, which given the presence check means the
        // key is missing on both sides or stored as null on both.
        return getMyArg() == null ? fullScreenMapArgs.getMyArg() == null : getMyArg().equals(fullScreenMapArgs.getMyArg());
    }

    public int hashCode() {
        return 31 + (getMyArg() != null ? getMyArg().hashCode() : 0);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("FullScreenMapArgs{MyArg=");
        builder.append(getMyArg());
        builder.append("}");
        return builder.toString();
    }
}
