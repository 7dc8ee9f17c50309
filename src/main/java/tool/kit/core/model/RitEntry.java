/*
 * A plain holder: name is a public field read directly, while ritInfo stays private behind
 * getRitInfo and is what reaches the detail screen.
 */
package tool.kit.core.model;

/**
 * A rit in the rit list: its name, and the info text its detail page shows.
 */
public class RitEntry {
    public String name;
    private String ritInfo;

    public RitEntry(String name, String ritInfo) {
        this.name = name;
        this.ritInfo = ritInfo;
    }

    public String getRitInfo() {
        return ritInfo;
    }
}
