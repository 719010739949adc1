/*
 * A plain holder filled in by the caller. The constructor does not set the name, which stays null
 * until setName is called.
 */
package unnamed;

// One picture of the gradient list: its image URI ("assets://GradientsPic/<file>") and file name.
public class GradientItem {
    public String path;
    public String name;

    public GradientItem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
