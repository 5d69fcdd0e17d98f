/*
 * Holds the "MyAddMap" string the add screen receives, in a public map that callers fill. Equality
 * needs the key present or absent on both sides and equal strings, treating two nulls as equal;
 * the hash is 31 plus the string's hash, or 31 when the value is missing or null.
 */
package com.calbenex.ui.fragments.add;

import java.util.HashMap;

public class AddFragmentArgs {
    public final HashMap arguments = new HashMap();

    public String getMyAddMap() {
        return (String) this.arguments.get("MyAddMap");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AddFragmentArgs addFragmentArgs = (AddFragmentArgs) o;
        if (this.arguments.containsKey("MyAddMap") != addFragmentArgs.arguments.containsKey("MyAddMap")) {
            return false;
        }
        return getMyAddMap() == null ? addFragmentArgs.getMyAddMap() == null : getMyAddMap().equals(addFragmentArgs.getMyAddMap());
    }

    public int hashCode() {
        return 31 + (getMyAddMap() != null ? getMyAddMap().hashCode() : 0);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("AddFragmentArgs{MyAddMap=");
        builder.append(getMyAddMap());
        builder.append("}");
        return builder.toString();
    }
}
