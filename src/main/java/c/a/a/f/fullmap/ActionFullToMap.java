/*
 * Navigation directions for the action id action_full_to_map, carrying an optional "MyLastMap"
 * string that callers put into the public arguments map. getArguments copies that entry into a
 * Bundle for the navigation library, and equals, hashCode and toString all read the same key, so
 * two instances match only when both hold or both lack the key and the strings are equal.
 */
package c.a.a.f.fullmap;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import color.map.colormap.R;

import java.util.HashMap;

public class ActionFullToMap implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionFullToMap() {
    }

    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The key is written even when it was never set, holding null, so the receiving side
        // always finds "MyLastMap" in the bundle.
        bundle.putString("MyLastMap", this.arguments.containsKey("MyLastMap") ? (String) this.arguments.get("MyLastMap") : null);
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_full_to_map;
    }

    public String getMyLastMap() {
        return (String) this.arguments.get("MyLastMap");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ActionFullToMap actionFullToMap = (ActionFullToMap) obj;
        // Presence is checked first because get returns null both for a missing key and for a
        // stored null; without this check those two states would compare equal.
        if (this.arguments.containsKey("MyLastMap") != actionFullToMap.arguments.containsKey("MyLastMap")) {
            return false;
        }
        if (getMyLastMap() == null ? actionFullToMap.getMyLastMap() == null : getMyLastMap().equals(actionFullToMap.getMyLastMap())) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // With no value this gives (0 + 31) * 31 + id, that is 961 plus the action id.
        return ((getMyLastMap() != null ? getMyLastMap().hashCode() : 0) + 31) * 31 + R.id.action_full_to_map;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("ActionFullToMap(actionId=");
        builder.append(R.id.action_full_to_map);
        builder.append("){MyLastMap=");
        builder.append(getMyLastMap());
        builder.append("}");
        return builder.toString();
    }
}
