/*
 * Wraps the "MyLastMap" string a map screen receives, kept in a public map that callers fill;
 * equals, hashCode and toString all key off that one entry, so two instances match only when both
 * hold the key or both lack it and the strings are equal.
 */
package c.a.a.f.fullmap;

import java.util.HashMap;

public class MapFragmentArgs {
    public final HashMap arguments = new HashMap();

    public String getMyLastMap() {
        return (String) this.arguments.get("MyLastMap");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MapFragmentArgs mapFragmentArgs = (MapFragmentArgs) o;
        if (this.arguments.containsKey("MyLastMap") != mapFragmentArgs.arguments.containsKey("MyLastMap")) {
            return false;
        }
        return getMyLastMap() == null ? mapFragmentArgs.getMyLastMap() == null : getMyLastMap().equals(mapFragmentArgs.getMyLastMap());
    }

    public int hashCode() {
        // A missing or null value hashes to 31; equal objects share a hash because the hash
        // depends only on this string.
        return 31 + (getMyLastMap() != null ? getMyLastMap().hashCode() : 0);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("MapFragmentArgs{MyLastMap=");
        builder.append(getMyLastMap());
        builder.append("}");
        return builder.toString();
    }
}
