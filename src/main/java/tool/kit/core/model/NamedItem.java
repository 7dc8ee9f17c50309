/*
 * Holds one name set at construction and never changed afterwards; ChoiceItem extends it.
 */
package tool.kit.core.model;

/**
 * An item shown by its name.
 */
public class NamedItem {
    private String name;

    public NamedItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
