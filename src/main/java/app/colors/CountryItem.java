/*
 * One country's flag drawable id, name, checked state and code, which the list adapter turns into
 * a drawable name and a color.
 */
package app.colors;

public class CountryItem {

    public int imageResId;
    public String name;
    public String code;

    public boolean checked;

    public CountryItem(int imageResId, String name, boolean checked, String code) {

        this.imageResId = imageResId;
        this.name = name;
        this.checked = checked;
        this.code = code;

    }
}
