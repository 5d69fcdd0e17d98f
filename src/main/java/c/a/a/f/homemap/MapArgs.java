/*
 * Navigation directions for the action id action_home_to_add, carrying an optional "MyAddMap"
 * string set through the public arguments map. getArguments always writes that key to the Bundle,
 * null when unset; equals needs matching key presence and equal values, hashCode mixes the value
 * with the action id, and toString labels it ActionHomeToAdd.
 */
package c.a.a.f.homemap;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import color.map.colormap.R;

import java.util.HashMap;

public class MapArgs implements NavDirections {
    public final HashMap arguments;

    public MapArgs() {
        this.arguments = new HashMap();
    }

    public Bundle getArguments() {
        MapArgs mapArgs = this;
        Bundle bundle = new Bundle();
        bundle.putString("MyAddMap", mapArgs.arguments.containsKey("MyAddMap") ? (String) mapArgs.arguments.get("MyAddMap") : null);
        return bundle;
    }

    public int getActionId() {
        return R.id.action_home_to_add;
    }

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
        MapArgs mapArgs = (MapArgs) o;
        // Needed because get returns null for a missing key and for a stored null alike.
        if (this.arguments.containsKey("MyAddMap") != mapArgs.arguments.containsKey("MyAddMap")) {
            return false;
        }
        return getMyAddMap() == null ? mapArgs.getMyAddMap() == null : getMyAddMap().equals(mapArgs.getMyAddMap());
    }

    public int hashCode() {
        // Unset value: (0 + 31) * 31 + id, 961 plus the action id; equal objects hash alike
        // because both depend only on the value and the fixed id.
        return ((getMyAddMap() != null ? getMyAddMap().hashCode() : 0) + 31) * 31 + R.id.action_home_to_add;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("ActionHomeToAdd(actionId=");
        builder.append(R.id.action_home_to_add);
        builder.append("){MyAddMap=");
        builder.append(getMyAddMap());
        builder.append("}");
        return builder.toString();
    }
}
