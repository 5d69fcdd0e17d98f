/*
 * Groups the navigation action from the map screen to the add screen under an outer class with no
 * members of its own. The nested action carries an optional "MyAddMap" string that callers set
 * through its public map; getArguments hands it to the navigation library as a Bundle, and the
 * action id is mixed into its hash and printed by toString.
 */
package c.a.a.f.fullmap;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import color.map.colormap.R;

import java.util.HashMap;

public class MapToAddDirections {

    public static class ActionMapToAdd implements NavDirections {
        public final HashMap arguments = new HashMap();

        public ActionMapToAdd() {
        }

        @Override
        public Bundle getArguments() {
            final Bundle bundle = new Bundle();
            // The key is always written, holding null when the caller never set it, so the
            // destination can read it without a presence check.
            bundle.putString("MyAddMap", this.arguments.containsKey("MyAddMap") ? (String) this.arguments.get("MyAddMap") : null);
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_map_to_add;
        }

        public String getMyAddMap() {
            return (String) this.arguments.get("MyAddMap");
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || this.getClass() != o.getClass()) {
                return false;
            }
            final ActionMapToAdd actionMapToAdd = (ActionMapToAdd) o;
            // Key presence must match before values are compared, since a missing key and a stored
            // null both read back as null.
            return this.arguments.containsKey("MyAddMap") == actionMapToAdd.arguments.containsKey("MyAddMap") && ((this.getMyAddMap() == null) ? (actionMapToAdd.getMyAddMap() == null) : this.getMyAddMap().equals(actionMapToAdd.getMyAddMap()));
        }

        @Override
        public int hashCode() {
            // For the value "x", whose hash is 120, this is (120 + 31) * 31 + id, that is 4681
            // plus the action id.
            return ((((this.getMyAddMap() != null) ? this.getMyAddMap().hashCode() : 0) + 31) * 31 + R.id.action_map_to_add);
        }

        @Override
        public String toString() {
            final StringBuilder append = new StringBuilder().append("ActionMapToAdd(actionId=");
            append.append(R.id.action_map_to_add);
            append.append("){MyAddMap=");
            append.append(this.getMyAddMap());
            append.append("}");
            return append.toString();
        }
    }
}
