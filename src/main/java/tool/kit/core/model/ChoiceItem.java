/*
 * Adds nothing to NamedItem; it is a separate type for the item lists of SelectableListAdapter.
 */
package tool.kit.core.model;

/**
 * An item of a selectable list.
 */
public class ChoiceItem extends NamedItem {

    public ChoiceItem(String name) {
        super(name);
    }
}
