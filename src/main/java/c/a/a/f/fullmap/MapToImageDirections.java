/*
 * Builds the navigation action from the map screen toward the full-screen screen, carrying a
 * required "MyArg" string. The constructor is where the value enters and it rejects null, so each
 * instance starts with a non-null string; getArguments passes it on in a Bundle, and equals,
 * hashCode and toString read the same entry.
 */
package c.a.a.f.fullmap;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import color.map.colormap.R;

import java.util.HashMap;

public class MapToImageDirections {


    public static class ActionMapToFull implements NavDirections {
        public final HashMap arguments = new HashMap();

        public ActionMapToFull(final String str) {

            // Fails at construction with the argument name in the message instead of storing null.
            if (str == null) {
                throw new IllegalArgumentException("Argument \"MyArg\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("MyArg", str);

        }

        @Override
        public Bundle getArguments() {
            final Bundle bundle = new Bundle();
            // Unlike the optional-argument actions, the key is written only when present, so a
            // value removed from the public map after construction leaves the bundle without it.
            if (this.arguments.containsKey("MyArg")) {
                bundle.putString("MyArg", (String) this.arguments.get("MyArg"));
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_map_to_full;
        }

        public String getMyArg() {
            return (String) this.arguments.get("MyArg");
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || this.getClass() != o.getClass()) {
                return false;
            }
            final ActionMapToFull actionMapToFull = (ActionMapToFull) o;
            return this.arguments.containsKey("MyArg") == actionMapToFull.arguments.containsKey("MyArg") && ((this.getMyArg() == null) ? (actionMapToFull.getMyArg() == null) : this.getMyArg().equals(actionMapToFull.getMyArg()));
        }

        @Override
        public int hashCode() {
            // With "ab" (hash 3105) the result is (3105 + 31) * 31 + id, that is 97216 plus the
            // action id.
            return ((((this.getMyArg() != null) ? this.getMyArg().hashCode() : 0) + 31) * 31 + R.id.action_map_to_full);
        }

        @Override
        public String toString() {
            final StringBuilder append = new StringBuilder().append("ActionMapToFull(actionId=");
            append.append(R.id.action_map_to_full);
            append.append("){MyArg=");
            append.append(this.getMyArg());
            append.append("}");
            return append.toString();
        }
    }
}
